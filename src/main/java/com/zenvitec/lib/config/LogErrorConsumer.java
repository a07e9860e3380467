/*
 * Error hook that logs the Throwable and its stack trace at error level under the RemoteConfig
 * tag, then returns without rethrowing.
 */
package com.zenvitec.lib.config;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer implements Consumer<Throwable> {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    public LogErrorConsumer() {
    }

    public void accept(Throwable throwable) {
        Log.e("RemoteConfig", "error", throwable);
    }
}
