/*
 * Routes a Boolean LiveData value to one of three MainActivity helpers, chosen by the dialogType
 * fixed at construction. A false value does nothing. MainActivity creates one instance for each
 * flag, using types 0, 1 and 2.
 */
package com.rentanex.arise.presentation.view;

import androidx.lifecycle.Observer;

/**
 * Opens the screen that belongs to a dialog flag once the flag turns true.
 */
public final class DialogVisibilityObserver<T>
implements Observer {
    @Override
    public final void onChanged(Object value) {
        int i = this.dialogType;
        switch(i) {
            case 0:
                Boolean showFeedDialog = (Boolean) value;
                if(showFeedDialog) {
                    MainActivity.launchWakeUpActivity((MainActivity) this.activity);
                }

                return;
            case 1:
                Boolean showCreateAlarmDialog = (Boolean) value;
                if(showCreateAlarmDialog) {
                    MainActivity.launchCreateAlarm((MainActivity) this.activity);
                }

                return;
            case 2:
                Boolean showDrawOverOtherAppPermissionDialog = (Boolean) value;
                if(showDrawOverOtherAppPermissionDialog) {
                    MainActivity.requestOverlayPermission((MainActivity) this.activity);
                }

                return;
            default:
                throw null;
        }
    }

    /**
     * Selects the branch: 0 opens the wake-up screen, 1 opens alarm creation and 2 requests
     * overlay permission.
     */
    public final int dialogType;
    public final Object activity;

    public DialogVisibilityObserver(int dialogType, Object activity) {
        this.dialogType = dialogType;
        this.activity = activity;
    }
}
