/*
 * A ViewStateViewModel typed on two destinations: RINGING and AWAKENED.
 */
package com.rentanex.arise.presentation.viewmodel;

import app.alarm.presentation.wiring.ViewStateViewModel;

public final class WakeUpNavigationViewModel extends ViewStateViewModel<WakeUpNavigationViewModel.Destination> {

    public enum Destination {
        RINGING,
        AWAKENED;
    }
}
