package app.alarm.presentation.wiring;

import com.rentanex.arise.presentation.viewmodel.RingingViewModel;

/**
 * Starts the alarm sync and adds it to disposables; RingingAlarmCheck runs this either directly or
 * through ActionRunnable.
 */
public final class RingingCheckAction extends n.p.c.h_2 implements n.p.b.a<n.l_2> {
    public final RingingAlarmCheck parent;

    public RingingCheckAction(RingingAlarmCheck ringingAlarmCheck) {
        super(0);
        this.parent = ringingAlarmCheck;
    }

    @Override
    public n.l_2 invoke() {
        RingingViewModel ringingViewModel = this.parent.viewModel;
        ringingViewModel.disposables.c(ringingViewModel.syncAlarmsUsecase.execute().k(l.b.e0.a.c).g());
        return n.l_2.a;
    }
}
