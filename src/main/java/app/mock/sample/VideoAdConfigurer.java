/*
 * Fills the second mock ad with a call to action, a video creative from VideoCreativeConfigurer
 * and a creative pool. The pool's configurer receives this same adBuilder, so its nested creatives
 * can change the ad's id and name.
 */
package app.mock.sample;

import com.zenvitec.lib.mock.builder.AdBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoAdConfigurer extends Lambda<Unit> implements Function1<AdBuilder, Unit> {
    public static final VideoAdConfigurer INSTANCE = new VideoAdConfigurer();

    @Override
    public Unit invoke(AdBuilder adBuilder) {
        if (adBuilder != null) {
            adBuilder.setCallToAction("Click Me");
            adBuilder.creativeVideo(VideoCreativeConfigurer.INSTANCE);
            // A fresh pool configurer is made per call because it must hold this particular
            // builder.
            adBuilder.creativePool(new CreativePoolConfigurer(adBuilder));
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(adBuilder, "$receiver");
        throw null;
    }

    public VideoAdConfigurer() {
        super(1);
    }
}
