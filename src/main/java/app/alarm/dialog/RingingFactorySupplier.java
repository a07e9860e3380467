/*
 * Gives RingingFragment's lazy RingingViewModel the host activity's default factory. This pairs
 * with RingingStoreSupplier so the view model is created and cached in activity scope. Call it
 * only while the fragment is attached, since requireActivity throws otherwise.
 */
package app.alarm.dialog;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RingingFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override
    public ViewModelProvider.Factory invoke() {
        ComponentActivity componentActivityRequireActivity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(componentActivityRequireActivity, "requireActivity()");
        ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivityRequireActivity.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    /**
     * Keeps only the fragment; the activity is looked up again on every invoke, not captured here.
     */
    public RingingFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
