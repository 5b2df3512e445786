/*
 * Stand-in for Realm's RealmObjectProxy (realm-android: its native core cannot load here). Realm's
 * build step makes proxies of model classes; without it, no object is one.
 */
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
