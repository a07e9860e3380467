package app.alarm.dialog;

import com.rentanex.arise.presentation.viewmodel.MainViewModel;

import app.alarm.model.Alarm;
import app.alarm.presentation.wiring.AlarmToggleAction;
import app.alarm.presentation.wiring.DiscardMainErrorConsumer;
import app.domain.usecase.UpdateAlarmEnabledOnSubscribe;
import app.domain.usecase.UpdateAlarmEnabledUsecase;

/**
 * Its kind selects the action and must match the order used in MainFragment. Kinds other than 0, 1
 * and 2 throw.
 */
public final class AlarmActionConsumer<T> implements l.b.b0.d {

    public final int kind;
    public final Object fragment;

    public AlarmActionConsumer(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        int ordinal = this.kind;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // An unknown kind always ends by throwing.
                    throw null;
                }
                Alarm alarm = (Alarm) obj;
                MainViewModel mainViewModelOf = MainFragment.mainViewModelOf((MainFragment) this.fragment);
                n.p.c.g.b(alarm, "alarm");
                l.b.z.b disposables = mainViewModelOf.disposables;
                UpdateAlarmEnabledUsecase updateAlarmEnabledUsecase = mainViewModelOf.updateAlarmEnabledUsecase;
                long alarmId = alarm.alarmId;
                // Sends the opposite of the current state. For example, an enabled alarm is
                // written as disabled.
                boolean enabled = !alarm.enabled;
                if (updateAlarmEnabledUsecase != null) {
                    l.b.b completable = l.b.b.b(new UpdateAlarmEnabledOnSubscribe(updateAlarmEnabledUsecase, alarmId, enabled));
                    n.p.c.g.b(completable, "Completable.create { emi…Error(error) })\n        }");
                    // The update runs on l.b.e0.a.c. The success or error result comes back on
                    // l.b.y.a.a.a().
                    disposables.c(completable
                        .k(l.b.e0.a.c)
                        .f(l.b.y.a.a.a())
                        .i(new AlarmToggleAction(mainViewModelOf, alarm), DiscardMainErrorConsumer.INSTANCE));
                    return;
                }
                throw null;
            }
            Alarm alarm2 = (Alarm) obj;
            MainViewModel mainViewModelOf2 = MainFragment.mainViewModelOf((MainFragment) this.fragment);
            n.p.c.g.b(alarm2, "alarm");
            mainViewModelOf2.syncing.j(Long.valueOf(alarm2.alarmId));
            return;
        }
        Alarm alarm3 = (Alarm) obj;
        MainViewModel mainViewModelOf3 = MainFragment.mainViewModelOf((MainFragment) this.fragment);
        n.p.c.g.b(alarm3, "alarm");
        long alarmId = alarm3.alarmId;
        mainViewModelOf3.nextAlarmTime.j(Long.valueOf(alarmId));
    }
}
