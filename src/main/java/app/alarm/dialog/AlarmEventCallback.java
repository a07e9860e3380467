package app.alarm.dialog;

public interface AlarmEventCallback {

    void onAlarmEvent(AlarmEditDialog dialog);
}
