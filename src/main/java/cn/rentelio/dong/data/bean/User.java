/*
 * Realm model pairing a primary-key id with a name. getName and setName go through realmGet$ and
 * realmSet$ from UserRealmProxyInterface, which here simply read and write the fields.
 */
package cn.rentelio.dong.data.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.UserRealmProxyInterface;

/**
 * 用户实体
 */

public class User extends RealmObject implements UserRealmProxyInterface {
    @PrimaryKey
    public long id;

    /**
     * Private, unlike id, so code outside the class reaches it only through getName and setName.
     */
    private String name;

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }


    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
