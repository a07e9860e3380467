/*
 * Copies the token held by the shared retrofit client into the Authorization header of each
 * outgoing request. The token is read again on every call, so values that TokenCaptureInterceptor
 * later stores on the same client are used.
 */
package app.fenvenia.interceptor;

import com.zenvitec.buzzad.benefit.fenvenia.data.network.ExternalAuthRetrofitClient;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * [ExternalAuthRetrofitClient] 내에서 사용하는
 * Interceptor, API 요청시 인증 세션 유지를 위한 토큰 헤더를 추가하는 기능을 제공합니다
 */
public final class AuthHeaderInterceptor implements Interceptor {
    public final ExternalAuthRetrofitClient client;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String token = client.token;
        if (token != null) {
            builder.header("Authorization", token);
        } else {
            builder.removeHeader("Authorization");
        }
        return chain.proceed(builder.build());
    }

    public AuthHeaderInterceptor(ExternalAuthRetrofitClient client) {
        this.client = client;
    }
}
