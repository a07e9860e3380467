/*
 * Function object that sets one placeholder drawable for the loading, error and empty-URL states
 * of image options, with no bitmap processor. It holds no state, so the shared INSTANCE can serve
 * every caller.
 */
package app.video.listeners;

import com.zenvitec.buzzad.benefit.nativead.R;
import com.zenvitec.imageloader.Options;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageOptionsDefaults extends Lambda<Unit> implements Function1<Options.ImageOptions, Unit> {
    public static final ImageOptionsDefaults INSTANCE = new ImageOptionsDefaults();

    public ImageOptionsDefaults() {
        // Arity 1 for the Kotlin Lambda base, matching the single parameter of invoke.
        super(1);
    }

    /**
     * Returns Unit so the object fits wherever a Kotlin (ImageOptions) -> Unit block is expected.
     */
    @Override
    public Unit invoke(Options.ImageOptions imageOptions) {
        applyOptions(imageOptions);
        return Unit.INSTANCE;
    }

    public void applyOptions(Options.ImageOptions imageOptions) {
        imageOptions.setLoadingImageResourceId(R.drawable.bz_ic_placeholder);
        imageOptions.setErrorImageResourceId(R.drawable.bz_ic_placeholder);
        imageOptions.setEmptyUrlImageResourceId(R.drawable.bz_ic_placeholder);
    }
}
