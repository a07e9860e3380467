/*
 * Combines the six fragment and dialog injector interfaces with Hilt's fragment view model factory
 * entry point into one abstract type. AppComponent's nested FragmentComponent extends it, sets
 * analytics on five of the six targets and returns one HiltViewModelFactory.
 */
package app.di;

import app.alarm.dialog.AlarmEditDialogInjector;
import app.alarm.dialog.RingingFragmentInjector;
import app.alarm.dialog.AwakenedFragmentInjector;
import app.alarm.dialog.MainFragmentInjector;
import app.alarm.dialog.SplashFragmentInjector;
import app.alarm.dialog.WelcomeFeedFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase
        implements
        AlarmEditDialogInjector,
        AwakenedFragmentInjector,
        MainFragmentInjector,
        RingingFragmentInjector,
        SplashFragmentInjector,
        WelcomeFeedFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentComponent {
}
