package app.interstitial.sheet.ui;

import android.view.View;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet;

public class SheetInquiryClickListener implements View.OnClickListener {
    public final InterstitialAdBottomSheet sheet;

    public SheetInquiryClickListener(InterstitialAdBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // The sheet itself serves as the context; unitId is read at click time, not at construction.
        BuzzAdBenefit.getInstance().showInquiryPage(this.sheet, this.sheet.unitId);
    }
}
