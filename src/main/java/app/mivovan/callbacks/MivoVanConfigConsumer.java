/*
 * Stores a loaded BuzzAdPointConfig in the activity's pointConfig field and only then calls
 * applyAppConfig, so the config is in place before it is applied.
 */
package app.mivovan.callbacks;

import com.zenvitec.buzzad.benefit.core.point.BuzzAdPointConfig;
import com.zenvitec.buzzad.benefit.presentation.mivovan.MivoVanActivity;

import io.reactivex.functions.Consumer;

public final class MivoVanConfigConsumer<T> implements Consumer<BuzzAdPointConfig> {
    public final MivoVanActivity activity;

    public MivoVanConfigConsumer(MivoVanActivity mivoVanActivity) {
        this.activity = mivoVanActivity;
    }

    @Override
    public void accept(BuzzAdPointConfig buzzAdPointConfig) {
        this.activity.pointConfig = buzzAdPointConfig;
        MivoVanActivity.applyAppConfig(this.activity);
    }
}
