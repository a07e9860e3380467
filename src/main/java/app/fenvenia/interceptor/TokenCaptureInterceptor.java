package app.fenvenia.interceptor;

import com.zenvitec.buzzad.benefit.fenvenia.data.network.ExternalAuthRetrofitClient;
import com.zenvitec.lib.BuzzLog;

import java.io.IOException;

import p.f0;
import p.k0.f.f;
import p.u;

/**
 * [ExternalAuthRetrofitClient] 내에서 사용하는
 * Interceptor, API 응답시 추후 요청에 활용할 수 있도록
 * 토큰을 포획하는 기능을 제공합니다
 */
public final class TokenCaptureInterceptor implements u {
    public final ExternalAuthRetrofitClient client;

    @Override
    public final f0 intercept(u.a chain) throws IOException {
        f realChain = (f) chain;
        f0 response = realChain.a(realChain.f);
        // Every response overwrites the shared token, so a response yielding null clears it and
        // later requests go without Authorization.
        client.token = response.f.c("Authorization");
        // Only the fact that a token arrived is logged, never the token itself.
        if (client.token != null) {
            BuzzLog.Companion.d("FenveNiaRetrofitClient", "FenveNia Session Token received");
        }
        return response;
    }

    public TokenCaptureInterceptor(ExternalAuthRetrofitClient client) {
        this.client = client;
    }
}
