// Stand-in for io.realm.RealmResults. Real Realm cannot run here: it needs its Android native libraries
// and a build-time bytecode transformer. The objects a query found, taken when findAll ran.
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Class<E> clazz;
    private final List<E> items;

    RealmResults(Class<E> clazz, List<E> items) {
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Removes these objects from the store and empties this list; true if there were any. */
    public boolean deleteAllFromRealm() {
        boolean any = !items.isEmpty();
        synchronized (Realm.STORE) {
            List<Object> objects = Realm.STORE.get(clazz);
            if (objects != null) {
                for (Iterator<Object> it = objects.iterator(); it.hasNext(); ) {
                    Object o = it.next();
                    for (E item : items) {
                        if (item == o) {
                            it.remove();
                            break;
                        }
                    }
                }
            }
        }
        items.clear();
        return any;
    }
}
