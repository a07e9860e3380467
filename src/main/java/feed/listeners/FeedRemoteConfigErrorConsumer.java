/*
 * Passes an error from the remote config update to the Completable emitter, so subscribers of that
 * Completable receive it through onError.
 */
package feed.listeners;

import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Consumer;

public final class FeedRemoteConfigErrorConsumer<T> implements Consumer<Throwable> {
	public final CompletableEmitter emitter;
	public FeedRemoteConfigErrorConsumer(CompletableEmitter emitter) {
		this.emitter = emitter;
	}

	@Override
	public void accept(Throwable error) {
		emitter.onError(error);
	}
}
