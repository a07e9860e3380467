package app.alarm.notification;

import app.alarm.domain.model.Alarm;

/**
 * Casts each item to Alarm and hands it to onAlarm. An item that is not an Alarm throws
 * ClassCastException.
 */
public final class AlarmActionConsumer<T> implements l.b.b0.d {
    public final n.p.b.l_2 onAlarm;

    public AlarmActionConsumer(n.p.b.l_2 onAlarm) {
        this.onAlarm = onAlarm;
    }

    @Override // l.b.b0.d
    public void a(Object obj) {
        Alarm alarm = (Alarm)obj;
        n.p.b.l_2 handler = this.onAlarm;
        n.p.c.g.b(alarm, "alarm");
        handler.c(alarm);
    }
}
