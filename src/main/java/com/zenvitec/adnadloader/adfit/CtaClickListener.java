/*
 * Forwards a click on the call-to-action to the title view, so that view's click handling runs as
 * if the title itself were tapped.
 */
package com.zenvitec.adnadloader.adfit;

import android.view.View;

import com.zenvitec.adnadloader.AdnViewBinder;

/**
 * The CTA is not one of the views AdFit watches: a CTA click is passed to the title view, which
 * AdFit handles as the ad's click.
 */
public final class CtaClickListener implements View.OnClickListener {
    public final AdnViewBinder viewBinder;

    public CtaClickListener(AdnViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public void onClick(View v) {
        // performClick also plays the click sound and sends the accessibility event, as a real tap
        // would.
        viewBinder.getTitleTextView().performClick();
    }
}
