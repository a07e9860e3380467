/*
 * One of four callbacks in this package that write the same welcomeFeedEnabled value of a
 * WelcomeFeedViewModel, so whichever of them runs last decides what is shown.
 */
package app.alarm.presentation.wiring;

import com.rentanex.arise.presentation.viewmodel.WelcomeFeedViewModel;
import io.reactivex.functions.Consumer;

/**
 * Ignores the received value and always sets welcomeFeedEnabled to false.
 */
public final class FeedErrorObserver<T> implements Consumer<Object> {
    public final WelcomeFeedViewModel viewModel;

    public FeedErrorObserver(WelcomeFeedViewModel welcomeFeedViewModel) {
        this.viewModel = welcomeFeedViewModel;
    }

    @Override
    public void accept(Object o) {
        this.viewModel.welcomeFeedEnabled.setValue(Boolean.FALSE);
    }
}
