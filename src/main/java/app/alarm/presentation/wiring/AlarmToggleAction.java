package app.alarm.presentation.wiring;

import app.alarm.model.AlarmNotice;
import com.rentanex.arise.presentation.viewmodel.MainViewModel;
import app.alarm.model.Alarm;
import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;

/**
 * Emits a notice for the toggled item, so alarm must hold the state from before the toggle.
 */
public final class AlarmToggleAction implements Action {
    public final MainViewModel viewModel;
    public final Alarm alarm;

    public AlarmToggleAction(MainViewModel mainViewModel, Alarm alarm) {
        this.viewModel = mainViewModel;
        this.alarm = alarm;
    }

    @Override
    public final void run() {
        PublishSubject<AlarmNotice> noticeSubject = this.viewModel.noticeSubject;
        // A disabled alarm gives SET, and an enabled one gives UNSET.
        long alarmId = this.alarm.id;
        // The alarm's state before the toggle decides the notice.
        noticeSubject.onNext(new AlarmNotice(alarmId, !this.alarm.enabled ? AlarmNotice.NoticeType.SET : AlarmNotice.NoticeType.UNSET));
    }
}
