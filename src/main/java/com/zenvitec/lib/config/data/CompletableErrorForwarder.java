/*
 * Adapts an RxJava error consumer so that each Throwable it receives is passed straight to onError
 * of the wrapped CompletableEmitter.
 */
package com.zenvitec.lib.config.data;

import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Consumer;

public final class CompletableErrorForwarder implements Consumer<Throwable> {
    public final CompletableEmitter emitter;

    @Override
    public void accept(Throwable error) {
        this.emitter.onError(error);
    }

    public CompletableErrorForwarder(CompletableEmitter emitter) {
        this.emitter = emitter;
    }
}
