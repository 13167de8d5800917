// Stand-in for Realm's RealmQuery (io.realm): filters the stored objects of one class by field values.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final List<E> objects;
    private final List<String[]> conditions = new ArrayList<>();

    RealmQuery(final Realm realm, final List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    public RealmQuery<E> equalTo(final String fieldName, final String value) {
        conditions.add(new String[]{fieldName, value});
        return this;
    }

    /**
     * The stored objects themselves: changes made through their setters are written at the next commit.
     */
    public RealmResults<E> findAll() {
        final List<E> result = new ArrayList<>();
        for (E object : objects) {
            if (matches(object)) {
                result.add(object);
            }
        }
        return new RealmResults<>(realm, result);
    }

    public E findFirst() {
        for (E object : objects) {
            if (matches(object)) {
                return object;
            }
        }
        return null;
    }

    private boolean matches(final E object) {
        for (String[] condition : conditions) {
            if (!Objects.equals(Realm.value(object, condition[0]), condition[1])) {
                return false;
            }
        }
        return true;
    }
}
