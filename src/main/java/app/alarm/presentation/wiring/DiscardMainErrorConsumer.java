/*
 * Consumer whose accept does nothing; given as a subscribe error callback, it keeps failures from
 * reaching RxJava's global handler.
 */
package app.alarm.presentation.wiring;

import io.reactivex.functions.Consumer;

public final class DiscardMainErrorConsumer<T> implements Consumer<Object> {
    public static final DiscardMainErrorConsumer INSTANCE = new DiscardMainErrorConsumer<>();

    @Override
    public void accept(Object value) {
        // Errors are ignored.
    }
}
