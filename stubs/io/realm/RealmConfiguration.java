/*
 * Stand-in for Realm's RealmConfiguration (realm-android: its native core cannot load here).
 */
package io.realm;

public final class RealmConfiguration {

    public final String name;

    RealmConfiguration(String name) {
        this.name = name;
    }

    public static final class Builder {

        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
