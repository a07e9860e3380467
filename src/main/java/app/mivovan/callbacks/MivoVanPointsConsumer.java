/*
 * Receives a point count as any Number and truncates it to an int. It posts a
 * MivoVanProgressRunnable to the activity's UI thread to update the display from that value.
 */
package app.mivovan.callbacks;

import com.zenvitec.buzzad.benefit.presentation.mivovan.MivoVanActivity;

import io.reactivex.functions.Consumer;

public final class MivoVanPointsConsumer<T> implements Consumer<Number> {
    public final MivoVanActivity activity;

    public MivoVanPointsConsumer(MivoVanActivity mivoVanActivity) {
        this.activity = mivoVanActivity;
    }

    @Override
    public void accept(Number points) {
        this.activity.runOnUiThread(new MivoVanProgressRunnable(this, points.intValue()));
    }
}
