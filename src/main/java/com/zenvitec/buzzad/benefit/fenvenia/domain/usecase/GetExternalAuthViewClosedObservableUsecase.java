/*
 * Exposes, as an Observable, the events of type RxBusEventExternalAuthClosed published on the
 * shared RxBus, so callers can react when the external-auth view is closed.
 */
package com.zenvitec.buzzad.benefit.fenvenia.domain.usecase;

import com.zenvitec.buzzad.benefit.fenvenia.domain.model.RxBusEventExternalAuthClosed;
import com.zenvitec.lib.rxbus.RxBus;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class GetExternalAuthViewClosedObservableUsecase {
    public final RxBus rxBus;

    public GetExternalAuthViewClosedObservableUsecase(RxBus rxBus) {
        if (rxBus == null) {
            Intrinsics.checkNotNullParameter(null, "rxBus");
            throw null;
        }
        this.rxBus = rxBus;
    }

    public final Observable<RxBusEventExternalAuthClosed> invoke() {
        // Each invoke registers anew for the event class, so separate callers receive separate
        // Observables.
        return rxBus.register(RxBusEventExternalAuthClosed.class);
    }
}
