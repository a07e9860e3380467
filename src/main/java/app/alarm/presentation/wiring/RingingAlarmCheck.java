/*
 * Function1 over a domain Alarm that ends by running RingingCheckAction, either at once or as the
 * completion callback of a Completable wrapped in ActionRunnable, so in that branch the reload
 * happens only if the update completes.
 */
package app.alarm.presentation.wiring;

import app.alarm.domain.model.Alarm;
import app.alarm.domain.model.Weekday;
import com.rentanex.arise.presentation.viewmodel.RingingViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import app.alarm.usecase.UpdateAlarmEnabledOnSubscribe;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RingingAlarmCheck extends Lambda<Unit> implements Function1<Alarm, Unit> {
    public final RingingViewModel viewModel;

    public RingingAlarmCheck(RingingViewModel ringingViewModel) {
        // Arity 1 for Kotlin's Lambda base, matching Function1.
        super(1);
        this.viewModel = ringingViewModel;
    }

    @Override
    public Unit invoke(Alarm alarm) {
        RingingViewModel ringingViewModel = this.viewModel;
        RingingCheckAction onDone = new RingingCheckAction(this);
        List<Pair<Weekday, Boolean>> repeats = alarm.repeats;
        boolean noRepeats = true;
        // A List is always a Collection, so this only skips the scan for an empty list, which
        // leaves noRepeats true.
        if (!(repeats instanceof Collection) || !repeats.isEmpty()) {
            Iterator<Pair<Weekday, Boolean>> it = repeats.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().getSecond().booleanValue()) {
                    noRepeats = false;
                    break;
                }
            }
        }
        // Alarms without repeat days are disabled before syncing.
        if (noRepeats) {
            Completable completable = Completable.create(new UpdateAlarmEnabledOnSubscribe(ringingViewModel.updateAlarmEnabledUsecase, alarm.alarmId, false));
            // On error DiscardRingtoneErrorConsumer drops the failure and onDone never runs, so no
            // reload follows a failed update.
            ringingViewModel.disposables.add(completable.subscribeOn(Schedulers.io()).subscribe(new ActionRunnable(onDone), DiscardRingtoneErrorConsumer.INSTANCE));
        } else {
            // Runs synchronously on the caller's thread, unlike the io-scheduled branch above.
            onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
