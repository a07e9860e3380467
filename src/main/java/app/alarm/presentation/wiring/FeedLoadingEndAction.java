package app.alarm.presentation.wiring;

import com.rentanex.arise.presentation.viewmodel.WelcomeFeedViewModel;

/**
 * Takes no input, and every run sets loading to false.
 */
public final class FeedLoadingEndAction implements l.b.b0.a {
    public final WelcomeFeedViewModel viewModel;

    public FeedLoadingEndAction(WelcomeFeedViewModel welcomeFeedViewModel) {
        this.viewModel = welcomeFeedViewModel;
    }

    @Override
    public final void run() {
        this.viewModel.loading.j(Boolean.FALSE);
    }
}
