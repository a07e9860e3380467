/*
 * ViewModelLazy calls invoke when MainActivity first reads its main view model, so the factory is
 * fetched from the activity at that moment rather than when a field initializer builds this
 * object.
 */
package com.rentanex.arise.presentation.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default view model factory.
 */
public final class MainFactoryProvider
extends Lambda<ViewModelProvider.Factory>
implements Function0<ViewModelProvider.Factory> {
    @Override
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }

    public final ComponentActivity activity;

    public MainFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
