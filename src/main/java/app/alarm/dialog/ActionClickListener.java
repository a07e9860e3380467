package app.alarm.dialog;

import android.view.View;

import com.rentanex.arise.presentation.viewmodel.MainViewModel;

/**
 * Kind 0 is the feed button and kind 1 is the FAB. Any other kind throws on click.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object fragment;

    public ActionClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int ordinal = this.kind;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw null;
            }
            MainViewModel mainViewModelOf = MainFragment.mainViewModelOf((MainFragment) this.fragment);
            mainViewModelOf.showCreateAlarmDialog.setValue(Boolean.TRUE);
            return;
        }
        MainViewModel mainViewModelOf2 = MainFragment.mainViewModelOf((MainFragment) this.fragment);
        mainViewModelOf2.showFeedDialog.setValue(Boolean.TRUE);
    }
}
