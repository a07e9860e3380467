package app.alarm.presentation.wiring;

import com.rentanex.arise.presentation.viewmodel.WelcomeFeedViewModel;

/**
 * Ignores the received value and always sets loading to true.
 */
public final class FeedFailedObserver<T> implements l.b.b0.d {
    public final WelcomeFeedViewModel viewModel;

    public FeedFailedObserver(WelcomeFeedViewModel welcomeFeedViewModel) {
        this.viewModel = welcomeFeedViewModel;
    }

    @Override
    public void a(Object o) {
        this.viewModel.loading.j(Boolean.TRUE);
    }
}
