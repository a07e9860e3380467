/*
 * Wraps the Context that RingtoneLoader passes to RingtoneManager.getRingtone.
 */
package app.alarm.notification;

import android.content.Context;

public final class RingtoneContextHolder {
    public final Context context;

    public RingtoneContextHolder(Context context) {
        this.context = context;
    }
}
