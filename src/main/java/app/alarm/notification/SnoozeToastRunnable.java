package app.alarm.notification;

import android.content.Context;
import android.widget.Toast;

import com.rentanex.arise.R;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a long toast with the minutes left until the given time.
 */
public final class SnoozeToastRunnable implements Runnable {
    public final AlarmContextHolder contextHolder;
    public final Calendar time;

    public SnoozeToastRunnable(AlarmContextHolder alarmContextHolder, Calendar calendar) {
        this.contextHolder = alarmContextHolder;
        this.time = calendar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AlarmContextHolder alarmContextHolder = this.contextHolder;
        Context context = alarmContextHolder.context;
        Calendar calendar = this.time;
        long timeInMillis = calendar.getTimeInMillis();
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        // A time already in the past gives a negative count.
        float minutesLeft = (timeInMillis - instance.getTimeInMillis()) / 60000.0f;
        if (Float.isNaN(minutesLeft)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Rounds half up: 89,999 ms is about 1.49998 minutes, which gives 1, and 90,000 ms gives
        // 2.
        int round = Math.round(minutesLeft);
        String string;
        // Anything under about half a minute rounds to 0 and uses the "soon" text instead of the
        // plural.
        if (round == 0) {
            string = this.contextHolder.context.getString(R.string.arise_notify_snooze_soon);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…arise_notify_snooze_soon)");
        } else {
            string = this.contextHolder.context.getResources().getQuantityString(R.plurals.arise_notify_snooze, round, Integer.valueOf(round));
            Intrinsics.checkExpressionValueIsNotNull(string, "context.resources.getQua…minutesLeft\n            )");
        }
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, string, 1).show();
    }
}
