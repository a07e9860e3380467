package com.rentanex.arise.presentation.viewmodel;

import l.b.b0.Consumer;

/**
 * Error handler that only casts the Throwable; it neither rethrows nor records it.
 */
public final class ThrowableIgnoringConsumer<T> implements Consumer {
    public static final ThrowableIgnoringConsumer INSTANCE = new ThrowableIgnoringConsumer<>();

    public ThrowableIgnoringConsumer() {
    }

    @Override // l.b.b0.Consumer
    public void accept(Object o) {
        Throwable error = (Throwable) o;
    }
}
