/*
 * A click listener that opens the inquiry page through the BuzzAdBenefit singleton with the
 * context and inquiryId fixed at construction; the clicked view is ignored.
 */
package app.inquiry.click;

import android.content.Context;
import android.view.View;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;

public class InquiryClickListener implements View.OnClickListener {
    public final Context context;
    public final String inquiryId;

    public InquiryClickListener(Context context, String inquiryId) {
        this.context = context;
        this.inquiryId = inquiryId;
    }

    @Override
    public void onClick(View v) {
        BuzzAdBenefit.getInstance().showInquiryPage(context, this.inquiryId);
    }
}
