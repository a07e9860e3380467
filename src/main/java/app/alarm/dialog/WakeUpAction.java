package app.alarm.dialog;

import com.rentanex.arise.presentation.viewmodel.RingingViewModel;
import com.rentanex.arise.presentation.viewmodel.WakeUpNavigationViewModel;

import app.alarm.presentation.wiring.RingingAlarmCheck;

/**
 * Runs only while attached to an activity. It stops the ringing alarm and then marks the wake-up
 * flow as AWAKENED.
 */
public final class WakeUpAction extends n.p.c.h_2 implements n.p.b.a<n.l_2> {

    public final RingingFragment fragment;

    public WakeUpAction(RingingFragment ringingFragment) {
        super(0);
        this.fragment = ringingFragment;
    }

    @Override
    public Object invoke() {
        if (this.fragment.getActivity() != null) {
            RingingViewModel ringingModelOf = RingingFragment.ringingModelOf(this.fragment);
            ringingModelOf.stopAlarmUsecase.execute();
            long alarmId = ringingModelOf.alarmId;
            // An alarmId of 0 skips observing, but AWAKENED is still posted.
            if (alarmId != 0 && alarmId != 0) {
                ringingModelOf.observeAlarm(alarmId, new RingingAlarmCheck(ringingModelOf));
            }
            WakeUpNavigationViewModel wakeUpNavigationViewModel = (WakeUpNavigationViewModel) this.fragment.wakeUpNavModel.getValue();
            wakeUpNavigationViewModel.state.j(WakeUpNavigationViewModel.State.AWAKENED);
        }
        return n.l_2.a;
    }
}
