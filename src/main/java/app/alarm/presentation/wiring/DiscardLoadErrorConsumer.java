/*
 * Drops every value it is given and keeps no state, which is why one shared INSTANCE suffices.
 */
package app.alarm.presentation.wiring;

import io.reactivex.functions.Consumer;

public final class DiscardLoadErrorConsumer<T> implements Consumer<Object> {
    public static final DiscardLoadErrorConsumer INSTANCE = new DiscardLoadErrorConsumer<>();

    @Override
    public void accept(Object value) {
        // Errors are ignored.
    }
}
