package app.alarm.dialog;

import android.view.View;

import com.rentanex.arise.presentation.viewmodel.MainViewModel;

import app.alarm.database2.AlarmDao;
import app.data.db.dao.RestoreAlarmAction;
import app.alarm.repository.AlarmRepositoryImpl;
import app.data.source.local.AlarmLocalDataSource;

/**
 * Restores the alarm with the given id when the snackbar's undo button is pressed.
 */
public final class AlarmDeleteListener implements View.OnClickListener {

    public final MainFragment fragment;
    public final long alarmId;

    public AlarmDeleteListener(MainFragment fragment, long alarmId) {
        this.fragment = fragment;
        this.alarmId = alarmId;
    }

    @Override
    public final void onClick(View view) {
        MainViewModel mainViewModelOf = MainFragment.mainViewModelOf(this.fragment);
        long alarmId = this.alarmId;
        l.b.z.b disposables = mainViewModelOf.disposables;
        // These casts assume the concrete repository and local data source types. Any other
        // implementation fails here with ClassCastException.
        AlarmDao alarmDao = (AlarmDao) ((AlarmLocalDataSource) ((AlarmRepositoryImpl) mainViewModelOf.restoreAlarmUsecase.repository)
            .localDataSource).database.alarmDao();
        if (alarmDao == null) {
            throw null;
        }
        // Added to the view model's disposables, so the restore is not tied to the fragment's
        // lifetime.
        disposables.c(l.b.b.e(new RestoreAlarmAction(alarmDao, alarmId))
            .k(l.b.e0.a.c)
            .g());
    }
}
