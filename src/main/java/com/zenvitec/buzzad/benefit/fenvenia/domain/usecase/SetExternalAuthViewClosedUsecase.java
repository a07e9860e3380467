/*
 * Publishes the close event on the shared RxBus; invoke builds the Completable lazily, so nothing
 * is published until it is subscribed, which ExternalAuthViewModel.onDismiss does on an io thread.
 */
package com.zenvitec.buzzad.benefit.fenvenia.domain.usecase;

import com.zenvitec.buzzad.benefit.fenvenia.domain.model.RxBusEventExternalAuthClosed;
import com.zenvitec.lib.rxbus.RxBus;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

public final class SetExternalAuthViewClosedUsecase {
    public final RxBus rxBus;

    public SetExternalAuthViewClosedUsecase(RxBus rxBus) {
        this.rxBus = rxBus;
    }

    /**
     * Each subscription publishes one close event, which GetExternalAuthViewClosedObservableUsecase
     * delivers.
     */
    public final Completable invoke() {
        return Completable.create((CompletableEmitter emitter) -> {
            rxBus.publish(new RxBusEventExternalAuthClosed());
            // Completes only after publish returns, so completion means the event is already on
            // the bus.
            emitter.onComplete();
        });
    }
}
