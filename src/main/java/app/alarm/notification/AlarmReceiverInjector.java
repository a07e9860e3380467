/*
 * Injection entry point that the trigger receiver casts its Hilt component to.
 */
package app.alarm.notification;

import com.rentanex.arise.infrastructure.AlarmReceiver;

public interface AlarmReceiverInjector {

    void inject(AlarmReceiver alarmReceiver);
}
