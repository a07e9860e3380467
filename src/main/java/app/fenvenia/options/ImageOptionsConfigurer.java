/*
 * Sets the image loader's per-image options so that one placeholder drawable is shown while
 * loading, on error and for an empty URL. The options are changed in place and Unit is returned,
 * and the stateless INSTANCE can be shared.
 */
package app.fenvenia.options;

import com.zenvitec.buzzad.benefit.fenvenia.R;
import com.zenvitec.imageloader.Options;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 로딩, 오류, 빈 URL 시 placeholder 이미지를 사용하도록 Image Option을 설정하는 기능을 제공합니다
 */
public final class ImageOptionsConfigurer extends Lambda<Unit> implements Function1<Options.ImageOptions, Unit> {
    public static final ImageOptionsConfigurer INSTANCE = new ImageOptionsConfigurer();

    @Override
    public Unit invoke(Options.ImageOptions options) {
        options.setLoadingImageResourceId(R.drawable.bz_ic_placeholder);
        options.setErrorImageResourceId(R.drawable.bz_ic_placeholder);
        options.setEmptyUrlImageResourceId(R.drawable.bz_ic_placeholder);
        return Unit.INSTANCE;
    }

    public ImageOptionsConfigurer() {
        super(1);
    }
}
