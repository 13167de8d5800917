// Stand-in for Realm's RealmObjectProxy (io.realm.internal), the interface of the generated proxies of managed
// objects. This store makes no proxies (it keeps the objects themselves), so nothing implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
