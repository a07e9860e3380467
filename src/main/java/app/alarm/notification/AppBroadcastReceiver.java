/*
 * Empty abstract BroadcastReceiver base, extended by AlarmReceiverBase.
 */
package app.alarm.notification;

import android.content.BroadcastReceiver;

public abstract class AppBroadcastReceiver extends BroadcastReceiver {

}
