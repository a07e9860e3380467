package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;

import h.c.b.q_2;
import h.c.b.v;
import h.c.b.x.l_2;
import h.f.c.d0.s_2;
import h.f.c.d0.u;
import h.f.c.k_2;
import h.f.c.t;

import java.util.Map;

import n.p.c.g;

/**
 * onSuccess fires only for a true "result". A missing or false result, or a network error, goes to
 * onFailure.
 */
public final class ConversionCheckRequest extends l_2 {

    public interface ConversionCheckRequestListener {
        void onSuccess();
        void onFailure(Exception e);
    }

    public ConversionCheckRequest(String conversionCheckUrl, final ConversionCheckRequestListener callback) {
        super(validateUrl(conversionCheckUrl),
                new q_2.b() {
                    @Override
                    public void a(Object o) {
                        String jsonObjectString = (String) o;
                        Object parsed = new k_2().d(jsonObjectString, t.class);
                        t jsonObject = (t) u.a(t.class).cast(parsed);

                        // Converted only when the "result" member is present and true
                        if (jsonObject.a.c("result") != null) {
                            s_2.e resultNode = jsonObject.a.c("result");
                            h.f.c.q_2 result = (h.f.c.q_2) (resultNode != null ? resultNode.g : null);
                            g.b(result, "jsonObject.get(\"result\")");
                            // A present but false result falls through to the "Not converted"
                            // failure below.
                            if (result.d()) {
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                                return;
                            }
                        }
                        // Reached when "result" is missing or false.
                        if (callback != null) {
                            callback.onFailure(new RuntimeException("Not converted"));
                        }
                    }
                },
                new q_2.a() {
                    @Override
                    public final void a(v it) {
                        // The network error is passed through unchanged. With a null callback,
                        // both outcomes are silent.
                        if (callback != null) {
                            g.b(it, "it");
                            callback.onFailure(it);
                        }
                    }
                });
    }

    /**
     * A null URL never reaches the superclass, because this method throws instead of returning.
     */
    private static String validateUrl(String conversionCheckUrl) {
        if (conversionCheckUrl != null) {
            return conversionCheckUrl;
        }
        else {
            g.e("conversionCheckUrl");
            throw null;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        BuzzAdBenefit instance = BuzzAdBenefit.getInstance();
        g.b(instance, "BuzzAdBenefit.getInstance()");
        BuzzAdBenefitCore core = instance.getCore();
        g.b(core, "BuzzAdBenefit.getInstance().core");
        Map<String, String> requestHeader = core.getRequestHeader();
        g.b(requestHeader, "BuzzAdBenefit.getInstance().core.requestHeader");
        return requestHeader;
    }
}
