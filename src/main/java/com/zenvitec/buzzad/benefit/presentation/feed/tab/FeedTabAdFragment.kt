/*
 * Shows one feed tab in which ads, articles, SDK ads, a category filter and a privacy banner share
 * a single RecyclerView, backed by a FeedAdViewModel scoped to the activity. init stores the
 * config and builds the factory and tracker. setupViews then subscribes observers to the view
 * model's LiveData and builds the per-type adapters. setupViews does nothing until config,
 * activity, view and factory are all present, so whichever of init and onViewCreated comes last
 * completes the setup. The single ListAdapter hands creation and binding to the per-type adapter
 * chosen by view type, and SDK ads are loaded the first time one of them is bound.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedLinearLayoutManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.DefaultSdkAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedSdkAdsLoader
import com.zenvitec.buzzad.benefit.presentation.feed.ad.SdkAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.article.ArticlesAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryType
import com.zenvitec.buzzad.benefit.presentation.feed.category.FeedCategory
import com.zenvitec.buzzad.benefit.presentation.feed.error.DefaultFeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.error.FeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.privacy.FeedPrivacyPolicyBanner
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel
import feed.tab.observers.AdErrorObserver
import feed.tab.observers.FeedListObserver
import feed.tab.observers.LoadingStateObserver
import feed.tab.observers.LoadingVisibilityObserver
import feed.tab.observers.TotalRewardObserver
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import java.util.LinkedHashMap
import java.util.Locale

class FeedTabAdFragment : FeedTabFragment() {

    /**
     * Set by init and read again by refresh, which rebuilds the categories from it.
     */
    private var config: FeedConfig? = null
    /**
     * Null until setupViews runs; a non-null value also marks that setup already ran for the
     * current view.
     */
    var viewModel: FeedAdViewModel? = null
    private var viewModelFactory: ViewModelProvider.Factory? = null
    private var eventTracker: FeedEventTracker? = null
    private var feedScrollListener: FeedFragment.FeedScrollListener? = null
    private var feedLayoutManager: FeedLinearLayoutManager? = null
    private var errorViewHolder: FeedErrorViewHolder? = null
    private var adsAdapter: AdsAdapter<*>? = null
    private var articlesAdapter: ArticlesAdapter<*>? = null
    private var sdkAdsAdapter: SdkAdsAdapter<*>? = null
    private var categoryAdapter: CategoryAdapter? = null

    /**
     * View types are FeedListItem.Type ordinals; any type other than ARTICLE, SDK, FILTER or
     * PRIVACY_POLICY goes to adsAdapter in both create and bind.
     */
    val listAdapter = object : ListAdapter<FeedListItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<FeedListItem>() {

            // Contents count as equal whenever the items match, so DiffUtil never rebinds an item
            // whose ids and categories stay the same; such rows are refreshed only through
            // explicit notifyItemChanged calls.
            override fun areContentsTheSame(oldItem: FeedListItem, newItem: FeedListItem): Boolean {
                return areItemsTheSame(oldItem, newItem)
            }

            // Items match only when ad id, article id and categories are all equal; two nulls
            // compare equal, so two items with no ad and no article match when their categories
            // are equal.
            override fun areItemsTheSame(oldItem: FeedListItem, newItem: FeedListItem): Boolean {
                return oldItem.nativeAd?.ad?.id == newItem.nativeAd?.ad?.id &&
                        oldItem.nativeArticle?.article?.id == newItem.nativeArticle?.article?.id &&
                        oldItem.categories == newItem.categories
            }
        }
    ) {

        override fun getItemViewType(position: Int): Int {
            return getItem(position).viewType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            when (getItemViewType(position)) {
                FeedListItem.Type.ARTICLE.ordinal -> {
                    articlesAdapter?.onBindViewHolder(holder as ArticlesAdapter.ArticleViewHolder, item.nativeArticle)
                }
                FeedListItem.Type.SDK.ordinal -> {
                    // An SDK item without a nativeAd is left unbound.
                    val feedItem = item.nativeAd ?: return
                    val sdkAdsLoader = FeedSdkAdsLoader.getInstance()
                    // The loader is a shared instance, and a load is started only when this ad has
                    // not been attempted yet; later binds go straight to sdkAdsAdapter.
                    if (sdkAdsLoader.hasAdLoadAttempted(item.nativeAd)) {
                        sdkAdsAdapter?.onBindViewHolder(holder as SdkAdsAdapter.NativeAdViewHolder, feedItem)
                    } else {
                        // sdkLoading is one of the two flags updateLoadingVisibility reads, so
                        // setting it here lets the spinner show during the SDK load.
                        viewModel?.sdkLoading?.value = true
                        // The whole current item list is handed to the loader, not only this row;
                        // with no list it gets an empty one.
                        sdkAdsLoader.loadAds(holder.itemView.context, viewModel?.feedListItems?.value ?: emptyList(),
                                object : FeedSdkAdsLoader.SdkLoadEventListener {
                                    override fun onComplete() {
                                        // The load can finish after the fragment is detached, so
                                        // each callback returns early instead of touching views or
                                        // the view model.
                                        if (!isAdded) {
                                            return
                                        }
                                        sdkAdsAdapter?.onBindViewHolder(holder as SdkAdsAdapter.NativeAdViewHolder, feedItem)
                                        hideErrorAndLoadingViews()
                                        viewModel?.sdkLoading?.value = false
                                    }

                                    override fun onNotifyItemChanged(position: Int) {
                                        if (!isAdded) {
                                            return
                                        }
                                        // This is the ListAdapter's own notifyItemChanged,
                                        // refreshing the row position reported by the loader.
                                        notifyItemChanged(position)
                                    }

                                    override fun onSdkAdsNoFill() {
                                        if (!isAdded) {
                                            return
                                        }
                                        sdkAdsAdapter?.onBindViewHolder(holder as SdkAdsAdapter.NativeAdViewHolder, feedItem)
                                        // On no fill the error image shows only if the view model
                                        // reports no items, and the spinner flag is cleared either
                                        // way.
                                        showErrorImageIfNecessary()
                                        viewModel?.sdkLoading?.value = false
                                    }
                                })
                    }
                }
                FeedListItem.Type.FILTER.ordinal -> {
                    categoryAdapter?.onBindViewHolder(holder, position)
                }
                FeedListItem.Type.PRIVACY_POLICY.ordinal -> {
                    // The banner row is hidden while the view model reports no items.
                    holder.itemView.visibility = if (viewModel?.itemsAvailable() == true) View.VISIBLE else View.GONE
                }
                else -> {
                    // The fragment is registered as listener on the NativeAdView, which is how
                    // onParticipated gets called for these ads.
                    adsAdapter?.onBindViewHolder(holder as AdsAdapter.NativeAdViewHolder, item.nativeAd)
                    (holder.itemView as NativeAdView).addOnNativeAdEventListener(this@FeedTabAdFragment)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                FeedListItem.Type.ARTICLE.ordinal -> {
                    // A missing adapter throws here; the adapters stay null until setupViews runs
                    // while the fragment is added.
                    articlesAdapter?.onCreateViewHolder(parent, viewType) ?: throw NullPointerException()
                }
                FeedListItem.Type.SDK.ordinal -> {
                    sdkAdsAdapter?.onCreateViewHolder(parent, viewType) ?: throw NullPointerException()
                }
                FeedListItem.Type.FILTER.ordinal -> {
                    categoryAdapter?.onCreateViewHolder(parent, viewType) ?: throw NullPointerException()
                }
                // The privacy banner needs no adapter; it gets a bare holder around a new banner
                // view.
                FeedListItem.Type.PRIVACY_POLICY.ordinal -> object : RecyclerView.ViewHolder(FeedPrivacyPolicyBanner(parent.context)) {}
                else -> {
                    adsAdapter?.onCreateViewHolder(parent, viewType) ?: throw NullPointerException()
                }
            }
        }
    }

    /**
     * After hiding the three overlays it refreshes the last row. With 10 items it notifies
     * position 9; with no list the fallback size 1 gives position 0.
     */
    fun hideErrorAndLoadingViews() {
        view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = View.GONE
        view?.findViewById<ProgressBar>(R.id.feedLoadingView)?.visibility = View.GONE
        view?.findViewById<FeedPrivacyPolicyBanner>(R.id.privacyPolicyLayout)?.visibility = View.GONE
        listAdapter.notifyItemChanged((viewModel?.feedListItems?.value?.size ?: 1) - 1)
    }

    /**
     * Error frame and banner get the same visibility: gone when items exist, visible otherwise.
     */
    fun showErrorImageIfNecessary() {
        val visibility = if (viewModel?.itemsAvailable() == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
        view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = visibility
        view?.findViewById<FeedPrivacyPolicyBanner>(R.id.privacyPolicyLayout)?.visibility = visibility
    }

    /**
     * Falls back to 0 when there is no view model or no reward value yet.
     */
    override fun getTotalReward() = viewModel?.totalReward?.value ?: 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view needs its own setup, so the marker left by an earlier view is cleared.
        viewModel = null
        // The scroll listener stored by init is applied again to the new view after setup.
        setupViews()
        feedScrollListener?.let {
            setFeedScrollListener(it)
        }
    }

    /**
     * A fresh category adapter is built before the forced load(true).
     */
    override fun refresh() {
        config?.let {
            setupCategories(it)
        }
        viewModel?.load(true)
    }

    /**
     * The layout is inflated without attaching; it must contain feedListView, which setupViews and
     * setFeedScrollListener look up without null checks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.bz_fragment_feed_ad_tab, container, false)

    override fun onParticipated(view: NativeAdView, nativeAd: NativeAd) {
        super.onParticipated(view, nativeAd)

        // Each participation makes the view model recompute the total reward, which
        // TotalRewardObserver watches.
        viewModel?.updateTotalReward()
    }

    /**
     * Initialize this feedTabFragment.
     * Does nothing until the fragment is attached to an activity.
     */
    override fun init(feedConfig: FeedConfig?, scrollListener: FeedFragment.FeedScrollListener?) {
        val activity = activity ?: return
        // A null config also returns, leaving config, factory and tracker unset.
        val feedConfig = feedConfig ?: return

        this.config = feedConfig
        // The factory captures the activity and config; setupViews uses the activity as owner, so
        // the same view model survives a recreated view.
        viewModelFactory = FeedViewModelFactory(activity, feedConfig)
        eventTracker = FeedEventTracker(feedConfig.unitId)
        this.feedScrollListener = scrollListener
        // If the view already exists, setup completes here; otherwise onViewCreated completes it.
        setupViews()
    }

    /**
     * Needs config, activity, view and factory all present. It runs at most once per view, because
     * a non-null viewModel returns early.
     */
    private fun setupViews() {
        val config = config ?: return
        val activity = activity ?: return
        if (view == null) return
        val viewModelFactory = viewModelFactory ?: return
        if (viewModel != null) {
            return
        }

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed, while the activity-scoped view model itself is kept.
        viewModel = ViewModelProvider(activity, viewModelFactory).get(FeedAdViewModel::class.java).apply {
            feedListItems?.observe(viewLifecycleOwner, FeedListObserver(this@FeedTabAdFragment))
            error?.observe(viewLifecycleOwner, AdErrorObserver(this@FeedTabAdFragment))
            loading?.observe(viewLifecycleOwner, LoadingVisibilityObserver(this@FeedTabAdFragment))
            sdkLoading?.observe(viewLifecycleOwner, LoadingStateObserver(this@FeedTabAdFragment))
            totalReward?.observe(viewLifecycleOwner, TotalRewardObserver(this@FeedTabAdFragment))
        }

        // When not added, viewModel is already set but the adapters stay null, and the early
        // return above blocks a retry until the next onViewCreated clears viewModel.
        if (isAdded) {
            adsAdapter = config.buildAdsAdapter()
            articlesAdapter = config.buildArticlesAdapter()
            sdkAdsAdapter = DefaultSdkAdsAdapter()

            if (this.activity != null && requireView().findViewById<FrameLayout>(R.id.feedErrorViewFrame) != null) {
                // The config may supply a custom error holder; otherwise the default is used.
                errorViewHolder = config.buildFeedErrorViewHolder() ?: DefaultFeedErrorViewHolder()
                errorViewHolder?.let {
                    // The frame is emptied first so repeated setups do not stack error views.
                    requireView().findViewById<FrameLayout>(R.id.feedErrorViewFrame).removeAllViews()
                    requireView().findViewById<FrameLayout>(R.id.feedErrorViewFrame).addView(it.getErrorView(requireActivity()))
                }
            }

            // Categories come from viewModel.categoryList, so this must follow the view model
            // assignment.
            setupCategories(config)

            requireView().findViewById<RecyclerView>(R.id.feedListView).adapter = listAdapter
            // Kept in a field because tryAutoLoad and the scroll offset read it.
            feedLayoutManager = FeedLinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.feedListView).layoutManager = feedLayoutManager
            requireView().findViewById<RecyclerView>(R.id.feedListView).addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // Every scroll event checks whether more items should be loaded.
                            tryAutoLoad()
                            // The offset falls back to 0 when there is no layout manager.
                            feedScrollListener?.onScroll(feedLayoutManager?.calculatedVerticalScrollOffset ?: 0,
                                    requireView().findViewById<RecyclerView>(R.id.feedListView).computeVerticalScrollRange()
                            )
                        }
                    }
            )
        }
    }

    /**
     * A new adapter is built on every call, so listener and colors come fresh from the given
     * config.
     */
    private fun setupCategories(config: FeedConfig) {
        val textSelectedColor = config.filterTextSelectedColor
        val textColor = config.filterTextDefaultColor
        val backgroundSelectedColor = config.filterBackgroundSelectedColor
        val backgroundColor = config.filterBackgroundDefaultColor
        categoryAdapter = CategoryAdapter(textSelectedColor, textColor, backgroundSelectedColor, backgroundColor)
        categoryAdapter?.setCategories(
                viewModel?.categoryList?.map {
                    FeedCategory(it.name, getString(it.resourceId))
                } ?: emptyList()
        )
        categoryAdapter?.setOnCategoryChangedListener(object : CategoryAdapter.OnCategoryChangedListener {

            override fun onCategoryChanged(category: FeedCategory) {
                // A tag that maps to no CategoryType throws.
                val categoryType = CategoryType.getCategoryTypeFromName(category.tag) ?: throw NullPointerException()
                // Only a change of category is tracked, but the view model is told of every
                // selection, including a repeat of the current one.
                if (categoryType != viewModel?.currentCategory) {
                    trackFilterClickEvent(category)
                }
                viewModel?.onCategoryChanged(categoryType)
            }
        })
    }

    private fun trackFilterClickEvent(category: FeedCategory) {
        val attributes = LinkedHashMap<String, String>()
        // Locale.ROOT keeps the lowercased option the same on every device locale; a tag such as
        // ALL is sent as all.
        attributes[FeedEventTracker.EventAttributeKey.OPTION.toString()] = category.tag.lowercase(Locale.ROOT)
        eventTracker?.trackEvent(FeedEventTracker.EventType.FEED_CLICK, FeedEventTracker.EventName.ACTION_FILTER, attributes)
    }

    override fun setFeedScrollListener(feedScrollListener: FeedFragment.FeedScrollListener) {
        this.feedScrollListener = feedScrollListener
        // requireView throws without a view; onViewCreated calls this only after the view exists.
        val feedList = requireView().findViewById<RecyclerView>(R.id.feedListView)
        feedList.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
        }.layoutManager?.scrollToPosition(0)
    }

    private fun tryAutoLoad() {
        // Position 0 is used when no layout manager exists yet.
        val lastVisibleItemPosition = feedLayoutManager?.findLastVisibleItemPosition() ?: 0
        viewModel?.let { viewModel ->
            if (viewModel.shouldAutoLoad(lastVisibleItemPosition)) {
                // Auto-load passes false, unlike refresh, which passes true.
                viewModel.load(false)
                eventTracker?.trackEvent(FeedEventTracker.EventType.FEED_SCROLL_DOWN, FeedEventTracker.EventName.TRIGGER_AUTO_LOADING)
            }
        }
    }

    fun updateLoadingVisibility() {
        // Either flag shows the spinner: loading false with sdkLoading true still gives VISIBLE.
        val isLoading = viewModel?.loading?.value == true || viewModel?.sdkLoading?.value == true
        val visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
        view?.findViewById<ProgressBar>(R.id.feedLoadingView)?.visibility = visibility
        // Showing the spinner hides the error frame; hiding the spinner leaves the error frame as
        // it is.
        if (visibility == View.VISIBLE) {
            view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = View.GONE
        }
    }
}
