/*
 * Computes the next Calendar time an alarm fires, from its hour, minute and weekday repeat flags.
 * nextTrigger starts from today at the alarm time and can move to tomorrow if that time has
 * passed. When any weekday is selected, it then adds days to reach the nearest selected weekday
 * counted from that date. DayOfWeekComparator orders the candidate day offsets.
 */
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
    /**
     * Returns a new Calendar at the current instant in the default time zone; nextTrigger calls it
     * twice, once for the start date and once to compare against.
     */
    public final Calendar now() {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        return instance;
    }

    /**
     * With whenNow false, a time already past today is not moved to tomorrow. Example at 10:00 for
     * a 07:30 alarm with no day selected: true gives tomorrow at 07:30, false gives today at
     * 07:30.
     */
    public final Calendar nextTrigger(Alarm alarm, boolean whenNow) {
        boolean noDaySelected;
        if (alarm != null) {
            Calendar trigger = now();
            trigger.set(Calendar.HOUR_OF_DAY, alarm.hours);
            trigger.set(Calendar.MINUTE, alarm.minutes);
            // Zeroing seconds and milliseconds puts the trigger exactly on the minute.
            trigger.set(Calendar.SECOND, 0);
            trigger.set(Calendar.MILLISECOND, 0);
            int daysToAdd = 0;
            // Because seconds were zeroed, an alarm for the current minute counts as past once any
            // second of it has gone by.
            if (whenNow && trigger.compareTo(now()) < 0) {
                // add() rolls the month and year over when needed.
                trigger.add(Calendar.DAY_OF_MONTH, 1);
            }
            List<Pair<Weekday, Boolean>> repeats = alarm.repeats;
            // An empty repeats list and a list whose flags are all false both count as no day
            // selected.
            if (repeats instanceof Collection && repeats.isEmpty()) {
                noDaySelected = true;
            } else {
                noDaySelected = true;
                Iterator<Pair<Weekday, Boolean>> repeatIterator = repeats.iterator();
                while (repeatIterator.hasNext()) {
                    if (repeatIterator.next().getSecond().booleanValue()) {
                        noDaySelected = false;
                        break;
                    }
                }
            }
            if (!noDaySelected) {
                // Convert each weekday to its Calendar.DAY_OF_WEEK value
                ArrayList<Pair<Integer, Boolean>> calendarDays = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(repeats, 10));
                Iterator<Pair<Weekday, Boolean>> dayIterator = repeats.iterator();
                while (dayIterator.hasNext()) {
                    Pair<Weekday, Boolean> repeat = dayIterator.next();
                    int dayOfWeek;
                    // Relies on Weekday's ordinal order, 0 for Monday through 6 for Sunday; any
                    // other ordinal throws NoWhenBranchMatchedException.
                    switch (repeat.getFirst().ordinal()) {
                        case 0:
                            dayOfWeek = Calendar.MONDAY;
                            break;
                        case 1:
                            dayOfWeek = Calendar.TUESDAY;
                            break;
                        case 2:
                            dayOfWeek = Calendar.WEDNESDAY;
                            break;
                        case 3:
                            dayOfWeek = Calendar.THURSDAY;
                            break;
                        case 4:
                            dayOfWeek = Calendar.FRIDAY;
                            break;
                        case 5:
                            dayOfWeek = Calendar.SATURDAY;
                            break;
                        case 6:
                            dayOfWeek = Calendar.SUNDAY;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    calendarDays.add(new Pair<>(dayOfWeek, repeat.getSecond()));
                }
                // Days until each weekday, counted from the trigger date
                ArrayList<Pair<Integer, Boolean>> daysUntil = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(calendarDays, 10));
                for (Pair<Integer, Boolean> calendarDay : calendarDays) {
                    // DAY_OF_WEEK is read from the possibly advanced date. Example: target 2 from
                    // 6 gives (2+7-6)%7 = 3 days; the same day gives 0.
                    daysUntil.add(new Pair<>((calendarDay.getFirst().intValue() + 7 - trigger.get(Calendar.DAY_OF_WEEK)) % 7, calendarDay.getSecond()));
                }
                // Sorted by offset ascending, so after filtering, the first selected entry is the
                // nearest selected day.
                Iterable sorted = CollectionsKt.sortedWith(daysUntil, new DayOfWeekComparator<>());
                List selectedDays = new ArrayList();
                for (Object entry : sorted) {
                    if (((Boolean)((Pair)entry).getSecond()).booleanValue()) {
                        selectedDays.add(entry);
                    }
                }
                // At least one flag is true here, so the list is non-empty. Example: a Friday (6)
                // trigger with Monday (2) and Wednesday (4) selected gives offsets 3 and 5, so 3
                // days are added.
                daysToAdd = ((Number)((Pair)selectedDays.get(0)).getFirst()).intValue();
            }
            // daysToAdd is still 0 when no day is selected.
            trigger.add(Calendar.DAY_OF_MONTH, daysToAdd);
            return trigger;
        }
        // A null alarm throws from Kotlin's null check.
        Intrinsics.checkNotNullParameter(null, "alarm");
        throw null;
    }
}
