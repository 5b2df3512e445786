package app.bus;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Static holder only. INSTANCE is never assigned an object and stays null.
 */
public final class Subjects {

  public static final Subjects INSTANCE = null;

  /**
   * One shared subject created at class load, so every user of it sees the same stream.
   */
  public static final BehaviorSubject<Object> stateSubject;
  static {
    BehaviorSubject<Object> subject = BehaviorSubject.create();
    stateSubject = subject;
  }
}
