package com.rentanex.arise.infrastructure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.alarm.usecase.SnoozeAlarmUseCase;
import app.alarm.usecase.AlarmRescheduler;
import app.alarm.usecase.AlarmStopper;
import app.alarm.notification.AlarmDismissReceiver;
import app.core.debug.DebugFlags;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmNotificationDismissReceiver extends AlarmDismissReceiver {
    /**
     * Must be set before onReceive runs. Null throws UninitializedPropertyAccessException.
     */
    public AlarmStopper stopAlarmUsecase;

    public SnoozeAlarmUseCase snoozeAlarmUsecase;

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String message = "Notification dismiss event is received";
        // With forced logging off, the message is logged only if the tag is loggable. An
        // IllegalArgumentException from isLoggable counts as not loggable.
        if (!DebugFlags.forceLogging) {
            boolean isLoggable = false;
            try {
                isLoggable = Log.isLoggable("debug.comet", Log.DEBUG);
            } catch (IllegalArgumentException ignored) {
            }

            if (isLoggable) {
                Log.d("NotiDismissReceiver", message);
            }
        } else {
            Log.d("NotiDismissReceiver", message);
        }

        AlarmStopper stopAlarmUsecase = this.stopAlarmUsecase;
        if (stopAlarmUsecase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stopAlarmUsecase");
            throw null;
        }

        // The alarm is always stopped, even when the intent has no alarm id.
        stopAlarmUsecase.stopAlarm();
        long alarmId;
        if (intent != null) {
            // 0 means the id is absent. The key must match the one AlarmReceiver puts on the
            // dismiss intent.
            alarmId = intent.getLongExtra("KEY_ALARM_ID", 0L);
            if (alarmId != 0L) {
                SnoozeAlarmUseCase snoozeAlarmUsecase = this.snoozeAlarmUsecase;
                if (snoozeAlarmUsecase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("snoozeAlarmUsecase");
                    throw null;
                }

                Completable completable = Completable.create(new AlarmRescheduler(snoozeAlarmUsecase, alarmId));
                Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create { emi\u2026tter.onError(it) })\n    }");
                // Runs on the io scheduler without blocking the receiver. Completion and errors
                // are both discarded.
                completable.subscribeOn(Schedulers.io()).subscribe(NoOpAction.INSTANCE, IgnoreErrorConsumer.INSTANCE);
            }
        }

        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }

        // The dismiss event is logged whether or not a reschedule happened.
        Bundle param = new Bundle();
        param.putString("type", "DISMISS");
        firebaseAnalytics.logEvent("NOTIFICATION", param);
    }
}
