/*
 * On its first broadcast, each instance injects itself through the Hilt component, cast to
 * AlarmReceiverInjector, under double-checked locking with the volatile flag. The cast of this
 * requires the instance to be an AlarmReceiver.
 */
package app.alarm.notification;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import com.rentanex.arise.infrastructure.AlarmReceiver;

public abstract class AlarmTriggerReceiver extends AlarmReceiverBase {
    public final Object lock = new Object();
    public volatile boolean injected = false;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    ((AlarmReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((AlarmReceiver) this);
                    // Set only after inject returns, so an injection that throws is retried on the
                    // next broadcast.
                    this.injected = true;
                }
            }
        }
    }
}
