/*
 * Fires a GET at a click-beacon URL with no response or error listener, sending the shared core's
 * request headers each time Volley asks for them.
 */
package com.zenvitec.buzzad.benefit.core.ad;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;

import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class ClickBeaconRequest extends StringRequest {

    public ClickBeaconRequest(String url) {
        super(url, null, null);
    }

    @Override
    public Map<String, String> getHeaders() {
        return BuzzAdBenefit.getInstance().getCore().getRequestHeader();
    }

}
