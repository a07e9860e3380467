package app.alarm.notification;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only the int value of each pair's first component goes into the comparison; the second component
 * never affects the order.
 */
public final class DayOfWeekComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        Number number = (Number)((Pair)t).getFirst();
        Pair other = (Pair)t2;
        return Intrinsics.compare(number.intValue(), ((Number)other.getFirst()).intValue());
    }
}
