/*
 * Shows a long toast with the minutes left until the given time, measured against the clock when
 * run, or a fixed "soon" message when that rounds to zero.
 */
package app.alarm.notification;

import android.content.Context;
import android.widget.Toast;

import com.rentanex.arise.R;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class SnoozeToastRunnable implements Runnable {
    public final AlarmContextHolder contextHolder;
    public final Calendar time;

    public SnoozeToastRunnable(AlarmContextHolder contextHolder, Calendar time) {
        this.contextHolder = contextHolder;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.contextHolder.context;
        long timeInMillis = this.time.getTimeInMillis();
        Calendar now = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(now, "Calendar.getInstance()");
        // Milliseconds left divided by 60000 as a float; a time already past gives a negative
        // value.
        float minutesLeft = (timeInMillis - now.getTimeInMillis()) / 60000.0f;
        if (Float.isNaN(minutesLeft)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round rounds halves up: 90 seconds left is 1.5 and gives 2, while 29 seconds is
        // about 0.48 and gives 0.
        int roundedMinutes = Math.round(minutesLeft);
        String message;
        if (roundedMinutes == 0) {
            message = this.contextHolder.context.getString(R.string.arise_notify_snooze_soon);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri…arise_notify_snooze_soon)");
        } else {
            // The rounded count both selects the plural form and fills its placeholder.
            message = this.contextHolder.context.getResources().getQuantityString(R.plurals.arise_notify_snooze, roundedMinutes, Integer.valueOf(roundedMinutes));
            Intrinsics.checkExpressionValueIsNotNull(message, "context.resources.getQua…minutesLeft\n            )");
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
