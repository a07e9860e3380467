/*
 * The only feed callback here that forces welcomeFeedEnabled on; FeedErrorObserver and
 * FeedLoadingEndAction clear it, and FeedValueObserver copies it from a loaded Config.
 */
package app.alarm.presentation.wiring;

import com.rentanex.arise.presentation.viewmodel.WelcomeFeedViewModel;
import io.reactivex.functions.Consumer;

/**
 * Ignores the received value and always sets welcomeFeedEnabled to true.
 */
public final class FeedFailedObserver<T> implements Consumer<Object> {
    public final WelcomeFeedViewModel viewModel;

    public FeedFailedObserver(WelcomeFeedViewModel welcomeFeedViewModel) {
        this.viewModel = welcomeFeedViewModel;
    }

    @Override
    public void accept(Object o) {
        this.viewModel.welcomeFeedEnabled.setValue(Boolean.TRUE);
    }
}
