/*
 * Injection entry point that the sync receiver casts its Hilt component to, supplying that
 * receiver's dependencies.
 */
package app.alarm.notification;

import com.rentanex.arise.infrastructure.SyncAlarmsRequiredEventReceiver;

public interface SyncReceiverInjector {

    void inject(SyncAlarmsRequiredEventReceiver syncAlarmsRequiredEventReceiver);
}
