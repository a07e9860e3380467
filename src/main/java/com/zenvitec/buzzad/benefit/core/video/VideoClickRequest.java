/*
 * Volley runs parseNetworkResponse on a worker thread. A success then goes through deliverResponse
 * to onSuccess. A refused code, a parse failure or a network error instead goes through the error
 * listener built in the constructor to onFailure. Every send carries the auth headers from the SDK
 * core.
 */
package com.zenvitec.buzzad.benefit.core.video;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.core.models.VideoAd;
import com.zenvitec.lib.apiclient.feature.ad.VideoAdMetadataEntity;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The click of a video ad: the server answers {"code","message","result"} with the video ad as
 * result when code is 0. Any other code, or no answer, reaches the listener's onFailure.
 */
public class VideoClickRequest extends Request<VideoAd> {

    public interface VideoClickRequestListener {
        void onSuccess(VideoAd videoAd);

        void onFailure(int errorCode, String errorMessage);
    }

    /** The server's code and message for a refused click; -1 and no message when there was no answer. */
    public static final class VideoClickError extends VolleyError {
        public final int code;
        public final String serverMessage;

        VideoClickError(int code, String serverMessage) {
            super(serverMessage);
            this.code = code;
            this.serverMessage = serverMessage;
        }
    }

    public final Creative creative;
    public final VideoClickRequestListener listener;

    public VideoClickRequest(String url, Creative creative, final VideoClickRequestListener listener) {
        super(Method.GET, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only errors built for a nonzero code carry a code. Timeouts, HTTP failures and
                // ParseError all become -1 with no message, so -1 alone does not tell them apart.
                if (error instanceof VideoClickError) {
                    listener.onFailure(((VideoClickError) error).code, ((VideoClickError) error).serverMessage);
                } else {
                    listener.onFailure(-1, null);
                }
            }
        });
        this.creative = creative;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Volley reads the headers when it performs the request, so the token in use at send time
        // is the one sent.
        return BuzzAdBenefit.getInstance().getCore().getRequestHeaderWithAuthToken();
    }

    @Override
    public Response<VideoAd> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is decoded as UTF-8 whatever the charset header says. A body that is not a
            // JSON object, or that lacks "code", throws here and becomes a ParseError below.
            JsonObject json = new JsonParser().parse(new String(response.data, StandardCharsets.UTF_8)).getAsJsonObject();
            int code = json.get("code").getAsInt();
            if (code != 0) {
                // The message is optional: a missing or JSON null message gives null instead of
                // throwing.
                String message = json.has("message") && !json.get("message").isJsonNull() ? json.get("message").getAsString() : null;
                return Response.error(new VideoClickError(code, message));
            }
            // A new default Gson parses the result on each response, and the response's cache
            // headers go along with the success.
            VideoAdMetadataEntity metadata = new Gson().fromJson(json.get("result"), VideoAdMetadataEntity.class);
            return Response.success(new VideoAd(metadata), HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(VideoAd videoAd) {
        // Runs on Volley's delivery thread, which is the main thread by default.
        listener.onSuccess(videoAd);
    }
}
