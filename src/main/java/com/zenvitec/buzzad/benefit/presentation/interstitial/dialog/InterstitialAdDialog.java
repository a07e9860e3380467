/*
 * A dialog-styled interstitial host. Its static show passes this class to InterstitialAdHost.show,
 * and it supplies the dialog layout. Its buttons close the screen, open the inquiry, or run the
 * navigate command through the dialog's own listener classes.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.dialog;

import android.content.Context;
import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.interstitial.InterstitialAdConfig;
import com.zenvitec.buzzad.benefit.presentation.interstitial.InterstitialAdHost;
import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.navigation.NavigateCommand;

import app.interstitial.dialog.ui.DialogCommandClickListener;
import app.interstitial.dialog.ui.DialogFinishClickListener;
import app.interstitial.dialog.ui.DialogInquiryClickListener;

/**
 * The interstitial as a dialog: the unit's ads as pages in a centred card.
 */
public class InterstitialAdDialog extends InterstitialAdHost {
    /**
     * Same contract as InterstitialAdHost.show: the config and command are handed to the next
     * screen that is created, and a null command hides the go-to-feed button.
     */
    public static void show(Context context, String unitId, InterstitialAdConfig config, NavigateCommand navigateCommand) {
        show(context, InterstitialAdDialog.class, unitId, config, navigateCommand);
    }

    @Override
    protected int layoutId() {
        return R.layout.bz_interstitial_ad_dialog;
    }

    @Override
    protected void bindButtons(View closeButton, View inquiryButton, View goToFeedButton) {
        // Each listener gets this activity, so it can act on this particular screen.
        closeButton.setOnClickListener(new DialogFinishClickListener(this));
        inquiryButton.setOnClickListener(new DialogInquiryClickListener(this));
        goToFeedButton.setOnClickListener(new DialogCommandClickListener(this));
    }
}
