// Stands in for Realm's io.realm.RealmQuery (Realm is not served): a query over the objects the
// in-process store held when Realm.where(Class) was called.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final List<RealmObject> objects;

    RealmQuery(List<RealmObject> objects) {
        this.objects = objects;
    }

    /** Keeps the objects whose field of that name equals the value. */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        List<RealmObject> matching = new ArrayList<>();
        for (RealmObject object : objects) {
            Field field = Realm.field(object.getClass(), fieldName);
            Object fieldValue = Realm.read(field, object);
            if (value == null ? fieldValue == null : value.equals(fieldValue)) {
                matching.add(object);
            }
        }
        objects.clear();
        objects.addAll(matching);
        return this;
    }

    /** The first object left, or null. */
    @SuppressWarnings("unchecked")
    public E findFirst() {
        return objects.isEmpty() ? null : (E) objects.get(0);
    }
}
