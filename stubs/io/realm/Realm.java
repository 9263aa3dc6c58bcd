// Stands in for Realm (io.realm.Realm), which is not served: an in-process object store.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    /** Stored objects per class, kept for the life of the process. */
    private static final Map<Class<?>, List<RealmObject>> store = new HashMap<>();

    private static final Realm defaultInstance = new Realm();

    /** Held from beginTransaction() to commitTransaction(), so one write transaction runs at a time. */
    private static final ReentrantLock writeLock = new ReentrantLock();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(objects(clazz));
    }

    /** Runs the transaction on this thread between beginTransaction() and commitTransaction(). */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /** Stores the object; a stored one of its class with the same primary key takes its values. */
    public void copyToRealmOrUpdate(RealmObject object) {
        synchronized (store) {
            List<RealmObject> objects = store.get(object.getClass());
            if (objects == null) {
                objects = new ArrayList<>();
                store.put(object.getClass(), objects);
            }
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object id = read(key, object);
                for (int n = 0; n < objects.size(); n++) {
                    if (id.equals(read(key, objects.get(n)))) {
                        copy(object, objects.get(n));
                        return;
                    }
                }
            }
            objects.add(object);
        }
    }

    public void beginTransaction() {
        writeLock.lock();
    }

    public void commitTransaction() {
        writeLock.unlock();
    }

    static void remove(RealmObject object) {
        synchronized (store) {
            List<RealmObject> objects = store.get(object.getClass());
            if (objects == null) {
                return;
            }
            for (int n = 0; n < objects.size(); n++) {
                if (objects.get(n) == object) {
                    objects.remove(n);
                    return;
                }
            }
        }
    }

    /** A copy of the stored objects of the class, taken now. */
    private static List<RealmObject> objects(Class<?> clazz) {
        synchronized (store) {
            List<RealmObject> objects = store.get(clazz);
            return objects == null ? new ArrayList<RealmObject>() : new ArrayList<>(objects);
        }
    }

    /** Copies the values of every instance field of the object's class into the stored one. */
    private static void copy(RealmObject object, RealmObject stored) {
        for (Class<?> type = object.getClass(); type != RealmObject.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.set(stored, read(field, object));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> type = clazz; type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> type = clazz; type != null; type = type.getSuperclass()) {
            try {
                return type.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + clazz.getName());
    }

    static Object read(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
