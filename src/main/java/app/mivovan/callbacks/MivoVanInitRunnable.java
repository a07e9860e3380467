/*
 * Fills in the MivoVan screen from the activity's point config. It sets the layout's total to the
 * minimum redeem amount and formats the description with that same amount. It then asks the
 * activity to check the MivoVan status.
 */
package app.mivovan.callbacks;

import android.widget.TextView;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.presentation.mivovan.MivoVanActivity;
import com.zenvitec.buzzad.benefit.presentation.mivovan.MivoVanLayout;

import java.util.Arrays;

public final class MivoVanInitRunnable implements Runnable {
    public final MivoVanActivity activity;

    public MivoVanInitRunnable(MivoVanActivity mivoVanActivity) {
        this.activity = mivoVanActivity;
    }

    @Override
    public final void run() {
        ((MivoVanLayout) this.activity.findCachedViewById(R.id.mivoVanLayout)).setTotal(this.activity, MivoVanActivity.getPointConfig(this.activity).getMinRedeemAmount());
        TextView textView = (TextView) this.activity.findCachedViewById(R.id.mivoVanDescription);
        // The description's current text serves as the format pattern
        String format = String.format(textView.getText().toString(), Arrays.copyOf(new Object[]{Integer.valueOf(MivoVanActivity.getPointConfig(this.activity).getMinRedeemAmount())}, 1));
        // The pattern is replaced by its result; for example, a description "Need %d" with a
        // minimum of 10 becomes "Need 10".
        textView.setText(format);
        MivoVanActivity.checkMivoVanStatus(this.activity);
    }
}
