package app.alarm.presentation.wiring;

import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Weekday;
import app.alarm.domain.usecase.AlarmEnabledUpdater;
import com.rentanex.arise.presentation.viewmodel.RingingViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Decides whether a ringing alarm is disabled before the alarm sync runs.
 */
public final class RingingAlarmCheck extends n.p.c.h_2 implements n.p.b.l_2<Alarm, n.l_2> {
    public final RingingViewModel viewModel;

    public RingingAlarmCheck(RingingViewModel ringingViewModel) {
        super(1);
        this.viewModel = ringingViewModel;
    }

    @Override
    public n.l_2 c(Object obj) {
        Alarm alarm = (Alarm) obj;
        RingingViewModel ringingViewModel = this.viewModel;
        RingingCheckAction onDone = new RingingCheckAction(this);
        List<n.f<Weekday, Boolean>> repeats = alarm.repeats;
        // Stays true when the list is empty or every day is false.
        boolean noRepeats = true;
        // A List is always a Collection, so only emptiness matters here.
        if (!(repeats instanceof Collection) || !repeats.isEmpty()) {
            Iterator<n.f<Weekday, Boolean>> it = repeats.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().second.booleanValue()) {
                    noRepeats = false;
                    break;
                }
            }
        }
        // Alarms without repeat days are disabled before syncing.
        if (noRepeats) {
            // Sets enabled to false for this alarmId, with errors going to
            // DiscardRingtoneErrorConsumer.
            l.b.b completable = l.b.b.b(new AlarmEnabledUpdater(ringingViewModel.updateAlarmEnabledUsecase, alarm.alarmId, false));
            ringingViewModel.disposables.c(completable.k(l.b.e0.a.c).i(new ActionRunnable(onDone), DiscardRingtoneErrorConsumer.INSTANCE));
        } else {
            // Repeating alarms stay enabled, and the sync runs at once.
            onDone.invoke();
        }
        return n.l_2.a;
    }
}
