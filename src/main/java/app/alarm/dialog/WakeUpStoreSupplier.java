/*
 * Hands RingingFragment's lazy WakeUpViewModel the host activity's ViewModelStore. The status-bar
 * padding it holds is therefore shared at activity scope. It must be called while the fragment is
 * attached.
 */
package app.alarm.dialog;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WakeUpStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    @Override
    public ViewModelStore invoke() {
        // requireActivity throws IllegalStateException when the fragment has no activity.
        ComponentActivity componentActivityRequireActivity = this.fragment.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(componentActivityRequireActivity, "requireActivity()");
        ViewModelStore viewModelStore = componentActivityRequireActivity.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public WakeUpStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
