/*
 * Click listener that finishes the given MivoVanActivity whenever the view it is attached to is
 * tapped.
 */
package app.mivovan.callbacks;

import android.view.View;

import com.zenvitec.buzzad.benefit.presentation.mivovan.MivoVanActivity;

public final class MivoVanCloseClickListener implements View.OnClickListener {
    public final MivoVanActivity activity;

    public MivoVanCloseClickListener(MivoVanActivity mivoVanActivity) {
        this.activity = mivoVanActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
