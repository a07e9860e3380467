/*
 * An Action whose run does nothing, exposed as a shared INSTANCE.
 */
package app.feed.rx;

public final class NoOpAction implements io.reactivex.functions.Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
