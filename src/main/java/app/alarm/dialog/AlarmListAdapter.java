/*
 * Shows a list of alarms in a RecyclerView and reports user actions as RxJava streams rather than
 * direct callbacks. Each bind fills in the time, AM/PM label, repeat days and enabled switch for
 * one Alarm. It then attaches fresh tap and toggle listeners that publish that Alarm to itemClicks
 * or enabledChanges. AlarmDiffCallback lets ListAdapter match rows by alarm id and rebind a row
 * only when a shown field changes.
 */
package app.alarm.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.model.Alarm;
import app.alarm.model.Repeat;

import com.rentanex.arise.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;
import io.reactivex.subjects.PublishSubject;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmListAdapter
    extends ListAdapter
{
    /**
     * Source of every string lookup at bind time, and of DayLabelFormatter's day labels.
     */
    public final Context context;

    public final LayoutInflater inflater;

    /**
     * PublishSubjects are hot: an alarm published while nobody is subscribed is lost, so observers
     * must subscribe before rows can be toggled or tapped.
     */
    public final PublishSubject<Alarm> enabledChanges;

    public final PublishSubject<Alarm> itemClicks;

    public final PublishSubject<Alarm> itemDeletes;

    public AlarmListAdapter(final Context context) {
        super(new AlarmDiffCallback());

        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkExpressionValueIsNotNull(inflater, "LayoutInflater.from(context)");
        this.inflater = inflater;

        PublishSubject<Alarm> itemClicks = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(itemClicks, "PublishSubject.create()");
        this.itemClicks = itemClicks;

        PublishSubject<Alarm> itemDeletes = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(itemDeletes, "PublishSubject.create()");
        this.itemDeletes = itemDeletes;

        PublishSubject<Alarm> enabledChanges = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(enabledChanges, "PublishSubject.create()");
        this.enabledChanges = enabledChanges;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlarmViewHolder alarmViewHolder = (AlarmViewHolder) viewHolder;
        if (alarmViewHolder == null) {
            Intrinsics.checkNotNullParameter(null, "viewHolder");
            throw null;
        }
        Alarm alarm = (Alarm) getItem(position);
        TextView timeText = alarmViewHolder.timeText;
        // Hours are printed unpadded and minutes to two digits, e.g. hours 7 and minutes 5 give
        // "7:05"; AM/PM goes in its own view.
        String format = String.format("%d:%02d", Arrays.copyOf(new Object[]{alarm.hours, alarm.minutes}, 2));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        timeText.setText(format);
        TextView periodText = alarmViewHolder.periodText;

        Context context = this.context;
        // Period is mapped by enum position: ordinal 0 gets the AM string, 1 the PM string, and
        // any further constant throws NoWhenBranchMatchedException, so a new period value needs a
        // branch here.
        int ordinal = alarm.period.ordinal();
        int periodResId;
        if (ordinal == 0) {
            periodResId = R.string.arise_alarm_period_am;
        }
        else if (ordinal == 1) {
            periodResId = R.string.arise_alarm_period_pm;
        }
        else {
            throw new NoWhenBranchMatchedException();
        }
        String periodLabel = context.getString(periodResId);
        Intrinsics.checkExpressionValueIsNotNull(periodLabel, "context.getString(\n     \u2026m\n            }\n        )");
        periodText.setText(periodLabel);

        String repeatLabel;
        TextView repeatText = alarmViewHolder.repeatText;
        // Only the enabled repeat days are listed
        ArrayList enabledRepeats = new ArrayList<>();
        for (Object item : alarm.repeats) {
            if (((Repeat) item).enabled) {
                enabledRepeats.add(item);
            }
        }
        // With no enabled day the row shows the disabled-period string instead of an empty label.
        if (enabledRepeats.isEmpty()) {
            repeatLabel = this.context.getString(R.string.arise_alarm_period_disabled);
            Intrinsics.checkExpressionValueIsNotNull(repeatLabel, "context.getString(R.stri\u2026se_alarm_period_disabled)");
        }
        else {
            // Joins each enabled day's short label with "-" and no prefix or suffix; limit -1
            // turns truncation off, so "..." never shows. Example: Mon and Wed enabled gives the
            // mon label, a dash, then the wed label.
            repeatLabel = CollectionsKt.joinToString(enabledRepeats, "-", "", "", -1, "...", new DayLabelFormatter(this));
        }
        repeatText.setText(repeatLabel);

        // A recycled holder still carries the previous row's listener, so it is removed before
        // setChecked; otherwise setting the state could publish the previous alarm to
        // enabledChanges.
        alarmViewHolder.enabledSwitch.setOnCheckedChangeListener(null);
        alarmViewHolder.enabledSwitch.setChecked(alarm.enabled);
        // Listeners are rebuilt on every bind so they capture the alarm now at this position, not
        // the one the recycled holder showed before.
        alarmViewHolder.root.setOnClickListener(new AlarmClickListener(this, alarm));
        alarmViewHolder.enabledSwitch.setOnCheckedChangeListener(new AlarmCheckedListener(this, alarm));

        ViewGroup viewGroup = alarmViewHolder.root;
        // Disabled alarms are dimmed: the whole row is drawn at alpha 0.5, enabled ones at full
        // opacity 1.0.
        boolean enabled = alarm.enabled;
        float alpha ;
        if (enabled) {
            alpha = 1.0f;
        }
        else {
            if (enabled) {
                throw new NoWhenBranchMatchedException();
            }
            alpha = 0.5f;
        }
        viewGroup.setAlpha(alpha);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        if (parent != null) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
            // only so the layout params in item_alarm apply.
            View view = this.inflater.inflate(R.layout.item_alarm, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "rootView");
            return new AlarmViewHolder(view);
        }

        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    /**
     * Looks up the row's child views once per holder so binding avoids repeated findViewById; each
     * lookup throws if the layout lacks that id.
     */
    public static final class AlarmViewHolder
        extends RecyclerView.ViewHolder
    {

        public final SwitchCompat enabledSwitch;

        public final TextView periodText;

        public final TextView repeatText;

        public final ViewGroup root;

        public final TextView timeText;

        public AlarmViewHolder(final View view) {
            super(view);

            View rootView = view.findViewById(R.id.rootView);
            Intrinsics.checkExpressionValueIsNotNull(rootView, "view.findViewById(R.id.rootView)");
            this.root = (ViewGroup) rootView;

            View timeView = view.findViewById(R.id.time);
            Intrinsics.checkExpressionValueIsNotNull(timeView, "view.findViewById(R.id.time)");
            this.timeText = (TextView) timeView;

            View periodView = view.findViewById(R.id.period);
            Intrinsics.checkExpressionValueIsNotNull(periodView, "view.findViewById(R.id.period)");
            this.periodText = (TextView) periodView;

            View repeatView = view.findViewById(R.id.repeat);
            Intrinsics.checkExpressionValueIsNotNull(repeatView, "view.findViewById(R.id.repeat)");
            this.repeatText = (TextView) repeatView;

            View enabledView = view.findViewById(R.id.enabled);
            Intrinsics.checkExpressionValueIsNotNull(enabledView, "view.findViewById(R.id.enabled)");
            this.enabledSwitch = (SwitchCompat) enabledView;
        }
    }

    public static final class AlarmDiffCallback
        extends DiffUtil.ItemCallback
    {

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            Alarm oldAlarm = (Alarm) oldItem;
            Alarm newAlarm = (Alarm) newItem;
            // Compares exactly the fields onBindViewHolder shows, with repeats compared by equals;
            // a field added to the row must be added here too, or edits to it will not redraw.
            return (oldAlarm.hours == newAlarm.hours && oldAlarm.minutes == newAlarm.minutes && oldAlarm.period == newAlarm.period && Intrinsics.areEqual(oldAlarm.repeats, newAlarm.repeats) && oldAlarm.enabled == newAlarm.enabled);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Identity is the id alone, so an alarm whose time changes keeps its row and is
            // rebound rather than removed and reinserted.
            return ((Alarm) oldItem).id == ((Alarm) newItem).id;
        }

        public AlarmDiffCallback() {
        }
    }
}
