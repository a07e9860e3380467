/*
 * An error consumer that drops any Throwable it receives; a shared INSTANCE is exposed.
 */
package app.feed.rx;

public final class IgnoreErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public void accept(Throwable error) {
    }
}
