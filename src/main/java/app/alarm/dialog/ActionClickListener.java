/*
 * Click handler that asks MainFragment's shared MainViewModel to open a dialog, picking the dialog
 * by the kind given at construction: kind 0 raises showFeedDialog and kind 1 raises
 * showCreateAlarmDialog.
 */
package app.alarm.dialog;

import android.view.View;

import com.rentanex.arise.presentation.viewmodel.MainViewModel;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object fragment;

    public ActionClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // Any other kind reaches throw null and fails with a NullPointerException at click
                // time, not at construction.
                throw null;
            }
            MainViewModel mainViewModel = MainFragment.mainViewModelOf((MainFragment) this.fragment);
            mainViewModel.showCreateAlarmDialog.setValue(Boolean.TRUE);
            return;
        }
        MainViewModel mainViewModel = MainFragment.mainViewModelOf((MainFragment) this.fragment);
        mainViewModel.showFeedDialog.setValue(Boolean.TRUE);
    }
}
