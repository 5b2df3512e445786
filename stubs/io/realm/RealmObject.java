/*
 * Stand-in for Realm's RealmObject (realm-android: its native core cannot load here).
 */
package io.realm;

public abstract class RealmObject {
}
