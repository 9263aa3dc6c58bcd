// Stands in for Realm's io.realm.annotations.PrimaryKey (Realm is not served):
// Realm.copyToRealmOrUpdate(object) updates, in place, the stored object with the same value in this field.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
