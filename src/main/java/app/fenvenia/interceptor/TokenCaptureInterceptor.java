/*
 * Lets each request proceed first, then stores the response's Authorization header on the shared
 * client, where AuthHeaderInterceptor reads it for later requests.
 */
package app.fenvenia.interceptor;

import com.zenvitec.buzzad.benefit.fenvenia.data.network.ExternalAuthRetrofitClient;
import com.zenvitec.lib.BuzzLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * [ExternalAuthRetrofitClient] 내에서 사용하는
 * Interceptor, API 응답시 추후 요청에 활용할 수 있도록
 * 토큰을 포획하는 기능을 제공합니다
 */
public final class TokenCaptureInterceptor implements Interceptor {
    public final ExternalAuthRetrofitClient client;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // This is overwritten on every response, so a response without the header resets the token
        // to null and following requests go out without one.
        client.token = response.header("Authorization");
        if (client.token != null) {
            BuzzLog.Companion.d("FenveNiaRetrofitClient", "FenveNia Session Token received");
        }
        return response;
    }

    public TokenCaptureInterceptor(ExternalAuthRetrofitClient client) {
        this.client = client;
    }
}
