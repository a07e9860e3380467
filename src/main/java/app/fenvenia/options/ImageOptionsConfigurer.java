package app.fenvenia.options;

import com.zenvitec.buzzad.benefit.fenvenia.R;
import com.zenvitec.imageloader.Options;

import n.p.b.l_2;
import n.p.c.h_2;

/**
 * 로딩, 오류, 빈 URL 시 placeholder 이미지를 사용하도록 Image Option을 설정하는 기능을 제공합니다
 */
public final class ImageOptionsConfigurer extends h_2 implements l_2<Options.ImageOptions, n.l_2> {
    /**
     * Holds no state, so one shared instance serves every image.
     */
    public static final ImageOptionsConfigurer INSTANCE = new ImageOptionsConfigurer();

    @Override
    public n.l_2 c(Options.ImageOptions options) {
        // One placeholder for all three cases, so loading, failure and an empty URL look the same.
        options.setLoadingImageResourceId(R.drawable.bz_ic_placeholder);
        options.setErrorImageResourceId(R.drawable.bz_ic_placeholder);
        options.setEmptyUrlImageResourceId(R.drawable.bz_ic_placeholder);
        return n.l_2.a;
    }

    public ImageOptionsConfigurer() {
        super(1);
    }
}
