/*
 * Static shortcuts that send tracked events to the BI of the initialised SDK.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.bi.BI;

import java.util.Map;

/**
 * The SDK's event tracking, on the BI instance of the initialised SDK.
 */
public final class BenefitBI {
    private BenefitBI() {
    }

    public static void trackEvent(String unitId, String category, String action) {
        // Without attributes, null is passed on.
        trackEvent(unitId, category, action, null);
    }

    public static void trackEvent(String unitId, String category, String action, Map<String, Object> attributes) {
        getBI().trackEvent(unitId, category, action, attributes);
    }

    public static BI getBI() {
        // BuzzAdBenefit.init must have run first, since getInstance is null before it.
        return BuzzAdBenefit.getInstance().getCore().getBI();
    }
}
