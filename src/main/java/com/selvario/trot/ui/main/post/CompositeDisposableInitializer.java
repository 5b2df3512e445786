/*
 * Supplies a new CompositeDisposable each time it is invoked; the shared INSTANCE serves as the
 * factory for a lazy property.
 */
package com.selvario.trot.ui.main.post;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;

public final class CompositeDisposableInitializer implements Function0<CompositeDisposable> {
    public static final CompositeDisposableInitializer INSTANCE = new CompositeDisposableInitializer();

    @Override
    public CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}
