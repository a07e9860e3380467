package com.rentanex.arise.presentation.viewmodel;

import app.alarm.core.domain.model.Alarm;

import l.b.b0.Consumer;

import n.p.b.Function1;
import n.p.c.Intrinsics;

/**
 * Forwards each emitted Alarm to the listener. A value of any other type throws ClassCastException
 * in the cast.
 */
public final class AlarmConsumer<T> implements Consumer {
    public final Function1 listener;

    @Override // l.b.b0.Consumer
    public void accept(Object o) {
        Alarm alarm = (Alarm) o;
        Function1 listener = this.listener;
        Intrinsics.b(alarm, "it");
        listener.invoke(alarm);
    }

    public AlarmConsumer(Function1 listener) {
        this.listener = listener;
    }
}
