/*
 * Stand-in for Firestore's IgnoreExtraProperties (see FirebaseFirestore): the stand-in's mapper
 * always skips document fields that a class does not hold.
 */
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
