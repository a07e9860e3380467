package feed.listeners;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfig;

import l.b.b0.a;
import l.b.c;
import l.b.e;

public final class FeedRemoteConfigSubscriber implements e {
	public final FeedRemoteConfig config;

	public FeedRemoteConfigSubscriber(FeedRemoteConfig config) {
		this.config = config;
	}

	/**
	 * Updates the remote config, rebuilds the config map and then completes the emitter;
	 * update errors are passed on to the emitter.
	 */
	@Override
	public final void a(c emitter) {
		config.remoteConfig.update()
				.f(l.b.y.a.a.a())
				.k(l.b.e0.a.c)
				.i(
						new a() {
							@Override
							public final void run() {
								// The map is rebuilt before the emitter completes, so subscribers
								// see the updated config.
								FeedRemoteConfig._access$initConfigMap(config);
								((l.b.c0.e.a.a.a_2) emitter).a();
							}
						},
						new FeedRemoteConfigErrorConsumer<>(emitter));
	}
}
