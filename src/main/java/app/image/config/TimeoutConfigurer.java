/*
 * Sets both the connect and the read timeout limits of the image loader to 5000, in place, and
 * returns Unit. The stateless INSTANCE is shared by every ImageLoaderConfigurer call.
 */
package app.image.config;

import com.zenvitec.imageloader.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 이미지 로더 설정 시 내부에서 사용하는 timeout 설정을 제공합니다
 */
public final class TimeoutConfigurer extends Lambda<Unit> implements Function1<Config.TimeoutConfig, Unit> {
    public static final TimeoutConfigurer INSTANCE = new TimeoutConfigurer();

    @Override
    public Unit invoke(Config.TimeoutConfig timeout) {
        timeout.setConnectTimeoutLimit(5000L);
        timeout.setReadTimeoutLimit(5000L);
        return Unit.INSTANCE;
    }

    public TimeoutConfigurer() {
        super(1);
    }
}
