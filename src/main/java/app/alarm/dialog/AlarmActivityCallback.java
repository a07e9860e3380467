package app.alarm.dialog;

import com.rentanex.arise.presentation.view.AlarmActivity;

/**
 * Single-method callback that receives the AlarmActivity instance.
 */
public interface AlarmActivityCallback {

    void onAlarmActivity(AlarmActivity activity);
}
