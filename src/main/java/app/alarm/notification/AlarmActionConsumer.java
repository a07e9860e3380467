/*
 * Rx Consumer that casts each emitted value to Alarm and hands it to onAlarm. A non-Alarm value
 * throws ClassCastException, and a null fails Kotlin's non-null check before the handler runs.
 */
package app.alarm.notification;

import app.alarm.domain.model.Alarm;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmActionConsumer<T> implements Consumer<Object> {
    public final Function1 onAlarm;

    public AlarmActionConsumer(Function1 onAlarm) {
        this.onAlarm = onAlarm;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        Alarm alarm = (Alarm)value;
        Function1 handler = this.onAlarm;
        Intrinsics.checkExpressionValueIsNotNull(alarm, "alarm");
        handler.invoke(alarm);
    }
}
