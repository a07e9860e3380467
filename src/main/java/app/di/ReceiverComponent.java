package app.di;

import app.alarm.notification.AlarmReceiverInjector;
import app.alarm.notification.NotificationDismissReceiverInjector;
import app.alarm.notification.SyncReceiverInjector;

/**
 * Type returned by AppComponentBuilder.build; AppComponent implements its receiver and application
 * injections.
 */
public abstract class ReceiverComponent
        implements
        AppInjector,
        NotificationDismissReceiverInjector,
        AlarmReceiverInjector,
        SyncReceiverInjector,
        k.b.a.b.c.b.c,
        k.b.b.a {

}
