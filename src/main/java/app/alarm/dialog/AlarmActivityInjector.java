/*
 * Declares the method that fills an AlarmActivity's injected members.
 */
package app.alarm.dialog;

import com.rentanex.arise.presentation.view.AlarmActivity;

/**
 * Member injection entry point for AlarmActivity.
 */
public interface AlarmActivityInjector {

    void inject(AlarmActivity activity);
}
