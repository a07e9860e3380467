package app.mivovan.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.presentation.mivovan.MivoVanActivity;
import com.zenvitec.buzzad.benefit.presentation.mivovan.MivoVanLayout;

import java.util.Arrays;

public final class MivoVanProgressRunnable implements Runnable {
    public final int points;
    public final MivoVanPointsConsumer consumer;

    public MivoVanProgressRunnable(MivoVanPointsConsumer consumer, int points) {
        this.consumer = consumer;
        this.points = points;
    }

    @Override
    public final void run() {
        // Points wrap at the minimum redeem amount, which must be non-zero. For example, a minimum
        // of 10 and 23 points give 3 active points and 7 remaining; an exact multiple gives
        // 0.
        int activePoints = this.points % MivoVanActivity.getPointConfig(this.consumer.activity).getMinRedeemAmount();
        ((MivoVanLayout) this.consumer.activity.findCachedViewById(R.id.mivoVanLayout)).markPointsActive(activePoints);
        TextView textView = (TextView) this.consumer.activity.findCachedViewById(R.id.mivoVanDescription);
        // Unlike the init step, the pattern comes from the stored description string, because the
        // view's text is already formatted.
        String format = String.format(MivoVanActivity.getDescriptionString(this.consumer.activity), Arrays.copyOf(new Object[]{Integer.valueOf(MivoVanActivity.getPointConfig(this.consumer.activity).getMinRedeemAmount() - activePoints)}, 1));
        textView.setText(format);
        // The points layout is shown and the progress bar hidden only once real progress is known.
        LinearLayout mivoVanLayout = (MivoVanLayout) this.consumer.activity.findCachedViewById(R.id.mivoVanLayout);
        mivoVanLayout.setVisibility(View.VISIBLE);
        ProgressBar progressBar = (ProgressBar) this.consumer.activity.findCachedViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }
}
