/*
 * Holds one app-wide BehaviorSubject, which replays its latest value to each new subscriber.
 */
package app.bus;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Static holder only.
 */
public final class Subjects {

  public static final BehaviorSubject<Object> stateSubject = BehaviorSubject.create();
}
