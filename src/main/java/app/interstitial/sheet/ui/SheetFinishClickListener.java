/*
 * A click listener that calls finish on the InterstitialAdBottomSheet it was built with, whichever
 * view was clicked; the sheet reference is fixed at construction.
 */
package app.interstitial.sheet.ui;

import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet;

public class SheetFinishClickListener implements View.OnClickListener {
    public final InterstitialAdBottomSheet sheet;

    public SheetFinishClickListener(InterstitialAdBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        this.sheet.finish();
    }
}
