/*
 * Stateless no-op Consumer, so one static INSTANCE is enough; passing it to subscribe silences
 * that stream's errors.
 */
package app.alarm.presentation.wiring;

import io.reactivex.functions.Consumer;

public final class DiscardFeedErrorConsumer<T> implements Consumer<Object> {
    public static final DiscardFeedErrorConsumer INSTANCE = new DiscardFeedErrorConsumer<>();

    @Override
    public void accept(Object value) {
        // Errors are ignored.
    }
}
