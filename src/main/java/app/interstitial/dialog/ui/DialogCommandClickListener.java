package app.interstitial.dialog.ui;

import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.interstitial.dialog.InterstitialAdDialog;
import com.zenvitec.buzzad.benefit.presentation.navigation.NavigateCommand;

public class DialogCommandClickListener implements View.OnClickListener {
    public final InterstitialAdDialog dialog;

    public DialogCommandClickListener(InterstitialAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // navigateCommand is read at click time, not at construction, so a later assignment takes effect; null
        // makes the click do nothing.
        NavigateCommand command = this.dialog.navigateCommand;
        if (command != null) {
            command.execute();
        }
    }
}
