/*
 * An RxJava error consumer that casts each value to Throwable and then drops it, shared through
 * INSTANCE.
 */
package com.rentanex.arise.presentation.viewmodel;

import io.reactivex.functions.Consumer;

public final class CompletableErrorConsumer<T> implements Consumer<Object> {
    public static final CompletableErrorConsumer INSTANCE = new CompletableErrorConsumer<>();

    public CompletableErrorConsumer() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        Throwable error = (Throwable) value;
    }
}
