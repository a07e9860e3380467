/*
 * Error consumer that does nothing with what it receives; the single shared INSTANCE serves every
 * subscriber.
 */
package app.alarm.presentation.wiring;

import io.reactivex.functions.Consumer;

public final class DiscardCreateErrorConsumer<T> implements Consumer<Object> {
    public static final DiscardCreateErrorConsumer INSTANCE = new DiscardCreateErrorConsumer<>();

    @Override
    public void accept(Object value) {
        // Errors are ignored.
    }
}
