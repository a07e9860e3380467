/*
 * Models one row of a CPS feed list. The field that is set decides the row's view type, which
 * getViewType returns as an ordinal of Type. The Builder makes rows that carry exactly one of ad,
 * categories, spotlight or sort, because every setter calls reset first. build rejects a Builder
 * with all four fields null and always sets showPrivacyPolicy to false. A privacy-policy row
 * therefore comes only from the full constructor.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab;

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedCpsListItem {
    public final List<String> categories;
    public final NativeAd nativeAd;
    public final boolean showPrivacyPolicy;
    public final Boolean showSpotlighted;
    public final Boolean sort;

    public static final class Builder {
        public List<String> categories;
        public NativeAd nativeAd;
        public Boolean showSpotlighted;
        public Boolean sort;

        /**
         * Clearing all four fields means the last setter called decides the row. Example:
         * nativeAd(ad).sort() builds a SORT row with no ad.
         */
        public final void reset() {
            this.nativeAd = null;
            this.categories = null;
            this.showSpotlighted = null;
            this.sort = null;
        }

        public final FeedCpsListItem build() {
            // Example: new Builder().build(), or nativeAd(null).build(), leaves all four fields
            // null and throws IllegalArgumentException. new Builder().sort().build() gives sort
            // TRUE and view type SORT.
            if (this.nativeAd != null || this.categories != null || this.showSpotlighted != null || this.sort != null) {
                // Mask 16 sets bit 16, so showPrivacyPolicy is forced to false. Every other
                // argument keeps the builder's value.
                return new FeedCpsListItem(this.nativeAd, this.categories, this.showSpotlighted, this.sort, false, 16, null);
            }
            throw new IllegalArgumentException("cannot build without any data");
        }

        public final Builder categories(List<String> list) {
            reset();
            this.categories = list;
            return this;
        }

        public final Builder nativeAd(NativeAd nativeAd) {
            reset();
            this.nativeAd = nativeAd;
            return this;
        }

        public final Builder showSpotlighted() {
            reset();
            this.showSpotlighted = Boolean.TRUE;
            return this;
        }

        public final Builder sort() {
            reset();
            this.sort = Boolean.TRUE;
            return this;
        }
    }

    public enum Type {
        AD,
        SPOTLIGHTED,
        FILTER,
        SORT,
        PRIVACY_POLICY
    }

    public FeedCpsListItem() {
        // Mask 31 sets all five bits, so every argument takes its default. Such an item falls
        // through getViewType to AD, ordinal 0.
        this(null, null, null, null, false, 31, null);
    }

    public FeedCpsListItem(NativeAd nativeAd, List<String> categories, Boolean showSpotlighted, Boolean sort, boolean showPrivacyPolicy) {
        this.nativeAd = nativeAd;
        this.categories = categories;
        this.showSpotlighted = showSpotlighted;
        this.sort = sort;
        this.showPrivacyPolicy = showPrivacyPolicy;
    }

    public final List<String> getCategories() {
        return this.categories;
    }

    public final NativeAd getNativeAd() {
        return this.nativeAd;
    }

    public final boolean getShowPrivacyPolicy() {
        return this.showPrivacyPolicy;
    }

    public final Boolean getShowSpotlighted() {
        return this.showSpotlighted;
    }

    public final Boolean getSort() {
        return this.sort;
    }

    /**
     * Fields are checked in a fixed priority: nativeAd, then categories, then showSpotlighted,
     * then sort, then showPrivacyPolicy, with AD as the fallback. The returned ordinals are AD 0,
     * SPOTLIGHTED 1, FILTER 2, SORT 3 and PRIVACY_POLICY 4. Reordering the enum changes these
     * numbers.
     */
    public final int getViewType() {
        Type type;
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            Ad ad = nativeAd.getAd();
            // Throws if the native ad's getAd() returns null.
            Intrinsics.checkExpressionValueIsNotNull(ad, "nativeAd.ad");
            // Whether the revenue type is CPS, the creative is a CreativeSdk or neither, a row
            // with a native ad maps to AD. Both lookups still require a non-null ad.
            if (AdRevenueType.CPS == AdRevenueType.Companion.getAdRevenueTypeFromName(ad.getRevenueType())) {
                type = Type.AD;
            } else {
                Ad ad2 = this.nativeAd.getAd();
                Intrinsics.checkExpressionValueIsNotNull(ad2, "nativeAd.ad");
                if (ad2.getCreative() instanceof CreativeSdk) {
                    type = Type.AD;
                } else {
                    type = Type.AD;
                }
            }
        } else if (this.categories != null) {
            type = Type.FILTER;
        } else if (Intrinsics.areEqual(this.showSpotlighted, Boolean.TRUE)) {
            type = Type.SPOTLIGHTED;
        } else if (Intrinsics.areEqual(this.sort, Boolean.TRUE)) {
            type = Type.SORT;
        } else if (this.showPrivacyPolicy) {
            type = Type.PRIVACY_POLICY;
        } else {
            type = Type.AD;
        }
        return type.ordinal();
    }

    // Default-arguments constructor: bits of mask select the default for each omitted argument.
    public FeedCpsListItem(NativeAd nativeAd, List categories, Boolean showSpotlighted, Boolean sort, boolean showPrivacyPolicy, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each bit defaults one argument: 1 nativeAd, 2 categories, 4 showSpotlighted, 8 sort, 16
        // showPrivacyPolicy. Example: mask 16 replaces only showPrivacyPolicy with false.
        this((mask & 1) != 0 ? null : nativeAd, (mask & 2) != 0 ? null : categories, (mask & 4) != 0 ? null : showSpotlighted, (mask & 8) != 0 ? null : sort, (mask & 16) != 0 ? false : showPrivacyPolicy);
    }
}
