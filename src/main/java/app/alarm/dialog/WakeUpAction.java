package app.alarm.dialog;

import com.rentanex.arise.presentation.viewmodel.RingingViewModel;
import com.rentanex.arise.presentation.viewmodel.WakeUpNavigationViewModel;

import app.alarm.presentation.wiring.RingingAlarmCheck;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs only while attached to an activity. It stops the ringing alarm and then marks the wake-up
 * flow as AWAKENED.
 */
public final class WakeUpAction extends Lambda<Unit> implements Function0<Unit> {

    public final RingingFragment fragment;

    public WakeUpAction(RingingFragment ringingFragment) {
        super(0);
        this.fragment = ringingFragment;
    }

    @Override
    public Unit invoke() {
        if (this.fragment.getActivity() != null) {
            RingingViewModel ringingModelOf = RingingFragment.ringingModelOf(this.fragment);
            ringingModelOf.stopAlarmUsecase.stopAlarm();
            long alarmId = ringingModelOf.alarmId;
            // An alarmId of 0 skips observing, but AWAKENED is still posted.
            if (alarmId != 0 && alarmId != 0) {
                ringingModelOf.observeAlarm(alarmId, new RingingAlarmCheck(ringingModelOf));
            }
            WakeUpNavigationViewModel wakeUpNavigationViewModel = (WakeUpNavigationViewModel) this.fragment.wakeUpNavModel.getValue();
            wakeUpNavigationViewModel.state.setValue(WakeUpNavigationViewModel.Destination.AWAKENED);
        }
        return Unit.INSTANCE;
    }
}
