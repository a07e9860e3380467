package app.media.image;

import com.zenvitec.buzzad.benefit.nativead.R;
import com.zenvitec.buzzad.benefit.presentation.media.MediaImageView;
import com.zenvitec.imageloader.Options;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Image option block for the crop loader: the same placeholder drawable for loading, error and
 * empty URL, plus the crop processor held by mediaImage.
 */
public final class CropImageOptionsSetter extends Lambda<Unit> implements Function1<Options.ImageOptions, Unit> {
    public final MediaImageView.CropImageLoader mediaImage;

    public CropImageOptionsSetter(MediaImageView.CropImageLoader mediaImage) {
        super(1);
        this.mediaImage = mediaImage;
    }

    @Override
    public Unit invoke(Options.ImageOptions imageOptions) {
        applyOptions(imageOptions);
        return Unit.INSTANCE;
    }

    public void applyOptions(Options.ImageOptions imageOptions) {
        imageOptions.setLoadingImageResourceId(R.drawable.bz_ic_placeholder);
        imageOptions.setErrorImageResourceId(R.drawable.bz_ic_placeholder);
        imageOptions.setEmptyUrlImageResourceId(R.drawable.bz_ic_placeholder);
        // The processor comes from mediaImage at call time, so each invocation uses that loader's
        // current processor. The key is a fixed string, so every instance reports the same
        // processor identity.
        imageOptions.setBitmapProcessor(this.mediaImage.cropSource.processor);
        imageOptions.setBitmapProcessorKey("com.zenvitec.buzzad.benefit.presentation.media.CROP_IMAGE");
    }
}
