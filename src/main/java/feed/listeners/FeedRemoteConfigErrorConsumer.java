package feed.listeners;

import l.b.b0.d;
import l.b.c;
import l.b.c0.e.a.a;

public final class FeedRemoteConfigErrorConsumer<T> implements d {
	public final c emitter;
	public FeedRemoteConfigErrorConsumer(c emitter) {
		this.emitter = emitter;
	}

	@Override
	public void a(Object o) {
		// Forwards the update error to the same emitter that the subscriber completes.
		Throwable it = (Throwable) o;
		((a.a_2) emitter).b(it);
	}
}
