package com.zenvitec.adnadloader;

import com.kakao.adfit.ads.ba.BannerAdView;
import com.kakao.adfit.ads.na.AdFitNativeAdView;
import com.outbrain.OBSDK.Outbrain;

import java.util.HashSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * SdkIntegrationChecker helps deciding whether SDKs are integrated in the ADN app.
 */
public final class SdkIntegrationChecker {
    public static final Companion Companion = new Companion(null);

    public static final int ADN_SDK_COUNT = 2;
    public static final String ADFIT_SDK = "ADFIT_NATIVE";
    public static final String OUTBRAIN_SDK = "OUTBRAIN";

    /**
     * This HashSet is public and mutable, and the Companion getter exposes it, so changes made
     * elsewhere alter every check.
     */
    public static final HashSet<String> POSSIBLE_SDK_FOR_BUILD_VERSION;

    /**
     * Both the mediation BuildConfig and BannerAdView must load; a missing class ends in the catch
     * and returns false.
     */
    public final boolean hasAdFitBannerIntegrated() {
        try {
            // Referring to a class literal from a missing library throws NoClassDefFoundError
            // here, so it has to stay inside the try.
            Class<?> buildConfigClass = com.zenvitec.mediation.adfit.BuildConfig.class;
            Class<?> bannerAdViewClass = BannerAdView.class;
            // Banner and native AdFit share the ADFIT_SDK key, so removing it from the set turns
            // off both checks.
            if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(ADFIT_SDK)) {
                Class.forName(buildConfigClass.getName());
                Class.forName(bannerAdViewClass.getName());
                return true;
            }
        } catch (NoClassDefFoundError | ClassNotFoundException ignore) {
        }
        return false;
    }

    public final boolean hasAdFitIntegrated() {
        try {
            Class<?> buildConfigClass = com.zenvitec.mediation.adfit.BuildConfig.class;
            Class<?> nativeAdViewClass = AdFitNativeAdView.class;
            if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(ADFIT_SDK)) {
                Class.forName(buildConfigClass.getName());
                Class.forName(nativeAdViewClass.getName());
                return true;
            }
        } catch (NoClassDefFoundError | ClassNotFoundException ignore) {
        }
        return false;
    }

    public final boolean hasOutbrainIntegrated() {
        try {
            Class<?> buildConfigClass = com.zenvitec.mediation.outbrain.BuildConfig.class;
            Class<?> outbrainClass = Outbrain.class;
            if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(OUTBRAIN_SDK)) {
                Class.forName(buildConfigClass.getName());
                Class.forName(outbrainClass.getName());
                return true;
            }
        } catch (NoClassDefFoundError | ClassNotFoundException ignore) {
        }
        return false;
    }

    static {
        // The initial capacity matches the two names added below.
        HashSet<String> hashSet = new HashSet<>(ADN_SDK_COUNT);
        hashSet.add(ADFIT_SDK);
        hashSet.add(OUTBRAIN_SDK);
        POSSIBLE_SDK_FOR_BUILD_VERSION = hashSet;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final HashSet<String> getPOSSIBLE_SDK_FOR_BUILD_VERSION() {
            return POSSIBLE_SDK_FOR_BUILD_VERSION;
        }
    }
}
