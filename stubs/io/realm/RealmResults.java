// Stand-in for Realm's RealmResults (io.realm): the stored objects a query found.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> objects;

    RealmResults(final Realm realm, final List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(final int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * Ascending by the named field, nulls first.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(final String fieldName) {
        final List<E> sorted = new ArrayList<>(objects);
        sorted.sort(Comparator.comparing(object -> (Comparable<Object>) Realm.value(object, fieldName),
            Comparator.nullsFirst(Comparator.naturalOrder())));
        return new RealmResults<>(realm, sorted);
    }

    public boolean deleteAllFromRealm() {
        realm.delete(objects);
        return !objects.isEmpty();
    }
}
