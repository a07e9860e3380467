package com.rentanex.arise.infrastructure;

import io.reactivex.functions.Consumer;

/**
 * Shared error consumer. The error is received and not acted on.
 */
public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object it) {
        Throwable error = (Throwable) it;
    }
}
