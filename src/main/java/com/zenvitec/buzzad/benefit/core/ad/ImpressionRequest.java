/*
 * Reports an ad impression with a GET whose reply is parsed into an ImpressionResponse and then
 * dropped, so only failures leave a trace, as an error log entry. Headers come from the shared
 * core each time Volley asks for them.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.lib.BuzzLog;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class ImpressionRequest extends Request<ImpressionResponse> {

    public ImpressionRequest(String url) {
        // No success listener is taken; the error listener logs under the ImpressionRequest tag,
        // and nothing is passed back to the caller.
        super(Method.GET, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                BuzzLog.e("ImpressionRequest", "Failed to request impression", error);
            }
        });
    }

    @Override
    public Map<String, String> getHeaders() {
        return BuzzAdBenefit.getInstance().getCore().getRequestHeader();
    }

    @Override
    public Response<ImpressionResponse> parseNetworkResponse(NetworkResponse response) {
        String json;
        try {
            // The body is decoded with the charset named in the response headers, falling back to
            // Volley's default when none is given.
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            ImpressionResponse impressionResponse = new Gson().fromJson(json, ImpressionResponse.class);
            // Cache headers from the response are attached so Volley can cache the entry under its
            // usual rules.
            return Response.success(impressionResponse, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Parsed responses end here unused, so the server's code and message are not acted upon.
     */
    @Override
    public void deliverResponse(ImpressionResponse response) {
        // nothing to do
    }
}
