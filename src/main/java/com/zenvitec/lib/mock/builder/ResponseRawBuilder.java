/*
 * Assembles a mock ResponseRaw around an AdsResponse, starting from message "mock", code 0 and a
 * default AdsResponse, while adsResponse lets a caller configure a fresh AdsResponseBuilder inside
 * a lambda.
 */
package com.zenvitec.lib.mock.builder;

import com.zenvitec.lib.apiclient.feature.ad.AdsResponse;
import com.zenvitec.lib.apiclient.model.ResponseRaw;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResponseRawBuilder {

    public String message = "mock";
    public int code;
    public AdsResponse result = new AdsResponseBuilder().build();

    /**
     * Each call starts from a new AdsResponseBuilder rather than the current result, runs block on
     * it, then replaces result, so settings from an earlier call are lost.
     */
    public final void adsResponse(Function1<? super AdsResponseBuilder, Unit> block) {
        final AdsResponseBuilder builder = new AdsResponseBuilder();
        block.invoke(builder);
        result = builder.build();
    }

    /**
     * Passes message, code and result in that constructor order; the same result object is handed
     * to every ResponseRaw built until result is replaced.
     */
    public final ResponseRaw<AdsResponse> build() {
        return new ResponseRaw<>(
                message, code, result
        );
    }


    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }


    public final void setCode(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }


}
