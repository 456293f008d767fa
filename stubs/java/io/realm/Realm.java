// Stand-in for io.realm.Realm. Real Realm cannot run here: it needs its Android native libraries and a
// build-time bytecode transformer. This one keeps objects in an in-memory store (class -> list of
// objects) shared by every Realm instance in the process; nothing is written to disk.
package io.realm;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    /** The store; every access holds its lock. */
    static final Map<Class<?>, List<Object>> STORE = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Runs the transaction; if it throws, the store goes back to how it was before. */
    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            Map<Class<?>, List<Object>> before = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : STORE.entrySet()) {
                before.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                STORE.clear();
                STORE.putAll(before);
                throw e;
            }
        }
    }

    /** A new object made with the class's no-argument constructor and added to the store. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        E object;
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
        }
        synchronized (STORE) {
            List<Object> objects = STORE.get(clazz);
            if (objects == null) {
                objects = new ArrayList<>();
                STORE.put(clazz, objects);
            }
            objects.add(object);
        }
        return object;
    }

    /** Nothing to release: the store is in memory and shared. */
    public void close() {
    }
}
