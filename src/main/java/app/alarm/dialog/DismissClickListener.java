package app.alarm.dialog;

import android.view.View;

/**
 * Each tap passes TRUE to showDrawOverPermissionDialog of the owner's main view model.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final MainFragment owner;

    @Override
    public final void onClick(View view) {
        MainFragment.mainViewModelOf(owner).showDrawOverPermissionDialog.setValue(Boolean.TRUE);
    }

    public DismissClickListener(MainFragment mainFragment) {
        owner = mainFragment;
    }
}
