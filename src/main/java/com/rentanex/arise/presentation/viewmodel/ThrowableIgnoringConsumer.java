/*
 * An RxJava error consumer that casts each value to Throwable and ignores it. It is shared through
 * INSTANCE.
 */
package com.rentanex.arise.presentation.viewmodel;

import io.reactivex.functions.Consumer;

public final class ThrowableIgnoringConsumer<T> implements Consumer<Object> {
    public static final ThrowableIgnoringConsumer INSTANCE = new ThrowableIgnoringConsumer<>();

    public ThrowableIgnoringConsumer() {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        Throwable error = (Throwable) value;
    }
}
