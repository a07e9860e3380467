/*
 * Declares the hook that fills an AlarmEditDialog's injected members.
 */
package app.alarm.dialog;

public interface AlarmEditDialogInjector {

    void injectAlarmEditDialog(AlarmEditDialog dialog);
}
