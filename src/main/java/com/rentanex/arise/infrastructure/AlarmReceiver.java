package com.rentanex.arise.infrastructure;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.rentanex.arise.R;
import com.rentanex.arise.presentation.view.WakeUpActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.alarm.repository.AlarmRepositoryImpl;
import app.alarm.domain.model.Alarm;
import app.alarm.usecase.AlarmAlerter;
import app.alarm.usecase.GetAlarmUseCase;
import app.alarm.notification.AlarmActionConsumer;
import app.alarm.notification.AlarmNotifier;
import app.alarm.notification.AlarmTimeCalculator;
import app.alarm.notification.AlarmTriggerReceiver;
import app.alarm.notification.ErrorIgnoringConsumer;
import app.core.debug.DebugFlags;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlarmReceiver extends AlarmTriggerReceiver {

    public AlarmTimeCalculator alarmTimeManager;

    public GetAlarmUseCase getAlarmUsecase;

    public AlarmAlerter playAlarmUsecase;

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String message = "Alarm Broadcast is received!";
        if (!DebugFlags.forceLogging) {
            boolean isLogEnabled = false;
            try {
                isLogEnabled = Log.isLoggable("debug.comet", Log.DEBUG);
            } catch (IllegalArgumentException ignored) {
            }
            if (isLogEnabled) {
                Log.d("AlarmReceiver", message);
            }
        } else {
            Log.d("AlarmReceiver", message);
        }

        // Null context or intent ends handling after the log line, with no alarm lookup.
        if (context == null || intent == null) {
            return;
        }
        long alarmId = 0;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // 0 means no id was supplied, and handling stops below. These key names differ from
            // the "KEY_ALARM_ID" key used on the dismiss intent.
            alarmId = extras.getLong("com.rentanex.arise.infrastructure.AlarmReceiver.KEY_ALARM_ID", 0);
        }
        if (alarmId == 0L) {
            boolean isLogEnabled = false;
            if (!DebugFlags.forceLogging) {
                try {
                    isLogEnabled = Log.isLoggable("debug.comet", Log.DEBUG);
                } catch (IllegalArgumentException ignored) {
                }
            } else {
                isLogEnabled = true;
            }
            if (isLogEnabled) {
                Log.d("AlarmReceiver", "Intent has no alarmId");
            }

            return;
        }
        boolean isSnoozed = false;

        Bundle it = intent.getExtras();
        if (it != null) {
            // A missing flag counts as a normal, not snoozed, alarm.
            isSnoozed = it.getBoolean("com.rentanex.arise.infrastructure.AlarmReceiver.KEY_IS_SNOOSE", false);
        }

        String isSnoozedMessage;
        if (isSnoozed) {
            isSnoozedMessage = "Alarm is snoozed type";
        } else {
            if (isSnoozed) {
                throw new NoWhenBranchMatchedException();
            }

            isSnoozedMessage = "Alarm is normal type";
        }

        if (!DebugFlags.forceLogging) {
            boolean isLogEnabled = false;

            try {
                isLogEnabled = Log.isLoggable("debug.comet", Log.DEBUG);
            } catch (IllegalArgumentException ignored) {
            }

            if (isLogEnabled) {
                Log.d("AlarmReceiver", isSnoozedMessage);
            }
        } else {
            Log.d("AlarmReceiver", isSnoozedMessage);
        }

        // Created again on every broadcast, so the lambda below always finds a calculator.
        alarmTimeManager = new AlarmTimeCalculator();

        // Effectively final copies for capture by the local class.
        final boolean snoozed = isSnoozed;
        final long id = alarmId;
        class AlarmTriggerAction extends Lambda<Unit> implements Function1<Alarm, Unit> {
            AlarmTriggerAction() {
                super(1);
            }

            @Override
            public Unit invoke(Alarm alarm) {
                Intrinsics.checkParameterIsNotNull(alarm, "alarm");
                AlarmTimeCalculator alarmTimeManager = AlarmReceiver.this.alarmTimeManager;

                if (alarmTimeManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alarmTimeManager");
                    throw null;
                }
                // A snoozed alarm rings whenever it is enabled, with no time check.
                boolean needRing = snoozed;

                boolean alarmToBeTriggered;
                if (alarm.enabled) {
                    if (!needRing) {
                        Calendar calendar = alarmTimeManager.nextTrigger(alarm, false);

                        Calendar now = Calendar.getInstance();
                        Date time = calendar.getTime();
                        Intrinsics.checkExpressionValueIsNotNull(time, "time.time");
                        // Example: trigger at 07:00:00 with now at 07:01:30 gives -90000, which
                        // rings. Now at 06:58:30 gives 90000, which does not ring.
                        long deltaInMillis = time.getTime() - now.getTime().getTime();

                        // A non-snoozed alarm only rings when its next trigger time is close to now
                        if (-119999 <= deltaInMillis && 60000 > deltaInMillis) {
                            needRing = true;
                        } else {
                            needRing = false;
                        }
                    }
                } else {
                    // A disabled alarm never rings, even when snoozed.
                    needRing = false;
                }

                if (needRing) {
                    AlarmReceiver receiver = AlarmReceiver.this;
                    // Snooze is offered only when snoozeDuration is above 0.
                    receiver.onAlarmAlerted(context, id, alarm.alarmUri, AlarmReceiver.this, alarm.snoozeDuration > 0);
                }
                return Unit.INSTANCE;
            }
        }

        AlarmTriggerAction alarmTriggerAction = new AlarmTriggerAction();

        // The alarm is loaded on io and handled on the main thread. Load errors are swallowed, so
        // a missing alarm never rings.
        GetAlarmUseCase getAlarmUsecase = this.getAlarmUsecase;
        if (getAlarmUsecase != null) {
            ((AlarmRepositoryImpl) getAlarmUsecase.alarmStore).getAlarm(alarmId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AlarmActionConsumer<>(alarmTriggerAction),
                            ErrorIgnoringConsumer.instance);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("getAlarmUsecase");
            throw null;
        }
    }

    /**
     * A null receiver throws NullPointerException, and a null context throws through the Kotlin
     * intrinsics check.
     */
    private final void onAlarmAlerted(Context context,
                                      final long itemId,
                                      String alarmUri,
                                      final AlarmReceiver receiver,
                                      boolean hasSnooze) {
        String message;
        if (receiver == null) {
            throw null;
        } else if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        } else {
            // The same wake-up intent serves as the started activity and as the notification's
            // full-screen target.
            Intent wakeUpIntent = WakeUpActivity.Companion.createIntent(context, itemId, null);
            wakeUpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any exception in either path is only logged. If showing or starting fails, no alarm
            // sound is played from this method.
            try {
                // Without overlay permission on API 29+, a full-screen notification is shown instead
                if (Build.VERSION.SDK_INT >= 29 && !Settings.canDrawOverlays(context)) {
                    message = "Create fullscreen intent notification";

                    if (!DebugFlags.forceLogging) {
                        boolean isLogEnabled = false;

                        try {
                            isLogEnabled = Log.isLoggable("debug.comet", Log.DEBUG);
                        } catch (IllegalArgumentException ignored) {
                        }

                        if (isLogEnabled) {
                            Log.d("AlarmReceiver", message);
                        }
                    } else {
                        Log.d("AlarmReceiver", message);
                    }

                    Intent dismissIntent = new Intent(context, AlarmNotificationDismissReceiver.class);
                    // The dismiss receiver reads this id to stop and reschedule the alarm.
                    dismissIntent.putExtra("KEY_ALARM_ID", itemId);
                    String notificationDescription;
                    if (hasSnooze) {
                        notificationDescription = context.getString(R.string.arise_notification_description_snooze_enabled);
                    } else {
                        if (hasSnooze) {
                            throw new NoWhenBranchMatchedException();
                        }

                        notificationDescription = context.getString(R.string.arise_notification_description_snooze_disabled);
                    }

                    Intrinsics.checkExpressionValueIsNotNull(notificationDescription, "context.getString(\n     \u2026      }\n                )");

                    AlarmNotifier notifier = new AlarmNotifier();
                    // The alarm id as text identifies the notification.
                    String id = String.valueOf(itemId);
                    String title = context.getString(R.string.arise_notification_title);
                    Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.stri\u2026arise_notification_title)");
                    notifier.showAlarmNotification(context, id, title, notificationDescription, hasSnooze, wakeUpIntent, dismissIntent);
                    if (playAlarmUsecase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playAlarmUsecase");
                        throw null;
                    }
                    // In the notification path, sound starts here. The activity path does not
                    // start playback in this method.
                    playAlarmUsecase.playAlarm(alarmUri, true);
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    Bundle param = new Bundle();
                    param.putString("type", "NOTIFICATION");
                    firebaseAnalytics.logEvent("ON_ALARM", param);

                } else {
                    message = "Start Activity";

                    if (!DebugFlags.forceLogging) {
                        boolean isLogEnabled = false;

                        try {
                            isLogEnabled = Log.isLoggable("debug.comet", Log.DEBUG);
                        } catch (IllegalArgumentException ignored) {
                        }

                        if (isLogEnabled) {
                            Log.d("AlarmReceiver", message);
                        }
                    } else {
                        Log.d("AlarmReceiver", message);
                    }

                    context.startActivity(wakeUpIntent);
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    Bundle param = new Bundle();
                    param.putString("type", "ACTIVITY");
                    // The "type" value records which path fired: NOTIFICATION or ACTIVITY.
                    firebaseAnalytics.logEvent("ON_ALARM", param);

                }

            } catch (Exception ex) {
                // Concatenation turns a null exception message into "null", so the value is never
                // null.
                message = "" + ex.getMessage();
                Intrinsics.checkParameterIsNotNull(message, "message");

                boolean isEnabledLogging = false;
                if (!DebugFlags.forceLogging) {
                    try {
                        isEnabledLogging = Log.isLoggable("debug.comet", Log.DEBUG);
                    } catch (IllegalArgumentException ignored) {
                    }
                }

                if (DebugFlags.forceLogging || isEnabledLogging) {
                    Log.e("AlarmReceiver", message, ex);
                    String log = "AlarmReceiver[E][" + message + "]:" + ex;
                }
            }

        }

    }
}
