/*
 * Backs a tabbed ad feed: each category has its own FeedObjectsLoader and its own growing list of
 * FeedListItem, and LiveData publishes the current category's list, loading state, error, item
 * count and total reward. load asks the current category's loader for more objects and tracks
 * in-flight categories in loadingCategories. Results pass through updateFeedListItems, which
 * blends them into that category's list and keeps one privacy-policy row at its end. For ALL, the
 * loader and its items are shared with a FeedObjectsHolder keyed by unit id, so a new instance can
 * show cached items without a request.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsHolder
import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsLoader
import com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedSdkAdsLoader
import com.zenvitec.buzzad.benefit.presentation.feed.blender.Blender
import com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryType
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase
import com.zenvitec.lib.BuzzLog

class FeedAdViewModel(
    private val context: Context,
    private val feedConfig: FeedConfig,
    private val feedObjectsHolder: FeedObjectsHolder?,
    private val blender: Blender,
    private val privacyPolicyUseCase: PrivacyPolicyUseCase
) : ViewModel() {
    private val defaultCategory = CategoryType.ALL
    var currentCategory = defaultCategory

    val categoryList = CategoryType.values().toList()
    val feedListItems = MutableLiveData<MutableList<FeedListItem>?>()
    val loading = MutableLiveData(false)
    val sdkLoading = MutableLiveData(false)
    val error = MutableLiveData<AdError?>()
    val lastLoadedItemCount = MutableLiveData<Int?>()
    val totalReward = MutableLiveData<Int?>()

    private val objectsLoaders = mutableMapOf<CategoryType, FeedObjectsLoader>()
    private val feedListItemsByCategory = mutableMapOf<CategoryType, MutableList<FeedListItem>>()
    private val loadingCategories = mutableSetOf<CategoryType>()

    /**
     * initialize must run first, because load reads the loaders and lists it creates.
     */
    init {
        initialize()
        load(false)
    }

    private fun updateObjectsHolder() {
        if (currentCategory == defaultCategory) {
            // The !! relies on initialize having put a loader in place for every category.
            feedObjectsHolder?.update(
                feedConfig.unitId,
                objectsLoaders[defaultCategory]!!,
                feedListItemsByCategory[defaultCategory]?.mapNotNull(FeedListItem::nativeAd)
                    ?: emptyList(),
                feedListItemsByCategory[defaultCategory]?.mapNotNull(FeedListItem::nativeArticle)
                    ?: emptyList(),
            )
        }
    }

    private fun updateFeedListItems(
        category: CategoryType,
        ads: List<NativeAd>,
        articles: List<NativeArticle>
    ) {
        val currentItems = feedListItemsByCategory[category] ?: mutableListOf()
        // Articles are blended only into ALL; every other category gets ads alone.
        val items = blender.blend(ads, if (category == CategoryType.ALL) articles else emptyList())
        currentItems.addAll(items)

        // itemsAvailable reads feedListItems.value, which for the current category is this same
        // list object, so it already counts the items just added. The privacy row is added once.
        // After that, a stable sort on the boolean (false before true) moves it back to the end:
        // [A, P] plus B and C gives [A, P, B, C], sorted to [A, B, C, P].
        if (!currentItems.any { it.showPrivacyPolicy } && itemsAvailable()) {
            currentItems.add(FeedListItem(null, null, null, true))
        } else {
            if (currentItems.size > 1) {
                currentItems.sortBy { it.showPrivacyPolicy }
            }
        }

        // Needed when the list was newly created above rather than taken from the map.
        feedListItemsByCategory[category] = currentItems

        if (category == currentCategory) {
            feedListItems.value = currentItems
            // Counts raw ads and articles, not blended rows; shouldAutoLoad uses it to size the
            // preload window.
            lastLoadedItemCount.value = ads.size + articles.size
        }
    }

    // Items count as available when there are non-SDK items, or SDK items whose network fill succeeded.
    fun itemsAvailable(): Boolean {
        val numberOfFeedItems = countFeedItems()
        val numberOfSdkItems = (feedListItems.value ?: emptyList())
            .count { feedListItem -> feedListItem.nativeAd?.ad?.creative is CreativeSdk }
        // Example: 5 feed items with 2 from an SDK gives true; 3 items that are all SDK gives true
        // only if the ADN fill succeeded.
        return (numberOfFeedItems > 0 && numberOfSdkItems < numberOfFeedItems) ||
            (numberOfSdkItems > 0 && FeedSdkAdsLoader.getInstance().isAdnFilled())
    }

    /**
     * Counts rows carrying an ad or article, leaving out the filter header row and the privacy
     * row.
     */
    private fun countFeedItems() =
        (feedListItems.value ?: emptyList()).count { it.nativeAd != null || it.nativeArticle != null }

    fun initialize() {
        categoryList.forEach { category ->
            objectsLoaders[category] = FeedObjectsLoader(feedConfig)
            feedListItemsByCategory[category] = when {
                // With the filter UI on, each list starts with a header row that holds every
                // category's name and no ad or article.
                feedConfig.isFilterUiEnabled -> mutableListOf(FeedListItem(null, null, categoryList.map { context.getString(it.resourceId) }, false))
                else -> mutableListOf()
            }
        }

        currentCategory = defaultCategory
        // ALL reuses the holder's loader when one is cached, so paging continues from where an
        // earlier instance stopped.
        objectsLoaders[currentCategory] = feedObjectsHolder?.get(feedConfig.unitId)?.feedObjectsLoader
            ?: FeedObjectsLoader(feedConfig)

        // Publishes the map's own list object, so later in-place changes also show up in this
        // value.
        feedListItems.value = feedListItemsByCategory[currentCategory]
    }

    fun load(
        reset: Boolean
    ) {
        // Refuses before any state changes, so nothing is reset or requested.
        if (!privacyPolicyUseCase.isAccepted) {
            error.value = AdError(IllegalStateException("Privacy Policy is not accepted"))
            return
        }
        // Drops the cached holder entry and rebuilds every loader and list, then clears error,
        // loading and count.
        if (reset) {
            feedObjectsHolder?.remove(feedConfig.unitId)
            feedListItems.value = null
            initialize()
            error.value = null
            loading.value = false
            lastLoadedItemCount.value = 0
            FeedSdkAdsLoader.getInstance().clear()
            // initialize replaced every loader, so requests still in flight no longer count.
            loadingCategories.clear()
        }

        if (currentCategory == defaultCategory) {
            feedObjectsHolder?.let { feedObjectsHolder ->
                val feedObjects = feedObjectsHolder[feedConfig.unitId]
                val cachedItemCount = (feedObjects?.ads?.size ?: 0) + (feedObjects?.articles?.size ?: 0)
                // Example: the list holds only a header row and the cache has 4 ads and 2
                // articles, so 6 > 0 and the cached items are shown with no request.
                if (countFeedItems() < 1 && cachedItemCount > 0) {
                    updateFeedListItems(
                        currentCategory,
                        feedObjects?.ads?.toList() ?: emptyList(),
                        feedObjects?.articles?.toList() ?: emptyList()
                    )
                    updateTotalReward()
                    return
                }
                if (feedObjects == null || feedObjects.ads.isNullOrEmpty()) {
                    FeedSdkAdsLoader.getInstance().clear()
                }
            }
        }

        // At most one request per category is in flight; repeated calls while it runs do nothing.
        if (!loadingCategories.contains(currentCategory)) {
            loadingCategories.add(currentCategory)

            loading.value = true

            // Captured so the answer updates the category that asked for it, even if the user has
            // switched tabs since.
            val category = currentCategory
            objectsLoaders[category]?.apply {
                setOnFeedObjectsLoadedListener(object : FeedObjectsLoader.OnFeedObjectsLoadedListener {
                    override fun onFeedObjectsLoaded(ads: List<NativeAd>, articles: List<NativeArticle>) {
                        // A loader replaced by a reset answers too late: its items are dropped.
                        if (objectsLoaders[category] !== this@apply) return
                        updateFeedListItems(category, ads, articles)
                        updateTotalReward()
                        updateObjectsHolder()

                        loadingCategories.remove(category)
                        // Stays true while any other category is still loading.
                        loading.value = loadingCategories.isNotEmpty()
                    }

                    override fun onError(e: AdError) {
                        if (objectsLoaders[category] !== this@apply) return
                        BuzzLog.e("FeedAdViewModel", e.toString(), e)
                        lastLoadedItemCount.value = 0
                        error.value = e
                        loadingCategories.remove(category)
                        loading.value = loadingCategories.isNotEmpty()
                    }
                })
            }

            objectsLoaders[category]?.load(reset,
                when {
                    !feedConfig.isTabUiEnabled -> null
                    currentCategory == defaultCategory -> AdRevenueType.buildArrayStringExcludingType(AdRevenueType.CPS)
                    else -> AdRevenueType.buildArrayString(currentCategory.revenueTypes.toTypedArray())
                }, null)
        }
    }

    fun onCategoryChanged(
        categoryType: CategoryType
    ) {
        currentCategory = categoryType

        feedListItems.value = feedListItemsByCategory[currentCategory]
        // Resets the count to the new tab's item count and loads only when that tab has nothing
        // usable to show.
        lastLoadedItemCount.value = countFeedItems()
        if (!itemsAvailable()) {
            load(false)
        }
    }

    fun updateTotalReward() {
        // Sums only the ALL list, whatever tab is current.
        var totalReward = 0
        feedListItemsByCategory[CategoryType.ALL]?.forEach {
            totalReward += it.nativeAd?.availableReward ?: 0
        }
        this.totalReward.value = totalReward
    }

    fun shouldAutoLoad(position: Int): Boolean {
        val isLoading = loading.value ?: false
        val numberOfFeedItems = countFeedItems()
        // Rows without an ad or article (header, privacy), subtracted from the position so they do
        // not shift the threshold.
        val numberOfErrorItems = (feedListItems.value?.size ?: 0) - numberOfFeedItems
        val countNumberOfItemsPreload =
            ((lastLoadedItemCount.value ?: 0) * 0.33f).toInt()
        val startPreloadFromPosition = numberOfFeedItems - countNumberOfItemsPreload - 1
        // Example: last load 10 gives 3, with 20 feed items the start is 16; with 2 other rows,
        // position 19 gives 17 > 16, so it preloads.
        val isPreload =
            startPreloadFromPosition >= 0 && position - numberOfErrorItems > startPreloadFromPosition
        // An empty feed always asks to load, even while loading or with auto-loading off.
        return (feedConfig.isAutoLoadingEnabled && !isLoading && isPreload
            || numberOfFeedItems == 0)
    }

    companion object
}
