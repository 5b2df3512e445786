/*
 * Supplies a new RxJava CompositeDisposable each time it is invoked, as a stateless Kotlin
 * Function0 singleton that MainActivity hands to LazyKt.lazy so the container is built only on
 * first use.
 */
package com.selvario.trot.ui.main;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompositeDisposableFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    public CompositeDisposableFactory() {
        super(0);
    }

    @Override
    public CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}
