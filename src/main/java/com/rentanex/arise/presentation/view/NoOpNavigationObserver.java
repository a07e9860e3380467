/*
 * Registered by MainActivity on the navigation state, where its onChanged has no effect. The
 * single shared INSTANCE holds no state.
 */
package com.rentanex.arise.presentation.view;

import androidx.lifecycle.Observer;

import com.rentanex.arise.presentation.viewmodel.MainNavigationViewModel;

/**
 * Observer that ignores navigation changes.
 */
public final class NoOpNavigationObserver<T>
implements Observer<MainNavigationViewModel.Destination> {
    @Override
    public void onChanged(MainNavigationViewModel.Destination it) {
    }

    public static final NoOpNavigationObserver INSTANCE = new NoOpNavigationObserver();
}
