package app.image.config;

import com.zenvitec.imageloader.Config;

import n.p.b.l_2;
import n.p.c.h_2;

/**
 * 이미지 로더 설정 시 내부에서 사용하는 timeout 설정을 제공합니다
 */
public final class TimeoutConfigurer extends h_2 implements l_2<Config.TimeoutConfig, n.l_2> {
    /**
     * Holds no state, so one shared instance is reused.
     */
    public static final TimeoutConfigurer INSTANCE = new TimeoutConfigurer();

    @Override
    public n.l_2 c(Config.TimeoutConfig timeout) {
        // Connect and read use the same limit of 5000.
        timeout.setConnectTimeoutLimit(5000L);
        timeout.setReadTimeoutLimit(5000L);
        return n.l_2.a;
    }

    public TimeoutConfigurer() {
        super(1);
    }
}
