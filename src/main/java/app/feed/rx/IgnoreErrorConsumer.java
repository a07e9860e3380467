package app.feed.rx;

/**
 * Shared error consumer that discards every throwable it receives, with no logging.
 */
public final class IgnoreErrorConsumer<T> implements l.b.b0.d<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public void a(Throwable th) {
    }
}
