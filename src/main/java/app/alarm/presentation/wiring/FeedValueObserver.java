package app.alarm.presentation.wiring;

import app.alarm.domain.model.Settings;
import com.rentanex.arise.presentation.viewmodel.WelcomeFeedViewModel;

/**
 * loading follows welcomeFeedEnabled: it is true when the feed is enabled and false otherwise.
 */
public final class FeedValueObserver<T> implements l.b.b0.d {
    public final WelcomeFeedViewModel viewModel;

    public FeedValueObserver(WelcomeFeedViewModel welcomeFeedViewModel) {
        this.viewModel = welcomeFeedViewModel;
    }

    @Override
    public void a(Object o) {
        Settings settings = (Settings) o;
        this.viewModel.loading.j(Boolean.valueOf(settings.welcomeFeedEnabled));
    }
}
