/*
 * A ViewStateViewModel typed on three destinations: SPLASH, MAIN and MAIN_LOADED.
 */
package com.rentanex.arise.presentation.viewmodel;

import app.alarm.presentation.wiring.ViewStateViewModel;

public final class MainNavigationViewModel extends ViewStateViewModel<MainNavigationViewModel.Destination> {

    public enum Destination {
        SPLASH,
        MAIN,
        MAIN_LOADED;
    }
}
