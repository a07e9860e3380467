/*
 * On its first broadcast, each instance injects itself through the Hilt component for the context,
 * cast to NotificationDismissReceiverInjector. The volatile flag and the lock make injection run
 * once, even with concurrent calls, and the cast requires the instance to be an
 * AlarmNotificationDismissReceiver.
 */
package app.alarm.notification;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import com.rentanex.arise.infrastructure.AlarmNotificationDismissReceiver;

public abstract class AlarmDismissReceiver extends AlarmReceiverBase {
    public final Object lock = new Object();
    public volatile boolean injected = false;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    ((NotificationDismissReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((AlarmNotificationDismissReceiver) this);
                    // Set only after inject returns, so an injection that throws is tried again on
                    // the next broadcast.
                    this.injected = true;
                }
            }
        }
    }
}
