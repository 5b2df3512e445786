/*
 * Subtracts the earlier press time from the later one, giving the gap that BackPressConsumer
 * takes. For example, presses at 1000 and 2500 give 1500.
 */
package app.trot.ui.screens.main;

import io.reactivex.functions.Function;

import kotlin.Pair;

/**
 * The time between two back presses, in milliseconds.
 */
public final class BackPressDeltaMapper implements Function<Pair<Long, Long>, Long> {
    public static final BackPressDeltaMapper INSTANCE = new BackPressDeltaMapper();

    @Override
    public Long apply(Pair<Long, Long> presses) {
        return presses.getSecond() - presses.getFirst();
    }
}
