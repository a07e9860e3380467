/*
 * Gives the navigation view model's ViewModelLazy the activity's store. MainStoreProvider returns
 * the same store, so both view models are held there side by side, keyed by class.
 */
package com.rentanex.arise.presentation.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's view model store.
 */
public final class NavigationStoreProvider
extends Lambda<ViewModelStore>
implements Function0<ViewModelStore> {
    @Override
    public ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    public final ComponentActivity activity;

    public NavigationStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
