package app.trot.ui.screens.main;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.Pair;

/**
 * Turns a buffer of two back-press times into a pair (earlier, later).
 */
public final class BackPressBufferMapper implements Function<List<Long>, Pair<Long, Long>> {
    public static final BackPressBufferMapper INSTANCE = new BackPressBufferMapper();

    @Override
    public Pair<Long, Long> apply(List<Long> buffer) {
        return new Pair<>(buffer.get(0), buffer.get(1));
    }
}
