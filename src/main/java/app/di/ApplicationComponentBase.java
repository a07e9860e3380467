/*
 * Gathers the application-level contract into one abstract type: injection of the App and of the
 * alarm, dismiss and sync receivers, plus the Hilt entry point for retained component builders.
 * AppComponent implements it.
 */
package app.di;

import app.alarm.notification.AlarmReceiverInjector;
import app.alarm.notification.NotificationDismissReceiverInjector;
import app.alarm.notification.SyncReceiverInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponentBase
        implements
        AppInjector,
        NotificationDismissReceiverInjector,
        AlarmReceiverInjector,
        SyncReceiverInjector,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
        GeneratedComponent {

}
