/*
 * Adds two ads to the mock ad list in order: a native ad from AdConfigurer, then a video ad from
 * VideoAdConfigurer. AdsResponseConfigurer applies it to the response.
 */
package app.mock.sample;

import com.zenvitec.lib.mock.builder.Ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdsConfigurer extends Lambda<Unit> implements Function1<Ads, Unit> {
    public static final AdsConfigurer INSTANCE = new AdsConfigurer();

    @Override
    public Unit invoke(Ads ads) {
        if (ads != null) {
            ads.ad(AdConfigurer.INSTANCE);
            ads.ad(VideoAdConfigurer.INSTANCE);
            return Unit.INSTANCE;
        }
        // A null receiver fails the Kotlin parameter check instead of returning.
        Intrinsics.checkParameterIsNotNull(ads, "$receiver");
        throw null;
    }

    public AdsConfigurer() {
        super(1);
    }
}
