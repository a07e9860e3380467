package com.rentanex.arise.infrastructure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.alarm.usecase.AlarmLoader;
import app.alarm.notification.SyncAlarmsReceiver;
import app.core.debug.DebugFlags;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class SyncAlarmsRequiredEventReceiver extends SyncAlarmsReceiver {
    /**
     * Must be set before onReceive runs. Null throws UninitializedPropertyAccessException.
     */
    public AlarmLoader syncAlarmsUsecase;

    @Override
    @SuppressLint({"CheckResult"})
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // A null intent logs "Received null". Any action, including null, still triggers a sync.
        String message = "Received " + (intent != null ? intent.getAction() : null);
        Intrinsics.checkParameterIsNotNull(message, "message");
        if (!DebugFlags.forceLogging) {
            boolean isLogEnabled = false;
            try {
                isLogEnabled = Log.isLoggable("debug.comet", Log.DEBUG);
            } catch (IllegalArgumentException ignored) {
            }

            if (isLogEnabled) {
                Log.d("SyncRequiredReceiver", message);
            }
        } else {
            Log.d("SyncRequiredReceiver", message);
        }

        AlarmLoader syncAlarmsUsecase = this.syncAlarmsUsecase;
        if (syncAlarmsUsecase != null) {
            // Loading runs on io after onReceive returns. Completion and errors go to no-op
            // handlers, so a failed sync is not reported.
            syncAlarmsUsecase.loadAlarms().subscribeOn(Schedulers.io()).subscribe(SyncCompleteAction.INSTANCE, SyncErrorConsumer.INSTANCE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("syncAlarmsUsecase");
            throw null;
        }
    }
}
