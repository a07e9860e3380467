package app.interstitial.dialog.ui;

import android.view.View;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.presentation.interstitial.dialog.InterstitialAdDialog;

public class DialogInquiryClickListener implements View.OnClickListener {
    public final InterstitialAdDialog dialog;

    public DialogInquiryClickListener(InterstitialAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog itself serves as the context; unitId is read at click time, not at construction.
        BuzzAdBenefit.getInstance().showInquiryPage(this.dialog, this.dialog.unitId);
    }
}
