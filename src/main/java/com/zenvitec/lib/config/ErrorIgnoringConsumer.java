/*
 * Error handler that discards every Throwable, so a subscription using it does not treat an error
 * as unhandled.
 */
package com.zenvitec.lib.config;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    public ErrorIgnoringConsumer() {
    }

    public void accept(Throwable throwable) {
    }
}
