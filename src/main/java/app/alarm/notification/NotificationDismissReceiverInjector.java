/*
 * Injection entry point that the dismiss receiver casts its Hilt component to.
 */
package app.alarm.notification;

import com.rentanex.arise.infrastructure.AlarmNotificationDismissReceiver;

public interface NotificationDismissReceiverInjector {

    void inject(AlarmNotificationDismissReceiver receiver);
}
