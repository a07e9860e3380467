/*
 * A bottom-sheet interstitial host. Its static show passes this class to InterstitialAdHost.show,
 * and it supplies the bottom-sheet layout. Its close, inquiry and go-to-feed buttons are wired to
 * the sheet's own listener classes, each built with this activity.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.sheet;

import android.content.Context;
import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.interstitial.InterstitialAdConfig;
import com.zenvitec.buzzad.benefit.presentation.interstitial.InterstitialAdHost;
import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.navigation.NavigateCommand;

import app.interstitial.sheet.ui.SheetCommandClickListener;
import app.interstitial.sheet.ui.SheetFinishClickListener;
import app.interstitial.sheet.ui.SheetInquiryClickListener;

/**
 * The interstitial as a bottom sheet: the unit's ads as pages in a sheet at the bottom of the screen.
 */
public class InterstitialAdBottomSheet extends InterstitialAdHost {
    /**
     * Same contract as InterstitialAdHost.show: the config and command go to the next screen
     * created, and a null command hides the go-to-feed button.
     */
    public static void show(Context context, String unitId, InterstitialAdConfig config, NavigateCommand navigateCommand) {
        show(context, InterstitialAdBottomSheet.class, unitId, config, navigateCommand);
    }

    @Override
    protected int layoutId() {
        return R.layout.bz_interstitial_ad_bottom_sheet;
    }

    @Override
    protected void bindButtons(View closeButton, View inquiryButton, View goToFeedButton) {
        // The listeners are sheet-specific counterparts of the dialog's; each gets this activity
        // to act on.
        closeButton.setOnClickListener(new SheetFinishClickListener(this));
        inquiryButton.setOnClickListener(new SheetInquiryClickListener(this));
        goToFeedButton.setOnClickListener(new SheetCommandClickListener(this));
    }
}
