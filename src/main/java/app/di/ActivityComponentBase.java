/*
 * Declares the activity-level component contract as one abstract type. It joins the three activity
 * injectors with the Hilt entry points for activity view model factories and fragment component
 * builders, which AppComponent.RetainedComponent.ActivityComponent implements.
 */
package app.di;

import app.alarm.dialog.MainActivityInjector;
import app.alarm.dialog.AlarmActivityInjector;
import app.alarm.dialog.WakeUpActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase
    implements
        AlarmActivityInjector,
        MainActivityInjector,
        WakeUpActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        ActivityComponent {

}
