/*
 * Error handler that logs the Throwable under the "MivoVanActivity" tag with an empty message,
 * then finishes the activity, so any error it receives closes the screen.
 */
package app.mivovan.callbacks;

import com.zenvitec.buzzad.benefit.presentation.mivovan.MivoVanActivity;
import com.zenvitec.lib.BuzzLog;

import io.reactivex.functions.Consumer;

public final class MivoVanFinishOnErrorConsumer<T> implements Consumer<Throwable> {
    public final MivoVanActivity activity;

    public MivoVanFinishOnErrorConsumer(MivoVanActivity mivoVanActivity) {
        this.activity = mivoVanActivity;
    }

    @Override
    public void accept(Throwable error) {
        BuzzLog.Companion.e("MivoVanActivity", "", error);
        this.activity.finish();
    }
}
