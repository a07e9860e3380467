/*
 * Sorts native ads into the feed's fixed tabs defined by CategoryType. categorize reads each ad's
 * revenue type and adds the ad to every CategoryType whose revenue types include it, so one ad can
 * appear in several tabs. Each category key is built from the enum constant's name and the string
 * fetched for its resource id, and categories() rebuilds keys the same way to find which tabs hold
 * ads. adsByCategory keeps accumulating across calls, while adCountsByCategory holds only the
 * latest call's counts for getLastLoadedAdsCount.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.category;

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FeedMainCategorizer implements AdCategorizer {

    public final StringFetcher stringFetcher;

    /**
     * Read order comes from the enum walk in categories(), not from this map's insertion order.
     */
    public final Map<FeedCategory, List<NativeAd>> adsByCategory;
    public final Map<FeedCategory, Integer> adCountsByCategory;

    public FeedMainCategorizer(StringFetcher stringFetcher) {
        // Intrinsics.checkNotNullParameter throws for the null parameter
        if (stringFetcher == null) {
            Intrinsics.checkNotNullParameter(null, "stringFetcher");
            throw null;
        }
        this.stringFetcher = stringFetcher;
        this.adsByCategory = new LinkedHashMap();
        this.adCountsByCategory = new LinkedHashMap();
    }

    @Override
    public List<FeedCategory> categories() {
        List<CategoryType> categoryTypes = new ArrayList<>();
        for (CategoryType categoryType : CategoryType.values()) {
            // Walks CategoryType in declaration order, so tab order follows the enum rather than
            // the order ads arrived.
            if (adsByCategory.keySet().contains(new FeedCategory(categoryType.name(), stringFetcher.getString(categoryType.getResourceId())))) {
                categoryTypes.add(categoryType);
            }
        }

        // Sized from the number of matching types, since one category is built per type.
        List<FeedCategory> categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryTypes, 10));
        for (CategoryType categoryType : categoryTypes) {
            categories.add(new FeedCategory(categoryType.name(), stringFetcher.getString(categoryType.getResourceId())));
        }
        // Fall back to the default category alone when no category has ads
        return categories.isEmpty() ? CollectionsKt.listOf(getDefaultCategory()) : categories;
    }

    @Override
    public void categorize(List<? extends NativeAd> nativeAds) {
        if (nativeAds == null) {
            Intrinsics.checkNotNullParameter(null, "nativeAds");
            throw null;
        }
        // Only counts are reset per batch; ad lists from earlier calls stay and receive new
        // appends.
        adCountsByCategory.clear();
        for (NativeAd ad : nativeAds) {
            AdRevenueType adRevenueType = AdRevenueType.Companion.getAdRevenueTypeFromName(ad.getAd().getRevenueType());
            // Ads whose revenue type name maps to no AdRevenueType are skipped entirely.
            if (adRevenueType != null) {
                CategoryType[] categoryTypes = CategoryType.values();
                for (CategoryType categoryType : categoryTypes) {
                    FeedCategory category = new FeedCategory(categoryType.name(), stringFetcher.getString(categoryType.getResourceId()));
                    // If two CategoryType constants both include an ad's revenue type, that ad is
                    // appended to both lists and each count rises by one.
                    if (categoryType.getRevenueTypes().contains(adRevenueType)) {
                        List<NativeAd> list = adsByCategory.get(category);
                        if (list != null) {
                            list.add(ad);
                        } else {
                            adsByCategory.put(category, CollectionsKt.mutableListOf(new NativeAd[]{ ad }));
                        }

                        Integer count = adCountsByCategory.get(category);
                        if (count != null) {
                            adCountsByCategory.put(category, count + 1);
                        } else {
                            adCountsByCategory.put(category, 1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public List<NativeAd> getAds(FeedCategory feedCategory) {
        List<NativeAd> list = adsByCategory.get(feedCategory);
        return list != null ? list : CollectionsKt.<NativeAd>emptyList();
    }

    /**
     * Stateless filter that keeps ads whose revenue type the ALL tab accepts, the same test
     * categorize applies for ALL, without reading or changing either map.
     */
    public final List<NativeAd> getDefaultAdsFromList(List<? extends NativeAd> nativeAds) {
        if (nativeAds == null) {
            Intrinsics.checkNotNullParameter(null, "nativeAds");
            throw null;
        }
        List<NativeAd> defaultAdsFiltered = new ArrayList<>();
        for (NativeAd nativeAd : nativeAds) {
            AdRevenueType adType = AdRevenueType.Companion.getAdRevenueTypeFromName(nativeAd.getAd().getRevenueType());
            if (adType != null && CategoryType.ALL.getRevenueTypes().contains(adType)) {
                defaultAdsFiltered.add(nativeAd);
            }
        }
        return defaultAdsFiltered;
    }

    @Override
    public FeedCategory getDefaultCategory() {
        CategoryType categoryType = CategoryType.ALL;
        String categoryName = stringFetcher.getString(categoryType.getResourceId());
        // The id "ALL" equals CategoryType.ALL.name(), so this category matches the key categorize
        // builds for the ALL tab.
        return new FeedCategory("ALL", categoryName);
    }

    @Override
    public int getLastLoadedAdsCount(FeedCategory feedCategory) {
        Integer count = adCountsByCategory.get(feedCategory);
        return count != null ? count : 0;
    }

    @Override
    public void onFailedToLoadAds() {
        // Clears counts only, so getLastLoadedAdsCount returns 0 everywhere while stored ads
        // remain.
        adCountsByCategory.clear();
    }

    public interface StringFetcher {
        String getString(int resId);
    }
}
