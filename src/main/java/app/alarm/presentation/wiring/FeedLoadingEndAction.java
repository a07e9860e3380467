/*
 * An Action rather than a Consumer, so it fits a completion slot where no value arrives; like
 * FeedErrorObserver, it clears the flag.
 */
package app.alarm.presentation.wiring;

import com.rentanex.arise.presentation.viewmodel.WelcomeFeedViewModel;
import io.reactivex.functions.Action;

/**
 * Takes no input, and every run sets welcomeFeedEnabled to false.
 */
public final class FeedLoadingEndAction implements Action {
    public final WelcomeFeedViewModel viewModel;

    public FeedLoadingEndAction(WelcomeFeedViewModel welcomeFeedViewModel) {
        this.viewModel = welcomeFeedViewModel;
    }

    @Override
    public final void run() {
        this.viewModel.welcomeFeedEnabled.setValue(Boolean.FALSE);
    }
}
