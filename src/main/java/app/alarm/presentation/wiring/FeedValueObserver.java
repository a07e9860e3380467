package app.alarm.presentation.wiring;

import app.alarm.domain.model.Config;
import com.rentanex.arise.presentation.viewmodel.WelcomeFeedViewModel;
import io.reactivex.functions.Consumer;

/**
 * loading follows welcomeFeedEnabled: it is true when the feed is enabled and false otherwise.
 */
public final class FeedValueObserver<T> implements Consumer<Object> {
    public final WelcomeFeedViewModel viewModel;

    public FeedValueObserver(WelcomeFeedViewModel welcomeFeedViewModel) {
        this.viewModel = welcomeFeedViewModel;
    }

    @Override
    public void accept(Object o) {
        Config settings = (Config) o;
        this.viewModel.loading.setValue(Boolean.valueOf(settings.welcomeFeedEnabled));
    }
}
