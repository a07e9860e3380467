/*
 * Supplies RingingFragment's lazy WakeUpNavigationViewModel with the host activity's default
 * ViewModelProvider.Factory. This lets the view model be built in the activity's scope. invoke
 * works only while the fragment is attached, because requireActivity throws otherwise.
 */
package app.alarm.dialog;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override
    public ViewModelProvider.Factory invoke() {
        ComponentActivity componentActivityRequireActivity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(componentActivityRequireActivity, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivityRequireActivity.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public NavFactorySupplier(Fragment fragment) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }
}
