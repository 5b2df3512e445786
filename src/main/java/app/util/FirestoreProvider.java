package app.util;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Shared supplier. Each a() call asks FirebaseFirestore.getInstance() for the default instance.
 */
public final class FirestoreProvider extends j.l.c.h_2 implements j.l.b.a<FirebaseFirestore> {

  public static final FirestoreProvider INSTANCE;

  @Override
  public FirebaseFirestore a() {
    return FirebaseFirestore.getInstance();
  }

  public FirestoreProvider() {
    super(0);
  }

  static {
    FirestoreProvider provider = new FirestoreProvider();
    INSTANCE = provider;
  }
}
