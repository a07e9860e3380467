package app.alarm.notification;

import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Weekday;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmTimeCalculator {
    public final Calendar now() {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        return instance;
    }

    /**
     * Returns the next trigger at alarm.hours:alarm.minutes with seconds and millis zeroed. With
     * whenNow, a time already past today moves to tomorrow. If no repeat day is selected, that
     * date is kept; otherwise the date moves forward 0 to 6 days to the nearest selected weekday.
     * A null alarm throws.
     */
    public final Calendar nextTrigger(Alarm alarm, boolean whenNow) {
        boolean noDaySelected;
        if (alarm != null) {
            Calendar now = now();
            // Calendar fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
            now.set(11, alarm.hours);
            now.set(12, alarm.minutes);
            now.set(13, 0);
            now.set(14, 0);
            int i = 0;
            // Compares against a fresh now(). Without whenNow, a time already past stays on
            // today's date.
            if (whenNow && now.compareTo(now()) < 0) {
                // Field 5 is DAY_OF_MONTH; add() rolls the month and year over when needed.
                now.add(5, 1);
            }
            List<Pair<Weekday, Boolean>> list = alarm.repeats;
            if (list instanceof Collection && list.isEmpty()) {
                noDaySelected = true;
            } else {
                noDaySelected = true;
                Iterator<Pair<Weekday, Boolean>> it = list.iterator();
                while (it.hasNext()) {
                    if (it.next().getSecond().booleanValue()) {
                        noDaySelected = false;
                        break;
                    }
                }
            }
            if (!noDaySelected) {
                // Convert each weekday to its Calendar.DAY_OF_WEEK value
                ArrayList<Pair<Integer, Boolean>> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator<Pair<Weekday, Boolean>> it2 = list.iterator();
                while (it2.hasNext()) {
                    Pair<Weekday, Boolean> next = it2.next();
                    int dayOfWeek;
                    // Ordinal 0 becomes 2 (Calendar.MONDAY) and ordinal 6 becomes 1
                    // (Calendar.SUNDAY); any other ordinal throws.
                    switch (next.getFirst().ordinal()) {
                        case 0:
                            dayOfWeek = 2;
                            break;
                        case 1:
                            dayOfWeek = 3;
                            break;
                        case 2:
                            dayOfWeek = 4;
                            break;
                        case 3:
                            dayOfWeek = 5;
                            break;
                        case 4:
                            dayOfWeek = 6;
                            break;
                        case 5:
                            dayOfWeek = 7;
                            break;
                        case 6:
                            dayOfWeek = 1;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    arrayList2.add(new Pair<>(dayOfWeek, next.getSecond()));
                }
                // Days until each weekday, counted from the trigger date
                ArrayList<Pair<Integer, Boolean>> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                for (Pair<Integer, Boolean> day : arrayList2) {
                    // Field 7 is DAY_OF_WEEK of the possibly advanced date. Example: target 2 from
                    // 6 gives (2+7-6)%7 = 3 days; the same day gives 0.
                    arrayList3.add(new Pair<>((day.getFirst().intValue() + 7 - now.get(7)) % 7, day.getSecond()));
                }
                Iterable sorted = CollectionsKt.sortedWith(arrayList3, new DayOfWeekComparator<>());
                List arrayList4 = new ArrayList();
                for (Object obj : sorted) {
                    if (((Boolean)((Pair)obj).getSecond()).booleanValue()) {
                        arrayList4.add(obj);
                    }
                }
                // After the ascending sort, the first selected entry is the soonest. The list is
                // never empty, because this branch runs only when some day is selected.
                i = ((Number)((Pair)arrayList4.get(0)).getFirst()).intValue();
            }
            // i is still 0 when no day is selected.
            now.add(5, i);
            return now;
        }
        Intrinsics.checkNotNullParameter(null, "alarm");
        throw null;
    }
}
