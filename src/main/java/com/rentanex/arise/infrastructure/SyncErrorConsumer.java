package com.rentanex.arise.infrastructure;

import io.reactivex.functions.Consumer;

/**
 * Shared error consumer for the sync run. The error is received and not acted on.
 */
public final class SyncErrorConsumer<T> implements Consumer {
    public static final SyncErrorConsumer INSTANCE = new SyncErrorConsumer<>();

    @Override
    public void accept(Object it) {
        Throwable error = (Throwable) it;
    }
}
