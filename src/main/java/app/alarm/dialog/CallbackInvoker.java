/*
 * Adapts a Kotlin Function0 to an Rx Consumer: each emitted tick is cast to Long, otherwise
 * ignored, and runs the callback once.
 */
package app.alarm.dialog;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker<T> implements Consumer {

    public final Function0 callback;

    public CallbackInvoker(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        Long tick = (Long) o;
        this.callback.invoke();
    }
}
