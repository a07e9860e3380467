/*
 * Groups loaded native ads for a shopping-style feed. categorize keeps only ads whose revenue type
 * name maps to CPS. It files each one under the fixed "all" category and under a category built
 * from its product's category string. When the product is spotlighted, it also files the ad under
 * a "spotlighted" category. Ad lists live in adsByCategory and are read back through getAds,
 * categories and getSpotlightedAds, while adCountsByCategory holds per-category counts from the
 * last categorize call only, and updateAds lets a caller replace one category's list wholesale.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.category;

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.core.models.Product;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CpsCategorizer implements AdCategorizer {
    public static final Companion Companion = new Companion(null);

    /**
     * Turns string resource ids into display names, so category names come from the caller's
     * resources.
     */
    public final StringFetcher stringFetcher;

    /**
     * Insertion-ordered, so categories() lists product categories in the order their first ad
     * arrived; categorize never clears it, so lists keep growing across calls until updateAds
     * replaces one.
     */
    public final Map<FeedCategory, List<NativeAd>> adsByCategory;
    /**
     * Holds counts from the latest categorize only; it is cleared at the start of categorize and
     * by onFailedToLoadAds.
     */
    public final Map<FeedCategory, Integer> adCountsByCategory;

    public CpsCategorizer(StringFetcher stringFetcher) {
        // Intrinsics.checkNotNullParameter throws for the null parameter
        if (stringFetcher == null) {
            Intrinsics.checkNotNullParameter(null, "stringFetcher");
            throw null;
        }
        this.stringFetcher = stringFetcher;
        this.adsByCategory = new LinkedHashMap();
        this.adCountsByCategory = new LinkedHashMap();
    }

    /**
     * Adds one to the category's count, starting at 1 when the key is absent; spotlighted
     * additions never call this, so the spotlighted category's count stays 0.
     */
    public final void countLoadedAd(FeedCategory feedCategory) {
        Integer count = adCountsByCategory.get(feedCategory);
        if (count != null) {
            adCountsByCategory.put(feedCategory, count + 1);
        }
        else {
            adCountsByCategory.put(feedCategory, 1);
        }
    }

    /**
     * Appends to the existing list, or stores a new mutable one-element list so later appends on
     * that key work.
     */
    public final void addAdToCategory(FeedCategory feedCategory, NativeAd nativeAd) {
        List<NativeAd> list = adsByCategory.get(feedCategory);
        if (list != null) {
            list.add(nativeAd);
        } else {
            this.adsByCategory.put(feedCategory, CollectionsKt.mutableListOf(new NativeAd[]{ nativeAd }));
        }
    }

    @Override
    public List<FeedCategory> categories() {
        FeedCategory allCategory = new FeedCategory("all", stringFetcher.getString(R.string.bz_feed_category_all));
        // Takes the keys in insertion order and drops "all" and "spotlighted" wherever they were.
        // It then puts "all" at index 0, so "all" always comes first even with no ads, and
        // spotlighted never shows as a tab. Removal matches freshly built instances by equals.
        List<FeedCategory> categories = CollectionsKt.toMutableList(adsByCategory.keySet());
        categories.remove(allCategory);
        categories.remove(getSpotlightedCategory());
        categories.add(0, allCategory);
        return categories;
    }

    @Override
    public void categorize(List<? extends NativeAd> nativeAds) {
        if (nativeAds == null) {
            Intrinsics.checkNotNullParameter(null, "nativeAds");
            throw null;
        }
        // Example: three CPS ads, two with product category "food" and one of those spotlighted,
        // give counts all=3 and food=2, while the lists hold all=3, food=2 and spotlighted=1. Ads
        // of any other revenue type, including names that map to nothing, are skipped.
        FeedCategory defaultCategory = getDefaultCategory();
        this.adCountsByCategory.clear();
        for (NativeAd nativeAd : nativeAds) {
            if (AdRevenueType.CPS == AdRevenueType.Companion.getAdRevenueTypeFromName(nativeAd.getAd().getRevenueType())) {
                addAdToCategory(defaultCategory, nativeAd);
                this.countLoadedAd(defaultCategory);
                Product product = nativeAd.getAd().getProduct();
                if (product != null) {
                    // The product's category string serves as both id and display name, so
                    // products sharing a category string share one entry.
                    FeedCategory productCategory = new FeedCategory(product.getCategory(), product.getCategory());
                    this.addAdToCategory(productCategory, nativeAd);
                    this.countLoadedAd(productCategory);
                    if (product.isSpotlighted()) {
                        this.addAdToCategory(this.getSpotlightedCategory(), nativeAd);
                    }
                }
            }
        }
    }

    @Override
    public List<NativeAd> getAds(FeedCategory feedCategory) {
        // Returns the stored list itself when present, so later appends by categorize show up
        // through it; an unknown category gets an empty list.
        List<NativeAd> list = this.adsByCategory.get(feedCategory);
        return list != null ? list : CollectionsKt.<NativeAd>emptyList();
    }

    @Override
    public FeedCategory getDefaultCategory() {
        // Builds the same "all" id and name as categories(), so it matches the key categorize
        // files ads under.
        return new FeedCategory("all", this.stringFetcher.getString(R.string.bz_feed_category_all));
    }

    @Override
    public int getLastLoadedAdsCount(FeedCategory feedCategory) {
        // Returns 0 when the category got nothing in the last categorize, or after a failure
        // cleared the counts.
        Integer count = this.adCountsByCategory.get(feedCategory);
        return count != null ? count : 0;
    }

    public final List<NativeAd> getSpotlightedAds(FeedCategory feedCategory) {
        // Filters the category's list in two passes, first keeping ads that have a product and
        // then those whose product is spotlighted; each call returns a new list, and an unknown
        // category yields an empty one.
        List<NativeAd> spotlightedAds = new ArrayList<>();
        List<NativeAd> list = this.adsByCategory.get(feedCategory);
        if (list == null) list = CollectionsKt.<NativeAd>emptyList();

        List<NativeAd> withProduct = new ArrayList<>();
        for (NativeAd nativeAd : list) {
            if (nativeAd.getAd().getProduct() != null) {
                withProduct.add(nativeAd);
            }
        }
        for (NativeAd nativeAd : withProduct) {
            if (nativeAd.getAd().getProduct().isSpotlighted()) {
                spotlightedAds.add(nativeAd);
            }
        }
        return spotlightedAds;
    }

    public final FeedCategory getSpotlightedCategory() {
        return new FeedCategory("spotlighted", stringFetcher.getString(R.string.bz_feed_spotlighted_items_title));
    }

    @Override
    public void onFailedToLoadAds() {
        // Only the counts are reset; ad lists from earlier calls remain in adsByCategory.
        this.adCountsByCategory.clear();
    }

    public final void updateAds(FeedCategory category, List<? extends NativeAd> list) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "list");
            throw null;
        }
        // A null category is silently ignored; the list is copied into a new mutable list, so
        // later appends by categorize never touch the caller's list.
        if (category != null ) {
            this.adsByCategory.put(category, CollectionsKt.toMutableList(list));
        }
    }

    public interface StringFetcher {
        String getString(int resId);
    }

    public static final class Companion {
        public Companion() {}

        // Constructor taking the default-arguments marker
        public Companion(DefaultConstructorMarker marker) {}
    }
}
