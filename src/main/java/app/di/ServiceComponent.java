package app.di;

import app.alarm.dialog.ActivityInjector;
import app.alarm.dialog.AlarmActivityCallback;
import app.alarm.dialog.WakeUpActivityInjector;

import k.b.a.b.b.a;

/**
 * Base of ActivityComponent, which injects analytics into the three activities and supplies their
 * view model factory.
 */
public abstract class ServiceComponent
    implements
        AlarmActivityCallback,
        ActivityInjector,
        WakeUpActivityInjector,
        a,
        k.b.a.b.c.e.a,
        k.b.b.a {

}
