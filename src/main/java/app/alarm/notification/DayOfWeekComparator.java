package app.alarm.notification;

import java.util.Comparator;

/**
 * Only the int value of each pair's first component goes into the comparison; the second component
 * never affects the order.
 */
public final class DayOfWeekComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        Number number = (Number)((n.f)t).first;
        n.f other = (n.f)t2;
        return h.f.a.e.h0.h_2.u(number.intValue(), ((Number)other.first).intValue());
    }
}
