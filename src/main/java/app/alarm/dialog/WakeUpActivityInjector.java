/*
 * Entry point the activity component implements to inject a WakeUpActivity.
 */
package app.alarm.dialog;

import com.rentanex.arise.presentation.view.WakeUpActivity;

public interface WakeUpActivityInjector
{
    void inject(final WakeUpActivity activity);
}
