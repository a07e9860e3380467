/*
 * ViewModelLazy reads this only when the main view model is first needed, so the activity's store
 * is fetched then, not when MainActivity's field initializers build this object.
 */
package com.rentanex.arise.presentation.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's view model store.
 */
public final class MainStoreProvider
extends Lambda<ViewModelStore>
implements Function0<ViewModelStore> {
    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    public final ComponentActivity activity;

    public MainStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
