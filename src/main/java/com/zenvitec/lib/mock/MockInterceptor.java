/*
 * OkHttp interceptor built from a list of mock configs whose intercept never proceeds with the
 * request, so every call ends in an exception. The exception from either branch is passed through
 * sneakyThrow, which lets a checked IllegalAccessException leave a method that declares none.
 */
package com.zenvitec.lib.mock;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class MockInterceptor implements Interceptor {
    public final List<MockConfig> mockConfigs;

    public MockInterceptor(List<MockConfig> mockConfigs) {
        if (mockConfigs != null) {
            this.mockConfigs = mockConfigs;
        } else {
            Intrinsics.checkParameterIsNotNull(mockConfigs, "mockConfigs");
            throw null;
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            if (chain != null) {
                // The chain is cast to RealInterceptorChain, so another chain type fails here with
                // ClassCastException; the request URL is read and checked non-null before the
                // throw.
                Intrinsics.checkExpressionValueIsNotNull(((RealInterceptorChain) chain).request().url().uri().toString(), "chain.request().url().uri().toString()");
                throw new IllegalAccessException("MockInterceptor must be used on debug environment.");
            }
            Intrinsics.checkParameterIsNotNull(chain, "chain");
            throw null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
