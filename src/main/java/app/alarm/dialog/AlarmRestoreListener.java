/*
 * Handles an undo click by walking from the main view model's restore use case down to the Room
 * DAO. It then runs a RestoreAlarmCallable for the captured id on the IO scheduler. The fragment
 * and id are fixed at construction, so one listener restores one alarm.
 */
package app.alarm.dialog;

import android.view.View;

import com.rentanex.arise.presentation.viewmodel.MainViewModel;

import app.alarm.database.AlarmDaoImpl;
import app.alarm.database.RestoreAlarmCallable;
import app.alarm.datasource.local.RoomAlarmDataSource;
import app.alarm.repository.AlarmRepositoryImpl;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Restores the alarm with the given id when the snackbar's undo button is pressed.
 */
public final class AlarmRestoreListener implements View.OnClickListener {

    public final MainFragment fragment;
    public final long alarmId;

    public AlarmRestoreListener(MainFragment fragment, long alarmId) {
        this.fragment = fragment;
        this.alarmId = alarmId;
    }

    @Override
    public final void onClick(View view) {
        // Static lookup of the fragment's view model, which supplies both the disposables and the
        // repository chain.
        MainViewModel mainViewModelOf = MainFragment.mainViewModelOf(this.fragment);
        long alarmId = this.alarmId;
        CompositeDisposable disposables = mainViewModelOf.disposables;
        // These casts assume the concrete repository and local data source types. Any other
        // implementation fails here with ClassCastException.
        AlarmDaoImpl alarmDao = (AlarmDaoImpl) ((RoomAlarmDataSource) ((AlarmRepositoryImpl) mainViewModelOf.restoreAlarmUsecase.alarmStore)
            .dataSource).database.alarmDao();
        // A null DAO ends the click with a NullPointerException.
        if (alarmDao == null) {
            throw null;
        }
        // Added to the view model's disposables, so the restore is not tied to the fragment's
        // lifetime.
        disposables.add(Completable.fromCallable(new RestoreAlarmCallable(alarmDao, alarmId))
            .subscribeOn(Schedulers.io())
            .subscribe());
    }
}
