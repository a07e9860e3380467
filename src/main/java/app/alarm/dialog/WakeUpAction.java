/*
 * Callback that, while the RingingFragment is attached, stops the ringing alarm through the
 * ringing view model, starts observing that alarm with a RingingAlarmCheck when an id is set, and
 * moves wake-up navigation to AWAKENED.
 */
package app.alarm.dialog;

import com.rentanex.arise.presentation.viewmodel.RingingViewModel;
import com.rentanex.arise.presentation.viewmodel.WakeUpNavigationViewModel;

import app.alarm.presentation.wiring.RingingAlarmCheck;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WakeUpAction extends Lambda<Unit> implements Function0<Unit> {

    public final RingingFragment fragment;

    public WakeUpAction(RingingFragment ringingFragment) {
        super(0);
        this.fragment = ringingFragment;
    }

    @Override
    public Unit invoke() {
        // With no activity, none of these steps run and the call only returns Unit.
        if (this.fragment.getActivity() != null) {
            RingingViewModel ringingViewModel = RingingFragment.ringingModelOf(this.fragment);
            ringingViewModel.stopAlarmUsecase.stopAlarm();
            long alarmId = ringingViewModel.alarmId;
            // An alarmId of 0 skips observeAlarm, but stopping the alarm and the navigation change
            // still happen.
            if (alarmId != 0) {
                ringingViewModel.observeAlarm(alarmId, new RingingAlarmCheck(ringingViewModel));
            }
            WakeUpNavigationViewModel wakeUpNavigationViewModel = (WakeUpNavigationViewModel) this.fragment.wakeUpNavModel.getValue();
            wakeUpNavigationViewModel.state.setValue(WakeUpNavigationViewModel.Destination.AWAKENED);
        }
        return Unit.INSTANCE;
    }
}
