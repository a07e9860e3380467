package com.zenvitec.lib.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * One app-wide event bus: an event published here reaches every current subscriber of its class.
 */
public final class RxBus {
    public static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public void publish(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> register(Class<T> eventClass) {
        return bus.ofType(eventClass);
    }
}
