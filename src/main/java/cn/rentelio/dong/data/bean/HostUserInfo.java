/*
 * Realm model for the signed-in user, keyed by id. Each named getter and setter goes through the
 * realmGet$ and realmSet$ pair from HostUserInfoRealmProxyInterface, whose versions here simply
 * read and write the public fields. HostDataManager treats the record with isActive set as the
 * current user.
 */
package cn.rentelio.dong.data.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.HostUserInfoRealmProxyInterface;

/**
 * 主用户
 */

public class HostUserInfo extends RealmObject implements HostUserInfoRealmProxyInterface {

    /**
     * Primary key; copyToRealmOrUpdate uses it to decide whether to replace an existing record.
     */
    @PrimaryKey
    public long id;

    /**
     * Stored with the user record and reachable through getAccess_token.
     */
    public String access_token;

    /**
     * Kept as a String, exactly as copied from the profile's balance.
     */
    public String balance;

    public String avatar;

    public String wx_id;

    public String nickname;

    /**
     * Has only the realm accessor pair, with no named getter or setter.
     */
    public String mobile;

    public String userDesc;

    /**
     * Has only the realm accessor pair, with no named getter or setter.
     */
    public String upload_url;

    public boolean has_wx_bind;

    /**
     * HostDataManager queries this field by its literal name, so renaming it breaks the
     * current-user lookup.
     */
    public boolean isActive;


    /**
     * Reading through realmGet$ rather than the field lets any override of realmGet$ supply the
     * value.
     */
    public long getId() {
        return realmGet$id();
    }

    public String getAccess_token() {
        return realmGet$access_token();
    }

    public String getBalance() {
        return realmGet$balance();
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public String getWx_id() {
        return realmGet$wx_id();
    }

    public String getNickname() {
        return realmGet$nickname();
    }

    /**
     * Returns the flag that update sets to false whenever the profile's value is null.
     */
    public boolean isHas_wx_bind() {
        return realmGet$has_wx_bind();
    }

    /**
     * Shares its name with the field; only this method is the public read path used through the
     * proxy methods.
     */
    public boolean isActive() {
        return realmGet$isActive();
    }

    /**
     * Setting id on a record that is already stored changes its primary key, which
     * copyToRealmOrUpdate relies on.
     */
    public void setId(long id) {
        realmSet$id(id);
    }

    /**
     * userDesc is filled from the profile's introduce field and has no named getter.
     */
    public void setUserDesc(String userDesc) {
        realmSet$userDesc(userDesc);
    }

    public void setAccess_token(String access_token) {
        realmSet$access_token(access_token);
    }

    public void setBalance(String balance) {
        realmSet$balance(balance);
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public void setWx_id(String wx_id) {
        realmSet$wx_id(wx_id);
    }

    public void setNickname(String nickname) {
        realmSet$nickname(nickname);
    }

    public void setHas_wx_bind(boolean has_wx_bind) {
        realmSet$has_wx_bind(has_wx_bind);
    }

    /**
     * Writes isActive; only records with it set to true are found as the current user.
     */
    public void setActive(boolean active) {
        realmSet$isActive(active);
    }

    /**
     * The realmGet$ and realmSet$ methods from here on are the plain field accessors behind every
     * named getter and setter above.
     */
    @Override
    public String realmGet$access_token() {
        return access_token;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$balance() {
        return balance;
    }

    @Override
    public boolean realmGet$has_wx_bind() {
        return has_wx_bind;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public String realmGet$upload_url() {
        return upload_url;
    }

    @Override
    public String realmGet$userDesc() {
        return userDesc;
    }

    @Override
    public String realmGet$wx_id() {
        return wx_id;
    }

    @Override
    public void realmSet$access_token(String access_token) {
        this.access_token = access_token;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$balance(String balance) {
        this.balance = balance;
    }

    @Override
    public void realmSet$has_wx_bind(boolean has_wx_bind) {
        this.has_wx_bind = has_wx_bind;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void realmSet$upload_url(String upload_url) {
        this.upload_url = upload_url;
    }

    @Override
    public void realmSet$userDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    @Override
    public void realmSet$wx_id(String wx_id) {
        this.wx_id = wx_id;
    }
}
