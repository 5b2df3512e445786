package app.bus;

/**
 * Static holder only. INSTANCE is never assigned an object and stays null.
 */
public final class Subjects {

  public static final Subjects INSTANCE = null;

  /**
   * One shared subject created at class load, so every user of it sees the same stream.
   */
  public static final g.c.i0.a<Object> stateSubject;
  static {
    new g.c.i0.b<>();
    g.c.i0.a<Object> subject = new g.c.i0.a<>();
    stateSubject = subject;
  }
}
