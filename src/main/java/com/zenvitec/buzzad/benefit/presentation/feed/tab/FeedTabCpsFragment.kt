/*
 * Shows the CPS ad feed tab as one RecyclerView whose rows can be spotlighted ads, a category
 * filter bar, a sort bar, a privacy banner or single ads, each drawn by its own adapter behind one
 * ListAdapter. init and onViewCreated both call setupFeed, which only proceeds once the activity,
 * view, config and factory all exist and no view model is bound yet. It then observes the
 * activity-scoped FeedCpsViewModel through observer classes that call back into this fragment.
 * Scrolling drives auto loading and reports offsets to the host, while category and sort choices
 * reach the view model or re-sort the shown list.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdSortingAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.SpotlightedAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.category.FeedCategory
import com.zenvitec.buzzad.benefit.presentation.feed.error.DefaultFeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.error.FeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.privacy.FeedPrivacyPolicyBanner
import feed.tab.observers.CpsAdComparator
import feed.tab.observers.CpsAdErrorObserver
import feed.tab.observers.CpsListObserver
import feed.tab.observers.CpsLoadingObserver
import feed.tab.observers.CpsSpotlightAdsObserver
import feed.tab.observers.CpsTotalRewardObserver
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedCpsViewModel
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import android.widget.FrameLayout
import android.widget.ProgressBar

class FeedTabCpsFragment : FeedTabFragment() {

    /**
     * Set only by init; setupFeed and refresh do nothing useful while it is null.
     */
    var feedConfig: FeedConfig? = null
    /**
     * Kept so onViewCreated can attach it again to a newly created list view.
     */
    private var scrollListener: FeedFragment.FeedScrollListener? = null
    /**
     * Besides holding the model, a non-null value marks that setupFeed has already bound observers
     * and adapters to the current view.
     */
    var feedViewModel: FeedCpsViewModel? = null
    private var viewModelFactory: ViewModelProvider.Factory? = null

    private var eventTracker: FeedEventTracker? = null

    private var layoutManager: FeedLinearLayoutManager? = null
    private var errorViewHolder: FeedErrorViewHolder? = null

    private var cpsAdsAdapter: AdsAdapter<AdsAdapter.NativeAdViewHolder>? = null
    var spotlightedAdsAdapter: SpotlightedAdsAdapter? = null
    private var categoryAdapter: CategoryAdapter? = null
    var adSortingAdapter: AdSortingAdapter = AdSortingAdapter()

    /**
     * Keeps the last submitted list so that sorting can tell which items are already shown.
     */
    private val listAdapter = object : ListAdapter<FeedCpsListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<FeedCpsListItem>() {
        // Rows count as the same only when ad id, categories and spotlight flag all match, and
        // contents compare the same way, so any change among these is handled as replacing the row
        // rather than updating it.
        override fun areItemsTheSame(oldItem: FeedCpsListItem, newItem: FeedCpsListItem) =
            oldItem.nativeAd?.ad?.id == newItem.nativeAd?.ad?.id && oldItem.categories == newItem.categories && oldItem.showSpotlighted == newItem.showSpotlighted

        override fun areContentsTheSame(oldItem: FeedCpsListItem, newItem: FeedCpsListItem) =
            areItemsTheSame(oldItem, newItem)
    }) {

        var itemList: List<FeedCpsListItem>? = null
            private set

        // Stores the list as submitted, before the diff is applied, so sortListByType can see what
        // is being shown.
        override fun submitList(list: List<FeedCpsListItem>?) {
            super.submitList(list)
            itemList = list
        }

        override fun getItemViewType(position: Int) = getItem(position).viewType

        // Chooses the delegate adapter from the row type's ordinal, and any other type becomes a
        // single ad row. FILTER rows need initCategoryAdapter to have run first, and ad rows need
        // setupFeed to have run first.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            return when (viewType) {
                FeedCpsListItem.Type.SPOTLIGHTED.ordinal ->
                    spotlightedAdsAdapter!!.onCreateViewHolder(parent, viewType)
                FeedCpsListItem.Type.FILTER.ordinal ->
                    categoryAdapter!!.onCreateViewHolder(parent, viewType)
                FeedCpsListItem.Type.SORT.ordinal ->
                    adSortingAdapter.onCreateViewHolder(parent, viewType)
                FeedCpsListItem.Type.PRIVACY_POLICY.ordinal ->
                    object : RecyclerView.ViewHolder(FeedPrivacyPolicyBanner (parent.context)) {}
                else ->
                    cpsAdsAdapter!!.onCreateViewHolder(parent, viewType)
            }
        }

        // Delegates get this list's position, not a position in their own data.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            val item = getItem(position)

            when (getItemViewType(position)) {
                FeedCpsListItem.Type.SPOTLIGHTED.ordinal -> {
                    spotlightedAdsAdapter?.onBindViewHolder(holder, position)
                }
                FeedCpsListItem.Type.FILTER.ordinal -> {
                    categoryAdapter?.onBindViewHolder(holder, position)
                }
                FeedCpsListItem.Type.SORT.ordinal -> {
                    adSortingAdapter.onBindViewHolder(holder, position)
                }
                FeedCpsListItem.Type.PRIVACY_POLICY.ordinal -> {
                    // the banner has nothing to bind
                }
                else -> {
                    // Binds the row's own ad and registers this fragment as the view's ad event
                    // listener, so ad events reach this fragment's handlers such as
                    // onParticipated.
                    cpsAdsAdapter?.onBindViewHolder(holder as AdsAdapter.NativeAdViewHolder, item.nativeAd)
                    (holder.itemView as NativeAdView).addOnNativeAdEventListener(this@FeedTabCpsFragment)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bz_fragment_feed_ad_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view needs its own setup, so the marker left by an earlier view is cleared.
        feedViewModel = null
        setupFeed()
        // Re-applies the listener stored by init to the new list view, which needs setupFeed to
        // have run first.
        scrollListener?.let { setFeedScrollListener(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The scroll callback added in setupFeed reads the scrollListener field on every scroll, so a
     * listener set here takes effect without re-adding that callback. The list is also reset to
     * its top.
     */
    override fun setFeedScrollListener(listener: FeedFragment.FeedScrollListener) {
        scrollListener = listener

        requireView().findViewById<RecyclerView>(R.id.feedListView).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            layoutManager?.scrollToPosition(0)
        }
    }

    /**
     * Rebuilds the filter bar from the current categories before forcing a reload with load(true).
     */
    override fun refresh() {
        feedConfig?.let { initCategoryAdapter(it) }
        feedViewModel?.load(true)
    }

    /**
     * Does nothing unless the fragment is attached and a config is given. If the view does not
     * exist yet, setupFeed returns early and runs again from onViewCreated.
     */
    override fun init(config: FeedConfig?, scrollListener: FeedFragment.FeedScrollListener?) {
        if (activity != null && config != null) {
            feedConfig = config
            viewModelFactory = FeedViewModelFactory(requireActivity(), config)
            eventTracker = FeedEventTracker(unitId = config.unitId)
            this.scrollListener = scrollListener
            setupFeed()
        }
    }

    /**
     * Returns 0 while no view model exists or it has no total yet.
     */
    override fun getTotalReward(): Int {
        return feedViewModel?.totalReward?.value ?: 0
    }

    override fun onParticipated(view: NativeAdView, nativeAd: NativeAd) {
        super.onParticipated(view, nativeAd)
        feedViewModel?.updateTotalReward()
    }

    private fun setupFeed() {

        feedConfig ?: return
        // Whichever of init and onViewCreated runs last does the setup, and the feedViewModel
        // check stops a second binding for the same view.
        if (activity == null || view == null || viewModelFactory == null || feedViewModel != null) {
            return
        }

        // The model is scoped to the activity, so it outlives this fragment's view, and the
        // observers below are tied to the view lifecycle.
        feedViewModel = ViewModelProvider(requireActivity(), viewModelFactory!!).get(FeedCpsViewModel::class.java)

        feedViewModel?.feedListItems?.observe(viewLifecycleOwner, CpsListObserver(this))
        feedViewModel?.spotlightedAds?.observe(viewLifecycleOwner, CpsSpotlightAdsObserver(this))
        feedViewModel?.error?.observe(viewLifecycleOwner, CpsAdErrorObserver(this))
        feedViewModel?.loading?.observe(viewLifecycleOwner, CpsLoadingObserver(this))
        feedViewModel?.totalReward?.observe(viewLifecycleOwner, CpsTotalRewardObserver(this))

        if (!isAdded) return
        val config = feedConfig ?: return

        // Two separate adapters are built from the config, one for ordinary ad rows and one
        // wrapped by the spotlight adapter.
        cpsAdsAdapter = config.buildCpsAdsAdapter()

        spotlightedAdsAdapter = SpotlightedAdsAdapter(config.buildCpsAdsAdapter(), object : SpotlightedAdsAdapter.UiRefresher {
            override fun onUiRefreshNeeded(position: Int) {
                // Posting delays the row refresh to the list view's message queue instead of
                // calling notifyItemChanged straight from the spotlight adapter's callback.
                view?.findViewById<RecyclerView>(R.id.feedListView)?.post {
                    listAdapter.notifyItemChanged(position)
                }
            }
        }).also { it.setOnNativeAdEventListener(this) }

        val context = activity
        val errorFrame = view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)
        if (context != null && errorFrame != null) {
            errorViewHolder = config.buildFeedErrorViewHolder() ?: DefaultFeedErrorViewHolder()
            errorFrame.run {
                // Clears the frame first so that repeated setups leave only one error view.
                removeAllViews()
                addView(errorViewHolder!!.getErrorView(context))
            }
        }

        requireView().findViewById<RecyclerView>(R.id.feedListView).apply {
            adapter = listAdapter
            // Also kept in the fragment field, which tryAutoLoad and the scroll offset report
            // read.
            layoutManager = FeedLinearLayoutManager(requireContext()).also { this@FeedTabCpsFragment.layoutManager = it }
            addOnScrollListener(object: RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    tryAutoLoad()
                    scrollListener?.onScroll(
                        this@FeedTabCpsFragment.layoutManager?.calculatedVerticalScrollOffset ?: 0,
                        computeVerticalScrollRange()
                    )
                }
            })
        }
    }

    /**
     * Category names serve as both label and tag, and a missing view model gives an empty filter
     * bar.
     */
    fun initCategoryAdapter(config: FeedConfig) {
        categoryAdapter = CategoryAdapter(
            config.filterTextSelectedColor,
            config.filterTextDefaultColor,
            config.filterBackgroundSelectedColor,
            config.filterBackgroundDefaultColor
        ).apply {
            val categories = feedViewModel?.getCategoryList()?.map {
                FeedCategory(it, it) } ?: emptyList()
            setCategories(categories)
            setOnCategoryChangedListener(object: CategoryAdapter.OnCategoryChangedListener {

                override fun onCategoryChanged(category: FeedCategory) {
                    val newCategory: String = category.tag
                    // Only a switch to a different category is tracked, but the view model is told
                    // about every selection.
                    if (newCategory != feedViewModel?.currentCategory) {
                        trackFilterClickEvent(category)
                    }
                    feedViewModel?.onCategoryChanged(newCategory)
                }
            })
        }
    }

    /**
     * adSortingAdapter is declared above this block, so it is already created when the listener is
     * set. A user's sort choice always re-sorts the whole list.
     */
    init {
        adSortingAdapter.setOnSortTypeSelectedListener(object : AdSortingAdapter.OnSortTypeSelectedListener {
            override fun onSortTypeSelected(sortType: AdSortingAdapter.SortType) {
                sortListByType(sortType, false)
            }
        })
    }

    /**
     * Example: the model holds 10 items and 6 are shown. On refresh, the 4 items not shown
     * (checked by equality) are sorted, and since 4 < 10 the 6 shown items are kept in front of
     * them. Without refresh all 10 are sorted, nothing is prepended, and the privacy banner item
     * is dropped either way.
     */
    fun sortListByType(sortType: AdSortingAdapter.SortType, isRefresh: Boolean) {
        val list = feedViewModel?.feedListItems?.value ?: listOf()
        // items already shown, without the privacy policy banner
        val currentList = listAdapter.itemList?.filter { !it.showPrivacyPolicy } ?: listOf()

        val safeList: List<FeedCpsListItem> = if (isRefresh) {
            list.filter { !currentList.contains(it) }
        } else {
            list
        }

        var sortedList = safeList.sortedWith(CpsAdComparator(this, sortType))

        if (sortedList.size < list.size) {
            sortedList = currentList + sortedList
        }
        listAdapter.submitList(sortedList)
    }

    // Discount in percent of the product price, 0 when the ad has no product
    fun getDiscountAmount(nativeAd: NativeAd): Float {
        val product = nativeAd.ad.product ?: return 0f
        val price = product.price
        return (price - (product.discountedPrice ?: price)) / price * 100
    }

    /**
     * Each lookup is skipped when the view no longer exists.
     */
    fun hideErrorAndLoadingViews() {
        view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = View.GONE
        view?.findViewById<ProgressBar>(R.id.feedLoadingView)?.visibility = View.GONE
        view?.findViewById<FeedPrivacyPolicyBanner>(R.id.privacyPolicyLayout)?.visibility = View.GONE
    }

    /**
     * The error frame and the privacy banner appear together, and only when the view model reports
     * no available items.
     */
    fun showErrorImageIfNecessary() {
        val visibility = if (feedViewModel?.itemsAvailable() == true) View.GONE else View.VISIBLE
        view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = visibility
        view?.findViewById<FeedPrivacyPolicyBanner>(R.id.privacyPolicyLayout)?.visibility = visibility
    }

    private fun trackFilterClickEvent(category: FeedCategory) {
        val eventAttributes = mutableMapOf<String, Any>()
        // The option attribute carries the lowercased category tag.
        eventAttributes[FeedEventTracker.EventAttributeKey.OPTION.toString()] = category.tag.lowercase()
        eventTracker?.trackEvent(FeedEventTracker.EventType.FEED_CLICK, FeedEventTracker.EventName.ACTION_FILTER, eventAttributes)
    }

    private fun tryAutoLoad() {
        if (feedViewModel != null) {

            // Falls back to position 0 while no layout manager is set.
            val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition() ?: 0

            if (feedViewModel!!.shouldAutoLoad(lastVisibleItemPosition)) {
                // Appending uses load(false), unlike refresh, and the auto-load event is tracked
                // only when a load is actually started.
                feedViewModel!!.load(false)

                // trigger event
                eventTracker?.trackEvent(FeedEventTracker.EventType.FEED_SCROLL_DOWN, FeedEventTracker.EventName.TRIGGER_AUTO_LOADING)
            }
        }
    }
}
