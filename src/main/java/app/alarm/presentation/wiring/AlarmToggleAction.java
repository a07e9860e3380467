package app.alarm.presentation.wiring;

import app.alarm.presentation.model.AlarmItem;
import app.alarm.model.AlarmNotice;
import com.rentanex.arise.presentation.viewmodel.MainViewModel;

/**
 * Emits a notice for the toggled item, so $alarm must hold the state from before the toggle.
 */
public final class AlarmToggleAction implements l.b.b0.a {
    public final MainViewModel viewModel;
    public final AlarmItem $alarm;

    public AlarmToggleAction(MainViewModel mainViewModel, AlarmItem alarm) {
        this.viewModel = mainViewModel;
        this.$alarm = alarm;
    }

    @Override
    public final void run() {
        l.b.f0.b<AlarmNotice> noticeSubject = this.viewModel.noticeSubject;
        // A disabled alarm gives SET, and an enabled one gives UNSET.
        long alarmId = this.$alarm.alarmId;
        // The alarm's state before the toggle decides the notice.
        noticeSubject.a(new AlarmNotice(alarmId, !this.$alarm.enabled ? AlarmNotice.NoticeType.SET : AlarmNotice.NoticeType.UNSET));
    }
}
