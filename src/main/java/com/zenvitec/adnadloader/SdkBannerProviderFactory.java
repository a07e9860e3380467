package com.zenvitec.adnadloader;

import com.zenvitec.adnadloader.adfit.AdFitBannerProvider;
import com.zenvitec.lib.BuzzLog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * SdkBannerProviderFactory creates {@link SdkBannerProvider} only when the SDK is integrated in the ADN app.
 */

public final class SdkBannerProviderFactory {
    public static final Companion Companion = new Companion(null);

    /**
     * Returns null when the type is not ADFIT_BANNER, when the AdFit banner SDK is missing, or
     * when creating the provider throws an Exception.
     */
    public final SdkBannerProvider create(final AdnAdLoadData adnAdLoadData) {
        if (adnAdLoadData == null) {
            Intrinsics.checkNotNullParameter(null, "adnAdLoadData");
            throw null;
        }

        SdkIntegrationChecker sdkIntegrationChecker = new SdkIntegrationChecker();

        try {
            switch (adnAdLoadData.getType()) {
                case ADFIT_BANNER:
                    // When this check fails, the case falls through to default and the method
                    // returns null.
                    if (sdkIntegrationChecker.hasAdFitBannerIntegrated()) {
                        return new AdFitBannerProvider(adnAdLoadData);
                    }
                default:
                    break;
            }
        } catch (Exception e) {
            BuzzLog.Companion.e("SdkBannerProviderFactory", "Failed to create SdkBannerProvider", e);
        }

        return null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
