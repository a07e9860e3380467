/*
 * Completion hook that writes one info-level RemoteConfig log line, attached to
 * RemoteConfig.update() via doOnComplete.
 */
package com.zenvitec.lib.config;

import android.util.Log;

import io.reactivex.functions.Action;

public final class LogSuccessAction implements Action {
    public static final LogSuccessAction INSTANCE = new LogSuccessAction();

    public LogSuccessAction() {
    }

    public final void run() {
        Log.i("RemoteConfig", "update remote config successfully");
    }
}
