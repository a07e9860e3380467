/*
 * Forwards insert failures to a SingleEmitter.
 */
package app.alarm.datasource.local;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public final class InsertErrorConsumer<T> implements Consumer {
    public final SingleEmitter emitter;

    public InsertErrorConsumer(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    public void accept(Object value) {
        Throwable error = (Throwable) value;
        // tryOnError returns false once the emitter is disposed or terminated; the error then goes
        // to RxJavaPlugins so it is not silently lost.
        if (!this.emitter.tryOnError(error)) {
            RxJavaPlugins.onError(error);
        }
    }
}
