/*
 * Kotlin Function0 passed as the initializer of FirestoreUtil's lazy Firestore handle; the 0 given
 * to Lambda is the arity, matching the no-argument invoke.
 */
package app.util;

import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared supplier. Each invoke() call asks FirebaseFirestore.getInstance() for the default instance.
 */
public final class FirestoreProvider extends Lambda<FirebaseFirestore> implements Function0<FirebaseFirestore> {

  public static final FirestoreProvider INSTANCE;

  @Override
  public FirebaseFirestore invoke() {
    return FirebaseFirestore.getInstance();
  }

  public FirestoreProvider() {
    super(0);
  }

  static {
    INSTANCE = new FirestoreProvider();
  }
}
