// Stands in for Realm's generated proxy interface of User (Realm is not served), under the name
// the app implements.
package io.realm;

public interface z {
    long realmGet$id();
    String realmGet$name();
    void realmSet$id(long id);
    void realmSet$name(String name);
}
