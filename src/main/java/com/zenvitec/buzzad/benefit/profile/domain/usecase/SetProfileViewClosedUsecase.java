/*
 * Publishes one profile-view-closed event on the RxBus each time the returned Completable is
 * subscribed, then completes.
 */
package com.zenvitec.buzzad.benefit.profile.domain.usecase;

import com.zenvitec.buzzad.benefit.profile.domain.model.RxBusEventProfileViewClosed;
import com.zenvitec.lib.rxbus.RxBus;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

public final class SetProfileViewClosedUsecase {
    public final RxBus rxBus;

    public SetProfileViewClosedUsecase(RxBus rxBus) {
        this.rxBus = rxBus;
    }

    public final Completable invoke() {
        // Nothing is published when invoke is called, only on subscription, and subscribing twice
        // publishes two events.
        return Completable.create((CompletableEmitter emitter) -> {
            rxBus.publish(new RxBusEventProfileViewClosed());
            emitter.onComplete();
        });
    }
}
