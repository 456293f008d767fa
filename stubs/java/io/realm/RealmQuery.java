// Stand-in for io.realm.RealmQuery. Real Realm cannot run here: it needs its Android native libraries
// and a build-time bytecode transformer. Filters the in-memory store's objects of one class by the values
// of their declared fields, read by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /** Keeps only objects whose field {@code fieldName} equals {@code value} (null matches null). */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(findField(fieldName));
        values.add(value);
        return this;
    }

    /** The matching objects, in the order they were created, as they are now. */
    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        synchronized (Realm.STORE) {
            List<Object> objects = Realm.STORE.get(clazz);
            if (objects != null) {
                for (Object o : objects) {
                    if (matches(o)) {
                        matches.add(clazz.cast(o));
                    }
                }
            }
        }
        return new RealmResults<>(clazz, matches);
    }

    private boolean matches(Object o) {
        try {
            for (int i = 0; i < fields.size(); i++) {
                Object actual = fields.get(i).get(o);
                Object wanted = values.get(i);
                if (actual == null ? wanted != null : !actual.equals(wanted)) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field findField(String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' not found in " + clazz.getSimpleName());
    }
}
