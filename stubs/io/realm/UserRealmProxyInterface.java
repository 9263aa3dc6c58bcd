// Stands in for Realm's generated proxy interface of User (Realm is not served).
package io.realm;

public interface UserRealmProxyInterface {
    long realmGet$id();
    String realmGet$name();
    void realmSet$id(long id);
    void realmSet$name(String name);
}
