package feed.listeners;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfig;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public final class FeedRemoteConfigSubscriber implements CompletableOnSubscribe {
	public final FeedRemoteConfig config;

	public FeedRemoteConfigSubscriber(FeedRemoteConfig config) {
		this.config = config;
	}

	/**
	 * Updates the remote config, rebuilds the config map and then completes the emitter;
	 * update errors are passed on to the emitter.
	 */
	@Override
	public final void subscribe(CompletableEmitter emitter) {
		config.remoteConfig.update()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(
						new Action() {
							@Override
							public final void run() {
								// The map is rebuilt before the emitter completes, so subscribers
								// see the updated config.
								config.initConfigMap();
								emitter.onComplete();
							}
						},
						new FeedRemoteConfigErrorConsumer<>(emitter));
	}
}
