/*
 * Rx consumer that turns alarm events from MainFragment's adapter into MainViewModel actions,
 * picking the action by the kind given at construction. Kinds 0 and 1 only post the alarm's id to
 * a view model value, while kind 2 runs an update through the view model's use case. Each value is
 * cast to Alarm and the fragment to MainFragment only when accept runs.
 */
package app.alarm.dialog;

import com.rentanex.arise.presentation.viewmodel.MainViewModel;

import app.alarm.model.Alarm;
import app.alarm.presentation.wiring.AlarmToggleAction;
import app.alarm.presentation.wiring.DiscardMainErrorConsumer;
import app.alarm.usecase.UpdateAlarmEnabledOnSubscribe;
import app.alarm.usecase.UpdateAlarmEnabledUseCase;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;

public final class AlarmActionConsumer<T> implements Consumer {

    public final int kind;
    public final Object fragment;

    public AlarmActionConsumer(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // Kinds other than 0, 1 and 2 end in a NullPointerException from throw null.
                    throw null;
                }
                Alarm alarm = (Alarm) value;
                MainViewModel mainViewModel = MainFragment.mainViewModelOf((MainFragment) this.fragment);
                Intrinsics.checkExpressionValueIsNotNull(alarm, "alarm");
                // The toggle subscription goes into the view model's disposables, not the
                // fragment's, so onDestroyView in the fragment does not cancel an update in
                // flight; on completion AlarmToggleAction gets the view model and the original
                // alarm, and errors go to DiscardMainErrorConsumer.
                CompositeDisposable disposables = mainViewModel.disposables;
                UpdateAlarmEnabledUseCase updateAlarmEnabledUsecase = mainViewModel.updateAlarmEnabledUsecase;
                long alarmId = alarm.id;
                // The requested state is the inverse of the current one: an alarm with enabled
                // true is sent with false, and one with false is sent with true.
                boolean enabled = !alarm.enabled;
                if (updateAlarmEnabledUsecase != null) {
                    // Completable.create defers the work, so the use case runs only once the chain
                    // below is subscribed.
                    Completable completable = Completable.create(new UpdateAlarmEnabledOnSubscribe(updateAlarmEnabledUsecase, alarmId, enabled));
                    Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.create { emi…Error(error) })\n        }");
                    // The update runs on Schedulers.io(). The success or error result comes back on
                    // AndroidSchedulers.mainThread().
                    disposables.add(completable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AlarmToggleAction(mainViewModel, alarm), DiscardMainErrorConsumer.INSTANCE));
                    return;
                }
                // A null updateAlarmEnabledUsecase ends here in a NullPointerException without any
                // update.
                throw null;
            }
            Alarm alarm = (Alarm) value;
            MainViewModel mainViewModel = MainFragment.mainViewModelOf((MainFragment) this.fragment);
            Intrinsics.checkExpressionValueIsNotNull(alarm, "alarm");
            mainViewModel.alarmIdToDelete.setValue(Long.valueOf(alarm.id));
            return;
        }
        Alarm alarm = (Alarm) value;
        MainViewModel mainViewModel = MainFragment.mainViewModelOf((MainFragment) this.fragment);
        Intrinsics.checkExpressionValueIsNotNull(alarm, "alarm");
        long alarmId = alarm.id;
        mainViewModel.alarmIdToUpdate.setValue(Long.valueOf(alarmId));
    }
}
