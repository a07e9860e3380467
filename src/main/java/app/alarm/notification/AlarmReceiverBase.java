/*
 * Empty abstract layer between the three receivers and AppBroadcastReceiver.
 */
package app.alarm.notification;

public abstract class AlarmReceiverBase extends AppBroadcastReceiver {

}
