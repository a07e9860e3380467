package app.mivovan.callbacks;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.presentation.mivovan.MivoVanActivity;
import com.zenvitec.buzzad.benefit.presentation.mivovan.MivoVanLayout;

import java.util.Arrays;

public final class MivoVanProgressRunnable implements Runnable {
    public final int $pointIndex;
    public final MivoVanPointsConsumer holder;

    public MivoVanProgressRunnable(MivoVanPointsConsumer mivoVanPointsConsumer, int i) {
        this.holder = mivoVanPointsConsumer;
        this.$pointIndex = i;
    }

    @Override
    public final void run() {
        // Points wrap at the minimum redeem amount, which must be non-zero. For example, a minimum
        // of 10 and an index of 23 give 3 active points and 7 remaining; an exact multiple gives
        // 0.
        int activePoints = this.$pointIndex % MivoVanActivity.getPointConfig(this.holder.activity).getMinRedeemAmount();
        ((MivoVanLayout) this.holder.activity._$_findCachedViewById(R.id.mivoVanLayout)).markPointsActive(activePoints);
        TextView textView = (TextView) this.holder.activity._$_findCachedViewById(R.id.mivoVanDescription);
        // Unlike the init step, the pattern comes from the stored description string, because the
        // view's text is already formatted.
        String format = String.format(MivoVanActivity.getDescriptionString(this.holder.activity), Arrays.copyOf(new Object[]{Integer.valueOf(MivoVanActivity.getPointConfig(this.holder.activity).getMinRedeemAmount() - activePoints)}, 1));
        textView.setText(format);
        // The points layout is shown and the progress bar hidden only once real progress is known;
        // 0 is VISIBLE and 8 is GONE.
        LinearLayout mivoVanLayout = (MivoVanLayout) this.holder.activity._$_findCachedViewById(R.id.mivoVanLayout);
        mivoVanLayout.setVisibility(0);
        ProgressBar progressBar = (ProgressBar) this.holder.activity._$_findCachedViewById(R.id.progressBar);
        progressBar.setVisibility(8);
    }
}
