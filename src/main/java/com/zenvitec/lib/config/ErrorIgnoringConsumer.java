package com.zenvitec.lib.config;

import l.b.b0.Consumer;

/**
 * Consumer that drops the Throwable it receives. RemoteConfig passes it for failures of its
 * initial update().
 */
public final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer<>();

    public ErrorIgnoringConsumer() {
    }

    public void a(Throwable throwable) {
    }
}
