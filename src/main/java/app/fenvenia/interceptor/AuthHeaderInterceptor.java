package app.fenvenia.interceptor;

import com.zenvitec.buzzad.benefit.fenvenia.data.network.ExternalAuthRetrofitClient;

import java.io.IOException;

import p.a0;
import p.f0;
import p.k0.f.f;
import p.u;

/**
 * [ExternalAuthRetrofitClient] 내에서 사용하는
 * Interceptor, API 요청시 인증 세션 유지를 위한 토큰 헤더를 추가하는 기능을 제공합니다
 */
public final class AuthHeaderInterceptor implements u {
    public final ExternalAuthRetrofitClient client;

    /**
     * The token is read on every request, so a token captured from one response is sent from the
     * next request on.
     */
    @Override
    public final f0 intercept(u.a chain) throws IOException {
        f realChain = (f) chain;
        a0 request = realChain.f;
        a0.a builder = new a0.a(request);
        builder.d(client.apiUrl);
        String token = client.token;
        // With no token, the Authorization header is dropped instead of being sent empty.
        if (token != null) {
            builder.c("Authorization", token);
        } else {
            builder.c.e("Authorization");
        }
        builder.e(request.b, request.d_4);
        return realChain.b(builder.a(), realChain.b, realChain.c, realChain.d);
    }

    public AuthHeaderInterceptor(ExternalAuthRetrofitClient client) {
        this.client = client;
    }
}
