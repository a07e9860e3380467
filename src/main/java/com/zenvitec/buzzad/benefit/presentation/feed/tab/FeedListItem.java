/*
 * Models one row of the general feed list as a native ad, an article, a category filter or a
 * privacy-policy banner. getViewType maps whichever field is set to the ordinal of its Type. The
 * fields are final and all may be null or false together.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab;

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedListItem {
    public final List<String> categories;
    public final NativeAd nativeAd;
    public final NativeArticle nativeArticle;
    public final boolean showPrivacyPolicy;

    public enum Type {
        AD,
        CPS,
        ARTICLE,
        SDK,
        FILTER,
        PRIVACY_POLICY
    }

    public FeedListItem() {
        // Mask 15 sets all four bits, so the item has no content and its view type is AD, ordinal
        // 0.
        this(null, null, null, false, 15, null);
    }

    public FeedListItem(NativeAd nativeAd, NativeArticle nativeArticle, List<String> categories, boolean showPrivacyPolicy) {
        this.nativeAd = nativeAd;
        this.nativeArticle = nativeArticle;
        this.categories = categories;
        this.showPrivacyPolicy = showPrivacyPolicy;
    }

    public final List<String> getCategories() {
        return this.categories;
    }

    public final NativeAd getNativeAd() {
        return this.nativeAd;
    }

    public final NativeArticle getNativeArticle() {
        return this.nativeArticle;
    }

    public final boolean getShowPrivacyPolicy() {
        return this.showPrivacyPolicy;
    }

    /**
     * An article wins over everything else. An ad comes next and is split three ways: a CPS
     * revenue type gives CPS, a CreativeSdk creative gives SDK, and anything else gives AD. Then
     * categories give FILTER, then the privacy flag gives PRIVACY_POLICY, and the fallback is AD.
     * The ordinals are AD 0, CPS 1, ARTICLE 2, SDK 3, FILTER 4 and PRIVACY_POLICY 5.
     */
    public final int getViewType() {
        Type type;
        NativeArticle nativeArticle = this.nativeArticle;
        if (nativeArticle != null) {
            type = Type.ARTICLE;
        } else {
            NativeAd nativeAd = this.nativeAd;
            if (nativeAd != null) {
                Ad ad = nativeAd.getAd();
                Intrinsics.checkExpressionValueIsNotNull(ad, "nativeAd.ad");
                // The ad's revenue-type name is converted to an AdRevenueType and compared by
                // identity with CPS. getAd() must be non-null, or the check above throws.
                if (AdRevenueType.CPS == AdRevenueType.Companion.getAdRevenueTypeFromName(ad.getRevenueType())) {
                    type = Type.CPS;
                } else {
                    Ad ad2 = this.nativeAd.getAd();
                    Intrinsics.checkExpressionValueIsNotNull(ad2, "nativeAd.ad");
                    if (ad2.getCreative() instanceof CreativeSdk) {
                        type = Type.SDK;
                    } else {
                        type = Type.AD;
                    }
                }
            } else if (this.categories != null) {
                type = Type.FILTER;
            } else if (this.showPrivacyPolicy) {
                type = Type.PRIVACY_POLICY;
            } else {
                type = Type.AD;
            }
        }
        return type.ordinal();
    }

    // Default-arguments constructor: bits of mask select the default for each omitted argument.
    public FeedListItem(NativeAd nativeAd, NativeArticle nativeArticle, List categories, boolean showPrivacyPolicy, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4 and 8 default nativeAd, nativeArticle, categories and showPrivacyPolicy in
        // that order.
        this((mask & 1) != 0 ? null : nativeAd, (mask & 2) != 0 ? null : nativeArticle, (mask & 4) != 0 ? null : categories, (mask & 8) != 0 ? false : showPrivacyPolicy);
    }
}
