/*
 * Gives callers an Observable of profile-view-closed events taken from the RxBus it was built
 * with. Each invoke registers a new stream for that event type.
 */
package com.zenvitec.buzzad.benefit.profile.domain.usecase;

import com.zenvitec.buzzad.benefit.profile.domain.model.RxBusEventProfileViewClosed;
import com.zenvitec.lib.rxbus.RxBus;

import io.reactivex.Observable;

public final class GetProfileViewClosedObservableUsecase {
    public final RxBus rxBus;

    public GetProfileViewClosedObservableUsecase(RxBus rxBus) {
        this.rxBus = rxBus;
    }

    public final Observable<RxBusEventProfileViewClosed> invoke() {
        return rxBus.register(RxBusEventProfileViewClosed.class);
    }
}
