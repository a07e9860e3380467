/*
 * Consumer for a loaded Config that mirrors its welcomeFeedEnabled into the WelcomeFeedViewModel.
 */
package app.alarm.presentation.wiring;

import app.alarm.domain.model.Config;
import com.rentanex.arise.presentation.viewmodel.WelcomeFeedViewModel;
import io.reactivex.functions.Consumer;

/**
 * Copies the loaded welcomeFeedEnabled: true when the feed is enabled and false otherwise.
 */
public final class FeedValueObserver<T> implements Consumer<Object> {
    public final WelcomeFeedViewModel viewModel;

    public FeedValueObserver(WelcomeFeedViewModel welcomeFeedViewModel) {
        this.viewModel = welcomeFeedViewModel;
    }

    @Override
    public void accept(Object value) {
        // Any value other than a Config fails this cast with ClassCastException before the view
        // model is touched.
        Config settings = (Config) value;
        this.viewModel.welcomeFeedEnabled.setValue(Boolean.valueOf(settings.welcomeFeedEnabled));
    }
}
