/*
 * Asks a conversion-check URL with a GET whether a conversion happened and reports the answer
 * through an optional listener. The JSON body counts as converted only when its result member is
 * true, and any other body or a Volley error goes to onFailure. Headers come from the shared core
 * on each call, and the URL is checked for null before the request is built.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.Gson;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ConversionCheckRequest extends StringRequest {

    public interface ConversionCheckRequestListener {
        void onSuccess();
        void onFailure(Exception e);
    }

    public ConversionCheckRequest(String conversionCheckUrl, final ConversionCheckRequestListener callback) {
        // The URL check runs as an argument of super, the only place code can run before the
        // superclass constructor.
        super(validateUrl(conversionCheckUrl),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Each response is parsed into a tree with a new Gson instance: {"result":
                        // true} leads to onSuccess, while {"result": false} or {} leads to
                        // onFailure with a "Not converted" exception.
                        JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);

                        // Converted only when the "result" member is present and true
                        if (jsonObject.get("result") != null) {
                            JsonPrimitive result = (JsonPrimitive) jsonObject.get("result");
                            Intrinsics.checkExpressionValueIsNotNull(result, "jsonObject.get(\"result\")");
                            if (result.getAsBoolean()) {
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                                // Returning here keeps the failure call below from also firing
                                // after a success.
                                return;
                            }
                        }
                        if (callback != null) {
                            callback.onFailure(new RuntimeException("Not converted"));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public final void onErrorResponse(VolleyError error) {
                        if (callback != null) {
                            Intrinsics.checkExpressionValueIsNotNull(error, "it");
                            callback.onFailure(error);
                        }
                    }
                });
    }

    private static String validateUrl(String conversionCheckUrl) {
        if (conversionCheckUrl != null) {
            return conversionCheckUrl;
        }
        else {
            // Intrinsics throws for the null parameter, so the throw null after it is not reached,
            // and a null URL fails before any request exists.
            Intrinsics.checkNotNullParameter(null, "conversionCheckUrl");
            throw null;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // Each step of the lookup is checked, and an IllegalStateException is thrown if the
        // singleton, its core or the header map is null.
        BuzzAdBenefit instance = BuzzAdBenefit.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "BuzzAdBenefit.getInstance()");
        BuzzAdBenefitCore core = instance.getCore();
        Intrinsics.checkExpressionValueIsNotNull(core, "BuzzAdBenefit.getInstance().core");
        Map<String, String> requestHeader = core.getRequestHeader();
        Intrinsics.checkExpressionValueIsNotNull(requestHeader, "BuzzAdBenefit.getInstance().core.requestHeader");
        return requestHeader;
    }
}
