/*
 * A click listener that calls finish on the InterstitialAdDialog it was built with, whichever view
 * was clicked; the dialog reference is fixed at construction.
 */
package app.interstitial.dialog.ui;

import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.interstitial.dialog.InterstitialAdDialog;

public class DialogFinishClickListener implements View.OnClickListener {
    public final InterstitialAdDialog dialog;

    public DialogFinishClickListener(InterstitialAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.finish();
    }
}
