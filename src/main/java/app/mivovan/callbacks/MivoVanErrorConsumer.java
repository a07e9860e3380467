/*
 * Handles a Throwable by ignoring it and marking zero points active in the activity's
 * MivoVanLayout, so a failure leaves the points display with nothing highlighted.
 */
package app.mivovan.callbacks;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.presentation.mivovan.MivoVanActivity;
import com.zenvitec.buzzad.benefit.presentation.mivovan.MivoVanLayout;

import io.reactivex.functions.Consumer;

public final class MivoVanErrorConsumer<T> implements Consumer<Throwable> {
    public final MivoVanActivity activity;

    public MivoVanErrorConsumer(MivoVanActivity mivoVanActivity) {
        this.activity = mivoVanActivity;
    }

    @Override
    public void accept(Throwable error) {
        ((MivoVanLayout) this.activity.findCachedViewById(R.id.mivoVanLayout)).markPointsActive(0);
    }
}
