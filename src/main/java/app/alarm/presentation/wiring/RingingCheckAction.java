/*
 * Function0 that starts an alarm reload through the RingingViewModel reached via its parent
 * RingingAlarmCheck, which calls it directly or after the enable update completes.
 */
package app.alarm.presentation.wiring;

import com.rentanex.arise.presentation.viewmodel.RingingViewModel;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RingingCheckAction extends Lambda<Unit> implements Function0<Unit> {
    public final RingingAlarmCheck parent;

    public RingingCheckAction(RingingAlarmCheck ringingAlarmCheck) {
        super(0);
        this.parent = ringingAlarmCheck;
    }

    @Override
    public Unit invoke() {
        RingingViewModel ringingViewModel = this.parent.viewModel;
        // Subscribed on the io scheduler with no callbacks, so completion is ignored and any error
        // goes to RxJava's global error handler.
        ringingViewModel.disposables.add(ringingViewModel.syncAlarmsUsecase.loadAlarms().subscribeOn(Schedulers.io()).subscribe());
        return Unit.INSTANCE;
    }
}
