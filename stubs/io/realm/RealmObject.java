// Stands in for Realm's io.realm.RealmObject (Realm is not served): the base of stored classes.
package io.realm;

public abstract class RealmObject {

    /** Removes this object from the in-process store. */
    public void deleteFromRealm() {
        Realm.remove(this);
    }
}
