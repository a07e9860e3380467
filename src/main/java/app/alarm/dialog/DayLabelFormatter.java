/*
 * Resolves each label through the adapter's context when invoked, and fails with a Kotlin
 * null-parameter exception when the Repeat, its day or the context is null.
 */
package app.alarm.dialog;

import android.content.Context;

import app.alarm.model.Repeat;
import app.alarm.model.DayOfWeek;

import com.rentanex.arise.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Turns one Repeat into the short label for its day. AlarmListAdapter uses it to build the
 * repeat text.
 */
public final class DayLabelFormatter extends Lambda<String> implements Function1<Repeat, String> {
    /**
     * Supplies the Context used for each string lookup.
     */
    public final AlarmListAdapter adapter;

    @Override
    public String invoke(final Repeat repeat) {
        if (repeat != null) {
            final Context context = adapter.context;
            if (context == null) {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
            final DayOfWeek day = repeat.dayOfWeek;
            if (day == null) {
                Intrinsics.checkNotNullParameter(null, "repeat");
                throw null;
            }
            int resId;
            // Days map by enum position starting at mon: ordinal 0 gives the mon short string and
            // 6 the sun string, e.g. a Repeat on ordinal 2 yields the wed label. Reordering
            // DayOfWeek would relabel days silently, and an eighth constant throws
            // NoWhenBranchMatchedException.
            switch (day.ordinal()) {
                case 0: {
                    resId = R.string.arise_day_of_week_mon_small;
                    break;
                }
                case 1: {
                    resId = R.string.arise_day_of_week_tue_small;
                    break;
                }
                case 2: {
                    resId = R.string.arise_day_of_week_wed_small;
                    break;
                }
                case 3: {
                    resId = R.string.arise_day_of_week_thu_small;
                    break;
                }
                case 4: {
                    resId = R.string.arise_day_of_week_fri_small;
                    break;
                }
                case 5: {
                    resId = R.string.arise_day_of_week_sat_small;
                    break;
                }
                case 6: {
                    resId = R.string.arise_day_of_week_sun_small;
                    break;
                }
                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }
            final String string = context.getString(resId);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(\n     \u2026l\n            }\n        )");
            return string;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public DayLabelFormatter(final AlarmListAdapter adapter) {
        // Arity 1: one Repeat in, one String out.
        super(1);
        this.adapter = adapter;
    }
}
