/*
 * Adds two native creatives to a creative pool. Each nested configurer reaches back through this
 * object's adBuilder to change the ad's id and name, leaving the creative builder it receives
 * untouched.
 */
package app.mock.sample;

import com.zenvitec.lib.mock.builder.AdBuilder;
import com.zenvitec.lib.mock.builder.CreativePool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreativePoolConfigurer extends Lambda<Unit> implements Function1<CreativePool, Unit> {
    /**
     * The ad whose pool is being filled, handed in by VideoAdConfigurer so the nested creative
     * configurers can reach it.
     */
    public final AdBuilder adBuilder;

    public CreativePoolConfigurer(AdBuilder adBuilder) {
        super(1);
        this.adBuilder = adBuilder;
    }

    @Override
    public Unit invoke(CreativePool creativePool) {
        if (creativePool != null) {
            creativePool.creativeNative(new FirstNativeCreativeConfigurer(this));
            creativePool.creativeNative(new SecondNativeCreativeConfigurer(this));
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(creativePool, "$receiver");
        throw null;
    }
}
