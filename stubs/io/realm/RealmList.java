// Stand-in for Realm's RealmList (io.realm): a list field of a stored object, stored with it.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
