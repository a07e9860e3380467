package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.lib.BuzzLog;

import h.c.b.l_2;
import h.c.b.n_2;
import h.c.b.o_2;
import h.c.b.q_2;
import h.c.b.v;
import h.f.c.d0.u;
import h.f.c.k_2;

import j.z.z;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * GET request for an impression. Failures are only logged and the parsed reply is discarded.
 */
public class ImpressionRequest extends o_2<ImpressionResponse> {

    public ImpressionRequest(String url) {
        // 0 = GET
        super(0, url, new q_2.a() {
            @Override
            public void a(v error) {
                BuzzLog.e("ImpressionRequest", "Failed to request impression", error);
            }
        });
    }

    @Override
    public Map<String, String> getHeaders() {
        return BuzzAdBenefit.getInstance().getCore().getRequestHeader();
    }

    @Override
    public q_2<ImpressionResponse> parseNetworkResponse(l_2 response) {
        String json;
        try {
            // An UnsupportedEncodingException becomes an error result wrapping it, so it reaches
            // the logging error listener.
            json = new String(response.b, z.q0(response.c));
            Object parsed = new k_2().d(json, ImpressionResponse.class);
            ImpressionResponse impressionResponse =
                    (ImpressionResponse) u.a(ImpressionResponse.class).cast(parsed);
            return new q_2<>(impressionResponse, z.p0(response));
        } catch (UnsupportedEncodingException e) {
            return new q_2<>(new n_2(e));
        }
    }

    /**
     * Code and message in the reply are never checked.
     */
    @Override
    public void deliverResponse(ImpressionResponse response) {
        // nothing to do
    }
}
