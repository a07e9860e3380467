/*
 * Keeps one list of feed rows per category for a CPS ad feed and publishes the selected category's
 * rows, spotlighted ads, loading and error state, last batch size and total reward through
 * LiveData. load() checks privacy consent, may serve the all-category list from a shared
 * FeedObjectsHolder cache, and otherwise asks that category's FeedObjectsLoader for CPS ads with a
 * FeedCpsObjectsLoadedListener bound to the category. The listener calls back into appendAds,
 * updateTotalReward and updateObjectsHolder. appendAds mutates the cached per-category list in
 * place and adds sort, spotlight and privacy rows, and onCategoryChanged swaps the shown list and
 * decides whether to load more.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.core.ad.FetchCpsCategoryUseCase;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsHolder;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsLoader;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedCpsListItem;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

import app.feed.rx.FeedCategoryLoader;
import app.feed.rx.IgnoreErrorConsumer;
import app.feed.rx.NoOpAction;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

@SuppressLint("CheckResult")
public final class FeedCpsViewModel extends ViewModel {

    public static final class Companion {

    }

    public static final Companion Companion = new Companion();

    public final FeedObjectsHolder feedObjectsHolder;
    /**
     * Loaders keyed by category name; load() and updateObjectsHolder look them up with
     * currentCategory or allCategoryName.
     */
    public final Map<String, FeedObjectsLoader> feedObjectsLoaders;
    /**
     * Per-category row lists; the same list object is also handed to feedListItems, so later
     * in-place additions show up in the published value.
     */
    public final Map<String, List<FeedCpsListItem>> categoryItems;
    /**
     * Categories with a request in flight; load() skips a category already here, so one category
     * never has two concurrent requests.
     */
    public final Set<String> loadingCategories;
    public final PrivacyPolicyUseCase privacyPolicyUseCase;

    @NonNull
    public final FetchCpsCategoryUseCase fetchCpsCategoryUseCase;

    public final Context context;

    @NonNull
    public final FeedConfig feedConfig;

    @NonNull
    public final List<String> categoryList;

    @NonNull
    public final MutableLiveData<List<FeedCpsListItem>> feedListItems;

    @NonNull
    public final MutableLiveData<List<NativeAd>> spotlightedAds;

    @NonNull
    public final MutableLiveData<Boolean> loading;

    @NonNull
    public final MutableLiveData<AdError> error;

    @NonNull
    public final MutableLiveData<Integer> lastLoadedItemCount;
    @NonNull
    public final MutableLiveData<Integer> totalReward;
    public final String allCategoryName;

    /**
     * Starts as the localized "all" category name, so the first load() targets the all-category
     * loader and cache.
     */
    public String currentCategory;

    public FeedCpsViewModel(@NonNull final Context context, @NonNull final FeedConfig feedConfig, @Nullable FeedObjectsHolder feedObjectsHolder, @NonNull FetchCpsCategoryUseCase fetchCpsCategoryUseCase, @NonNull PrivacyPolicyUseCase privacyPolicyUseCase) {
        this.context = context;
        this.feedConfig = feedConfig;
        this.feedObjectsHolder = feedObjectsHolder;
        this.fetchCpsCategoryUseCase = fetchCpsCategoryUseCase;
        this.privacyPolicyUseCase = privacyPolicyUseCase;
        feedObjectsLoaders = new LinkedHashMap<>();
        categoryItems = new LinkedHashMap<>();
        loadingCategories = new LinkedHashSet<>();
        allCategoryName = context.getString(R.string.bz_feed_category_all);
        currentCategory = allCategoryName;
        categoryList = new ArrayList<>();
        feedListItems = new MutableLiveData<>();
        spotlightedAds = new MutableLiveData<>();
        loading = new MutableLiveData<>(false);
        error = new MutableLiveData<>();
        lastLoadedItemCount = new MutableLiveData<>();
        totalReward = new MutableLiveData<>();

        // 카테고리 로딩의 성공, 실패와 관계없이 첫 광고 로딩을 시작
        Completable.create(new FeedCategoryLoader(this)).subscribe(new Action() {
            @Override
            public final void run() {
                FeedCpsViewModel.this.load(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                FeedCpsViewModel.this.load(false);
            }
        });

    }

    @NonNull
    public final List<String> getCategoryList() {
        return this.categoryList;
    }

    @NonNull
    public final String getCurrentCategory() {
        return this.currentCategory;
    }

    @NonNull
    public final MutableLiveData<AdError> getError() {
        return this.error;
    }

    @NonNull
    public final MutableLiveData<List<FeedCpsListItem>> getFeedListItems() {
        return this.feedListItems;
    }

    @NonNull
    public final MutableLiveData<Integer> getLastLoadedItemCount() {
        return this.lastLoadedItemCount;
    }

    @NonNull
    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    @NonNull
    public final MutableLiveData<List<NativeAd>> getSpotlightedAds() {
        return this.spotlightedAds;
    }

    @NonNull
    public final MutableLiveData<Integer> getTotalReward() {
        return this.totalReward;
    }

    /**
     * Collects every row whose native ad's product is spotlighted, publishes that list only when
     * the category is the one shown, and appends a single showSpotlighted row when at least two
     * are found and none exists yet. Example: three ad rows with two spotlighted and no header row
     * gives a new header row at the end of items; with one spotlighted ad nothing is appended.
     */
    public final void updateSpotlightedAds(final String category, final List<FeedCpsListItem> items) {


        ArrayList<NativeAd> spotlightedList = new ArrayList<>();
        boolean hasSpotlightItem = false;
        for (FeedCpsListItem item : items){
            Boolean isSpotlightedAd = null;
            // isSpotlightedAd stays null for a non-spotlighted product as well, so only a true
            // isSpotlighted() adds the ad.
            if (item.getNativeAd()== null || item.getNativeAd().getAd() == null || item.getNativeAd().getAd().getProduct() == null ){
                isSpotlightedAd = null;
            }else if (item.getNativeAd().getAd().getProduct().isSpotlighted()){
                isSpotlightedAd = true;
            }
            if (isSpotlightedAd != null){
                spotlightedList.add(item.getNativeAd());
            }else {
                if (Boolean.TRUE.equals(item.getShowSpotlighted())){
                    hasSpotlightItem = true;
                }
            }
        }
        if (TextUtils.equals(category, this.currentCategory)) {
            spotlightedAds.setValue(spotlightedList);
        }
        if (!hasSpotlightItem && spotlightedList.size() >= 2) {
            items.add(new FeedCpsListItem.Builder().showSpotlighted().build());
        }


    }

    /**
     * Counts ads in the displayed feedListItems, not in a list passed to the caller, so it is
     * false while nothing has been published yet.
     */
    public final boolean itemsAvailable() {
        return this.countNativeAds() > 0;
    }

    /**
     * Appends one sort row at the end of items unless a row with sort set to true is already
     * there.
     */
    public final void addSortItemIfMissing(List<FeedCpsListItem> items) {
        boolean hasSortItem = false;
        for (FeedCpsListItem item : items){
            Boolean sort = item.getSort();
            if (Boolean.TRUE.equals(sort)){
                hasSortItem = true;
            }
        }
        if (!hasSortItem) {
            items.add(new FeedCpsListItem.Builder().sort().build());
        }
    }

    public final void appendAds(final String category, final List<? extends NativeAd> nativeAds) {
        // A cached list is extended in place rather than copied.
        List<FeedCpsListItem> items = categoryItems.get(category);
        if (items == null) {
            items = new ArrayList<>();
        }


        List<FeedCpsListItem> newItems = new ArrayList<>(nativeAds.size());
        for (NativeAd nativeAd : nativeAds) {
            newItems.add(new FeedCpsListItem.Builder().nativeAd(nativeAd).build());
        }

        items.addAll(newItems);
        // itemsAvailable reads the currently displayed list, so on the first append for a category
        // whose shown list is still empty the sort and privacy rows are not added yet.
        if (this.itemsAvailable()) {
            this.addSortItemIfMissing(items);
        }

        this.updateSpotlightedAds(category, items);

        boolean hasPrivacyPolicyItem = false;
        for (FeedCpsListItem item : items) {
            if (item.getShowPrivacyPolicy()) {
                hasPrivacyPolicyItem = true;
                break;
            }
        }

        if (!hasPrivacyPolicyItem && this.itemsAvailable()) {
            // Added at most once per list, and only when the displayed list already has ads.
            items.add(new FeedCpsListItem(null, null, null, null, true));
        }


        this.categoryItems.put(category, items);
        if (TextUtils.equals(category, this.currentCategory)) {
            this.feedListItems.setValue(items);
            // Records the size of this batch alone; shouldAutoLoad and onCategoryChanged use it to
            // size their look-ahead margin.
            this.lastLoadedItemCount.setValue(nativeAds.size());
        }

    }

    /**
     * Returns 0 when feedListItems has no value; otherwise counts only rows that carry a NativeAd,
     * skipping sort, spotlight and privacy rows.
     */
    public final int countNativeAds() {
        List<FeedCpsListItem> items = this.feedListItems.getValue();
        if (items == null) {
            items = Collections.emptyList();
        }

        List<FeedCpsListItem> nativeAdItems = new ArrayList<>();
        for (FeedCpsListItem item : items) {
            if (item.getNativeAd() != null) {
                nativeAdItems.add(item);
            }
        }

        return nativeAdItems.size();
    }

    public final void load(boolean force) {
        // Without consent no request is made and loading is left as it was.
        if (!privacyPolicyUseCase.isAccepted()) {
            this.error.setValue(new AdError(new IllegalStateException("Privacy Policy is not accepted")));
            return;
        }

        boolean loaded = false;

        // 초기화
        if (force) {
            // A forced load drops the shared cache entry, the shown list and the current
            // category's rows, reloads categories, and resets error, loading and batch size.
            // loadingCategories is not cleared, so a category already in flight is still skipped
            // below.
            FeedObjectsHolder holder = this.feedObjectsHolder;
            if (holder != null) {
                holder.remove(this.feedConfig.getUnitId());
            }

            this.feedListItems.setValue(null);
            this.categoryItems.remove(this.currentCategory);

            Completable.create(new FeedCategoryLoader(this)).subscribe(NoOpAction.INSTANCE, IgnoreErrorConsumer.INSTANCE);

            this.error.setValue(null);
            this.loading.setValue(false);
            this.lastLoadedItemCount.setValue(0);
        }
        // 기존에 전체 카테고리의 캐시된 결과를 불러옴
        FeedObjectsHolder.FeedObjects objects;
        // The cache is consulted only for the all category. Only CPS ads are kept, but allAdCount
        // counts every cached ad, so a cache of only non-CPS ads still marks the load as done and
        // appends an empty batch.
        if (TextUtils.equals(this.currentCategory, this.allCategoryName)) {
            objects = this.feedObjectsHolder != null ? this.feedObjectsHolder.get(this.feedConfig.getUnitId()) : null;
            if (objects != null) {
                List<NativeAd> cpsAds = new ArrayList<>();
                Collection<NativeAd> storedAds = objects.getAds();
                if (storedAds != null) {
                    for (NativeAd nativeAd : storedAds) {
                        Ad ad = nativeAd.getAd();
                        if (AdRevenueType.CPS == AdRevenueType.Companion.getAdRevenueTypeFromName(ad.getRevenueType())) {
                            cpsAds.add(nativeAd);
                        }
                    }
                }

                Collection<NativeAd> allAds = objects.getAds();
                int allAdCount = allAds != null ? allAds.size() : 0;

                // 이전에 캐시된 데이터가 없고 전체 광고가 1개 이상있으면 캐시된 데이터를 추가
                if (this.countNativeAds() < 1 && allAdCount > 0) {
                    this.appendAds(this.currentCategory, cpsAds);
                    updateTotalReward();
                    loaded = true;
                }
            }
        }

        // 아직 로딩되지 않은 경우 현재 카테고리의 광고를 로딩
        if (!loaded && !this.loadingCategories.contains(this.currentCategory)) {
            this.loadingCategories.add(this.currentCategory);
            this.loading.setValue(true);

            // The listener captures the category now, so results land in the right list even if
            // the user switches category before they arrive.
            FeedObjectsLoader loader = this.feedObjectsLoaders.get(this.currentCategory);
            if (loader != null) {
                loader.setOnFeedObjectsLoadedListener(new FeedCpsObjectsLoadedListener(this, this.currentCategory));
            }
            FeedObjectsLoader categoryLoader;
            // Both the listener and the request need a loader registered for the category; without
            // one, nothing clears the loading state set above.
            if ((categoryLoader = this.feedObjectsLoaders.get(this.currentCategory)) != null) {
                // Requests CPS ads only; a null category filter asks the all-category loader for
                // every category.
                String revenueTypes = AdRevenueType.Companion.buildArrayString(
                        new AdRevenueType[]{AdRevenueType.CPS});
                String categoryFilter;
                if (TextUtils.equals(this.currentCategory, this.allCategoryName)) {
                    categoryFilter = null;
                } else {
                    categoryFilter = this.currentCategory;
                }

                categoryLoader.load(force, revenueTypes, categoryFilter);
            }
        }

    }

    /**
     * Switches the shown list to the cached rows of the new category, or an empty list, adds sort
     * and spotlight rows, and then decides whether to load. With L as the ad count just stored,
     * itemCount - lastItemCount equals floor(L * 0.33) + 1, so with auto-loading enabled a load
     * starts only when L is 1 to 3. For example, L = 3 gives 0.99, floored to 0, so the difference
     * is 1 and a load starts; L = 4 gives 1.32, floored to 1, so the difference is 2 and nothing
     * loads. An empty list always loads.
     */
    public final void onCategoryChanged(@NonNull String category) {

        if (TextUtils.equals(category, this.currentCategory)) {
            return;
        }

        this.currentCategory = category;

        List<FeedCpsListItem> items = this.categoryItems.get(category);
        if (items == null) {
            items = new ArrayList<>();
        }
        // Cleared first so an observer never keeps spotlighted ads from the previous category when
        // updateSpotlightedAds publishes nothing.
        this.spotlightedAds.setValue(Collections.emptyList());
        // The sort and spotlight rows go into the list that is shown.
        this.addSortItemIfMissing(items);
        this.updateSpotlightedAds(category, items);
        this.feedListItems.setValue(items);
        this.lastLoadedItemCount.setValue(this.countNativeAds());
        List<FeedCpsListItem> currentItems = this.feedListItems.getValue();
        int itemCount = currentItems != null ? currentItems.size() : 0;
        Integer lastLoadedCount = this.lastLoadedItemCount.getValue();
        int lastItemCount = itemCount - (int)((float)(lastLoadedCount != null ? lastLoadedCount : 0) * 0.33F) - 1;
        if (!this.itemsAvailable()) {
            this.load(false);
        } else if (this.feedConfig.isAutoLoadingEnabled() && itemCount - lastItemCount <= 1) {
            this.load(false);
        }

    }

    /**
     * Only changes the field; unlike onCategoryChanged it publishes nothing and starts no load.
     */
    public final void setCurrentCategory(@NonNull String currentCategory) {
        this.currentCategory = currentCategory;
    }

    /**
     * Maps the list position to an ad index by subtracting the non-ad rows, then compares it with
     * a threshold of adCount - floor(lastLoaded * 0.33) - 1. Example: 10 ads plus sort and privacy
     * rows give 12 items; a batch of 10 gives floor(3.3) = 3, so the threshold is 6, and position
     * 9 maps to ad index 7, which passes. A negative threshold never passes.
     */
    public final boolean shouldAutoLoad(final int position) {
        boolean shouldLoad = false;
        Boolean loadingValue = this.loading.getValue();
        if (loadingValue == null) {
            loadingValue = false;
        }
        boolean isLoading = loadingValue;

        int adCount = this.countNativeAds();
        List<FeedCpsListItem> items = this.feedListItems.getValue();
        int itemCount = items != null ? items.size() : 0;

        // 광고가 아닌 아이템을 제외한 위치
        int adPosition = position - (itemCount - adCount);
        Integer lastLoadedCount = this.lastLoadedItemCount.getValue();
        if (lastLoadedCount == null) {
            lastLoadedCount = 0;
        }

        int threshold = adCount - (int)((float)lastLoadedCount * 0.33F) - 1;
        boolean reachedThreshold;
        if (threshold < 0) {
            reachedThreshold = false;
        } else {
            reachedThreshold = adPosition > threshold;
        }

        // && binds tighter than ||, so an empty ad list returns true even while loading or with
        // auto-loading disabled.
        if (this.feedConfig.isAutoLoadingEnabled() && !isLoading && reachedThreshold || adCount == 0) {
            shouldLoad = true;
        }

        return shouldLoad;
    }

    /**
     * Always sums the all-category list, whatever category is shown; the result is 0 before that
     * list exists.
     */
    public final void updateTotalReward() {
        List<FeedCpsListItem> items = this.categoryItems.get(this.allCategoryName);
        int totalReward = 0;
        if (items != null) {
            for (FeedCpsListItem item : items) {
                NativeAd nativeAd = item.getNativeAd();
                if (nativeAd != null) {
                    totalReward += nativeAd.getAvailableReward();
                }
            }
        }

        this.totalReward.setValue(totalReward);
    }

    /**
     * Only while the all category is shown; it stores that category's ads, with no articles, under
     * the unit id together with its loader. A missing all-category loader throws
     * NullPointerException.
     */
    public final void updateObjectsHolder() {
        if (TextUtils.equals(this.currentCategory, this.allCategoryName)) {
            FeedObjectsHolder holder = this.feedObjectsHolder;
            if (holder != null) {
                String unitId = this.feedConfig.getUnitId();
                FeedObjectsLoader allCategoryLoader = this.feedObjectsLoaders.get(this.allCategoryName);
                if (allCategoryLoader == null) {
                    throw new NullPointerException();
                }
                List<FeedCpsListItem> allCategoryItems = this.categoryItems.get(this.allCategoryName);
                Collection<NativeAd> storedAds;
                if (allCategoryItems != null) {
                    List<NativeAd> ads = new ArrayList<>();
                    for (FeedCpsListItem item : allCategoryItems) {
                        NativeAd nativeAd = item.getNativeAd();
                        if (nativeAd != null) {
                            ads.add(nativeAd);
                        }
                    }
                    storedAds = ads;
                } else {
                    storedAds = Collections.emptyList();
                }
                holder.update(unitId, allCategoryLoader, storedAds, null);
            }
        }
    }
}
