/*
 * Rx Consumer that casts each value to Throwable and then discards it; one shared instance is
 * exposed.
 */
package app.alarm.notification;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer<Object> {
    public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer<>();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        Throwable error = (Throwable)value;
    }
}
