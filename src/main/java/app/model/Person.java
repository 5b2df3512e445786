/*
 * Realm-stored person whose id, name and age go through realmGet$ and realmSet$ accessors, with
 * tempReference kept as a plain field. The public getters and setters route through those
 * accessors, so a RealmObjectProxy subclass that overrides them takes over reading and writing,
 * and each constructor injects the proxy's object context when this is a proxy. Constructors
 * chain: the no-argument one passes a mask to the masked one, which picks defaults and calls the
 * four-argument one.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class Person extends RealmObject {
    private int age;
    private long id;
    private String name;
    private int tempReference;

    public Person() {
        // Mask 15 sets bits 1, 2, 4 and 8, so the null name here becomes empty and id, age and
        // tempReference all become 0.
        this(0L, null, 0, 0, 15, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Person(long id, String name, int age, int tempReference) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$name(name);
        realmSet$age(age);
        // tempReference skips the realmSet$ path, so accessor overrides never see it.
        this.tempReference = tempReference;
    }

    // mask의 각 비트가 켜져 있으면 해당 인자 대신 기본값을 사용함
    public Person(long id, String name, int age, int tempReference, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? 0 : age, (mask & 8) != 0 ? 0 : tempReference);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final int getAge() {
        return realmGet$age();
    }

    public final long getId() {
        return realmGet$id();
    }

    public final String getName() {
        return realmGet$name();
    }

    public final int getTempReference() {
        return this.tempReference;
    }

    public int realmGet$age() {
        return this.age;
    }

    public long realmGet$id() {
        return this.id;
    }

    public String realmGet$name() {
        return this.name;
    }

    public void realmSet$age(int age) {
        this.age = age;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public final void setAge(int value) {
        realmSet$age(value);
    }

    public final void setId(long id) {
        realmSet$id(id);
    }

    public final void setName(String name) {
        realmSet$name(name);
    }

    public final void setTempReference(int tempReference) {
        this.tempReference = tempReference;
    }
}
