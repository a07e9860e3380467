package app.alarm.dialog;

import android.content.Context;

import app.alarm.model.AlarmRepeat;
import app.alarm.model.DayOfWeek;

import com.rentanex.arise.R;

/**
 * Turns one AlarmRepeat into the short label for its day. AlarmListAdapter uses it to build the
 * repeat text.
 */
public final class DayLabelFormatter extends n.p.c.h_2 implements n.p.b.l_2<AlarmRepeat, String> {
    public final AlarmListAdapter adapter;

    @Override
    public String c(final AlarmRepeat repeat) {
        // A null repeat, a null adapter context or a null day throws.
        if (repeat != null) {
            final Context context = adapter.context;
            if (context == null) {
                n.p.c.g.e("context");
                throw null;
            }
            final DayOfWeek day = repeat.day;
            if (day == null) {
                n.p.c.g.e("repeat");
                throw null;
            }
            int resId;
            // Ordinals 0 to 6 map to Monday through Sunday, so reordering DayOfWeek would mislabel
            // days. Any other ordinal throws.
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
                    throw new n.e();
                }
            }
            final String string = context.getString(resId);
            n.p.c.g.b(string, "context.getString(\n     \u2026l\n            }\n        )");
            return string;
        }
        n.p.c.g.e("it");
        throw null;
    }

    public DayLabelFormatter(final AlarmListAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }
}
