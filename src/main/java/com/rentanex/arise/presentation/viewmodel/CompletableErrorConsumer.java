package com.rentanex.arise.presentation.viewmodel;

import l.b.b0.Consumer;

/**
 * Completion error handler that only casts the Throwable and otherwise leaves everything
 * unchanged.
 */
public final class CompletableErrorConsumer<T> implements Consumer {
    public static final CompletableErrorConsumer INSTANCE = new CompletableErrorConsumer<>();

    public CompletableErrorConsumer() {
    }

    @Override // l.b.b0.Consumer
    public void accept(Object o) {
        Throwable error = (Throwable) o;
    }
}
