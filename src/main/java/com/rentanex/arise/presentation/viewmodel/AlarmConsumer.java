/*
 * Adapts a Kotlin function to an RxJava Consumer: each item it receives is cast to Alarm and
 * handed to that function.
 */
package com.rentanex.arise.presentation.viewmodel;

import app.alarm.domain.model.Alarm;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmConsumer<T> implements Consumer<Object> {
    public final Function1 listener;

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        // Any item that is not an Alarm fails here with a ClassCastException.
        Alarm alarm = (Alarm) o;
        Function1 listener = this.listener;
        Intrinsics.checkNotNullExpressionValue(alarm, "it");
        listener.invoke(alarm);
    }

    public AlarmConsumer(Function1 listener) {
        this.listener = listener;
    }
}
