/*
 * Orders Pairs by their integer first component, ascending; nextTrigger uses it to sort day
 * offsets so the nearest day comes first.
 */
package app.alarm.notification;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DayOfWeekComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        Number firstDays = (Number)((Pair)first).getFirst();
        Pair secondPair = (Pair)second;
        return Intrinsics.compare(firstDays.intValue(), ((Number)secondPair.getFirst()).intValue());
    }
}
