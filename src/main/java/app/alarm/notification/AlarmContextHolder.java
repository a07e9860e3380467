/*
 * Wraps a Context, which SnoozeToastRunnable reads to show its toast.
 */
package app.alarm.notification;

import android.content.Context;

public final class AlarmContextHolder {
    public final Context context;

    public AlarmContextHolder(Context context) {
        this.context = context;
    }
}
