/*
 * RxJava error handler that prints each received throwable's stack trace and does nothing else.
 */
package com.selvario.trot.ui.main.post;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
