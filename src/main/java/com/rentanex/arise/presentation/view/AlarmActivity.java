/*
 * Shares one AlarmViewModel with AlarmEditDialog: the dialog writes requests into the view model's
 * LiveData, and this activity answers them. On first creation it chooses create or edit mode from
 * the intent, starts the matching load and shows the dialog. Every Rx subscription is added to the
 * view model's disposables, so it is tied to the view model rather than to this activity instance.
 * The picker's answer comes back through onActivityResult and is applied with resetRingtone.
 */
package com.rentanex.arise.presentation.view;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentanex.arise.presentation.viewmodel.AlarmViewModel;

import app.alarm.data.repository.RingtoneRepositoryImpl;
import app.alarm.dialog.AlarmActivityBase;
import app.alarm.dialog.AlarmEditDialog;
import app.alarm.model.AlarmAction;
import app.alarm.model.Ringtone;
import app.alarm.presentation.wiring.DefaultRingtoneConsumer;
import app.alarm.presentation.wiring.AlarmUpdateObserver;
import app.alarm.presentation.wiring.DiscardLoadErrorConsumer;
import app.alarm.presentation.wiring.DiscardRingtoneErrorConsumer;
import app.alarm.repository.AlarmRepositoryImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Hosts AlarmEditDialog for one alarm. Without the KEY_ALARM_ID extra it creates a new alarm with
 * the default ringtone; with it, it loads that alarm for editing. It answers the view model's
 * picker request with the system ringtone picker and returns the alarm id and the close action
 * (an AlarmAction name) to MainActivity.
 */
public final class AlarmActivity extends AlarmActivityBase {

    /**
     * Used both as the incoming extra and as the result extra. Only the presence of the extra, not
     * its value, chooses between create and edit mode.
     */
    public static final String KEY_ALARM_ID = "com.rentanex.arise.presentation.view.AlarmActivity.KEY_ALARM_ID";

    /**
     * Carries AlarmAction.name() as a string, so renaming a constant changes what the receiver
     * gets.
     */
    public static final String KEY_ALARM_CLOSE_RESULT = "com.rentanex.arise.presentation.view.AlarmActivity.KEY_ALARM_CLOSE_RESULT";

    /**
     * onActivityResult ignores every result whose request code differs from this one.
     */
    public static final int REQUEST_RINGTONE = 300;

    public FirebaseAnalytics firebaseAnalytics;

    public AlarmViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's store and default factory, the same instance the dialog's
        // activityViewModels() returns.
        viewModel = new ViewModelProvider(this).get(AlarmViewModel.class);

        viewModel.pickRingtone.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean pickRingtone) {
                // Boolean.TRUE.equals treats null and false alike, so only an explicit true opens
                // the picker.
                if (Boolean.TRUE.equals(pickRingtone)) {
                    showRingtonePicker();
                }
            }
        });
        // Registered before the dialog's own observer, so the result is set before the dialog
        // finishes this activity.
        viewModel.closeResult.observe(this, new Observer<AlarmAction>() {
            @Override
            public void onChanged(AlarmAction action) {
                Intent data = new Intent();
                data.putExtra(KEY_ALARM_ID, viewModel.alarmId);
                data.putExtra(KEY_ALARM_CLOSE_RESULT, action.name());
                // Set on every change of closeResult, so the last action before the activity
                // finishes is the one returned.
                setResult(RESULT_OK, data);
            }
        });

        // A recreated activity keeps its view model and its restored dialog.
        if (savedInstanceState == null) {
            // The 0 default never matters. The create branch does not use it, and in the edit
            // branch the extra exists, so its stored value is read.
            long alarmId = getIntent().getLongExtra(KEY_ALARM_ID, 0L);
            if (!getIntent().hasExtra(KEY_ALARM_ID)) {
                viewModel.editMode.setValue(AlarmViewModel.EditMode.CREATE);
                RingtoneRepositoryImpl ringtones = (RingtoneRepositoryImpl) viewModel.getDefaultRingtoneUsecase.ringtoneRepository;
                // The lookup runs on the io scheduler and the result is delivered on the main
                // thread, where DefaultRingtoneConsumer may set LiveData.
                viewModel.disposables.add(ringtones.getDefaultRingtone()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultRingtoneConsumer<>(viewModel), DiscardRingtoneErrorConsumer.INSTANCE));
            } else {
                // Set before the load, so the closeResult observer reports this id.
                viewModel.alarmId = alarmId;
                viewModel.editMode.setValue(AlarmViewModel.EditMode.EDIT);
                // AlarmUpdateObserver fills the view model with the stored alarm and its ringtone.
                viewModel.disposables.add(((AlarmRepositoryImpl) viewModel.getAlarmUsecase.alarmStore).getAlarm(alarmId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AlarmUpdateObserver<>(viewModel), DiscardLoadErrorConsumer.INSTANCE));
            }
            // Shown only on first creation. After recreation the fragment manager restores the
            // dialog, and a second show would stack another one.
            new AlarmEditDialog().show(getSupportFragmentManager(), "alarm_edit_dialog");
        }
    }

    public final void showRingtonePicker() {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
        // Hides the silent choice, while the alarm type limits the list to alarm sounds.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
        Ringtone current = viewModel.ringtone.getValue();
        if (current != null) {
            // Preselects the current ringtone; without a value, the picker opens with nothing
            // selected.
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(current.uri));
        }
        startActivityForResult(intent, REQUEST_RINGTONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_RINGTONE) {
            return;
        }
        // A cancelled pick, or a failed title lookup, keeps the current ringtone.
        Ringtone current = viewModel.ringtone.getValue();
        // A cancelled pick, missing data or a missing extra all yield null here.
        Uri uri = resultCode == RESULT_OK && data != null
            ? (Uri) data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) : null;
        if (uri == null) {
            viewModel.resetRingtone(current);
            return;
        }
        RingtoneRepositoryImpl ringtones = (RingtoneRepositoryImpl) viewModel.getRingtoneUsecase.ringtoneRepository;
        // The picked ringtone is converted to the model type. On error, the value captured before
        // the lookup is restored.
        viewModel.disposables.add(ringtones.getRingtone(uri)
            .subscribe(ringtone -> viewModel.resetRingtone(new Ringtone(ringtone.uri, ringtone.name)),
                error -> viewModel.resetRingtone(current)));
    }
}
