/*
 * Hosts a two-page feed, an ad tab and a shopping (CPS) tab, in a ViewPager with a tab bar, two
 * header slots and an optional banner ad. The feed config arrives through init, which may run
 * before or after the view exists, or is restored from saved state in onCreate. setupHeaderAndTabs
 * and setupViewModel return early until the fragment is added, has a view and has a config, so
 * both init and onViewCreated call them in that order. Child tabs are captured in onAttachFragment
 * and configured by initAdTab and initCpsTab, sharing forwardingScrollListener, which relays tab
 * scrolling to the header and overlay-banner listeners. Lifecycle callbacks record first open and
 * total stay time, forward resume, pause and destroy to the banner, and show the consent UI on
 * start.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker;
import com.zenvitec.buzzad.benefit.presentation.feed.ad.DefaultAdsAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.article.DefaultArticlesAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdView;
import com.zenvitec.buzzad.benefit.presentation.feed.config.FeedBannerConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.header.DefaultFeedHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.header.ProfileFeedHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabAdFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabCpsFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedTabFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.profile.util.BuzzUserProfileUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import feed.listeners.FeedBannerAppBarListener;
import feed.listeners.FeedBannerVisibilityListener;
import feed.listeners.FeedPagerAdapter;
import feed.listeners.FeedRewardObserver;
import feed.listeners.HideAnimationListener;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered as the native-ad event listener on both tab fragments; the callbacks below take no
 * action.
 */
public class FeedFragment extends Fragment implements NativeAdView.OnNativeAdEventListener {
    /**
     * Bundle key under which onSaveInstanceState stores feedConfig and onCreate reads it back.
     */
    private static final String KEY_FEED_CONFIG = "com.zenvitec.buzzad.benefit.presentation.feed.KEY_FEED_CONFIG";

    /**
     * Null until init runs or state is restored; the setup methods return early while it is null.
     */
    public FeedConfig feedConfig;
    public FeedViewModel viewModel;
    public FeedBannerAdView bannerAdView;
    public ViewPager feedViewPager;
    public TabLayout feedTabLayout;
    public AppBarLayout appBarLayout;
    public View paddingView;
    public ViewGroup firstHeaderLayout;
    public ViewGroup secondHeaderLayout;
    public View headerView;
    public FeedHeaderViewAdapter headerViewAdapter;
    /**
     * Set in onAttachFragment when the pager attaches the child; while still null, initAdTab
     * returns early and the tab is configured once it attaches.
     */
    public FeedTabFragment adTabFragment;
    public FeedTabFragment cpsTabFragment;
    /**
     * Created at most once, so running initAdTab or initCpsTab again does not subscribe a second
     * observer to the same tab.
     */
    public Observer<Integer> totalRewardObserver;
    public Observer<Integer> cpsTotalRewardObserver;
    public long resumeTimeMillis; // 마지막 onResume한 시간
    public long stayDurationMillis = 0; // 총 피드에 머무른 시간. (단, 현재 onResume인 상태라면 제외)
    /**
     * Keeps the FIRST_OPEN event to one report per fragment instance; it is not written to the
     * saved state.
     */
    public boolean firstOpenTracked = false;
    @Nullable
    public FeedEventTracker eventTracker = null;
    @Nullable
    public FeedEventListener eventListener = null;
    /**
     * The single listener the tabs receive; it reads both target fields on every event, so
     * headerScrollListener and overlayScrollListener can be replaced later without registering
     * anything again with the tabs.
     */
    public final FeedScrollListener forwardingScrollListener = (dx, dy) -> {
        if (this.headerScrollListener != null) {
            this.headerScrollListener.onScroll(dx, dy);
        }
        if (this.overlayScrollListener != null) {
            this.overlayScrollListener.onScroll(dx, dy);
        }
    };
    @Nullable
    public FeedScrollListener headerScrollListener = null;
    @Nullable
    public FeedScrollListener overlayScrollListener = null;
    /**
     * Stays null until the first slide-in finishes, so the overlay never slides out before it has
     * slid in once.
     */
    public Long lastAnimationEndTime = null;

    public interface FeedEventListener {
        void onFeedInit(boolean profileBannerShown);
    }

    public interface FeedScrollListener {
        void onScroll(int scrollX, int scrollY);
    }

    /**
     * Gets the first scroll value from forwardingScrollListener. When that value is zero or less,
     * or the overlay is hidden, and the banner has content, it slides in only for a value of zero
     * or less and returns. Otherwise it slides out once no animation is running and 2000 ms have
     * passed since the last slide-in ended. Example: a slide-in ends at 10000; a scroll at 11500
     * does nothing; a scroll at 12000 starts the 1500 ms slide-out.
     */
    private void onOverlayScroll(View parentLayout, int scrollX, int scrollY) {
        if (scrollX <= 0 || parentLayout.getVisibility() != View.VISIBLE) {
            if (bannerAdView != null && bannerAdView.getChildCount() > 0) {
                if (scrollX <= 0) {
                    slideInFromBottom(parentLayout);
                }
                return;
            }
        }

        Context context = getContext();
        if (isAdded() && context != null && parentLayout.getAnimation() == null) {
            if (lastAnimationEndTime != null && (lastAnimationEndTime + 2000) <= System.currentTimeMillis()) {
                Animation slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.zenvitec_slide_out_from_top_to_bottom);
                slideOutAnimation.setDuration(1500);
                slideOutAnimation.setAnimationListener(new HideAnimationListener(parentLayout));
                parentLayout.startAnimation(slideOutAnimation);
            }
        }
    }

    /**
     * Shortcut that builds a config for the unit id with the default header, ads and articles
     * adapters.
     */
    public void init(Context context, String unitId) {
        FeedConfig feedConfig = new FeedConfig.Builder(context, unitId)
                .feedHeaderViewAdapterClass(DefaultFeedHeaderViewAdapter.class)
                .adsAdapterClass(DefaultAdsAdapter.class)
                .articlesAdapterClass(DefaultArticlesAdapter.class)
                .build();
        init(feedConfig);
    }

    public void init(FeedConfig feedConfig) {
        init(feedConfig, null);
    }

    /**
     * The config and tracker are set before setup because both setup methods read them. If the
     * view or the child tabs do not exist yet, the setup and tab steps return early and
     * onViewCreated or onAttachFragment finish the work later. The listener then learns whether
     * the profile banner is shown.
     */
    public void init(FeedConfig feedConfig, @Nullable FeedEventListener eventListener) {
        this.feedConfig = feedConfig;
        this.eventTracker = new FeedEventTracker(feedConfig.getUnitId());
        this.eventListener = eventListener;
        setupHeaderAndTabs();
        setupViewModel();

        initAdTab(feedConfig);
        initCpsTab(feedConfig);
        if (this.eventListener != null) {
            this.eventListener.onFeedInit(this.shouldShowProfileBanner());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate, so feedConfig is already set when the superclass restores
        // saved state.
        if (savedInstanceState != null) {
            feedConfig = (FeedConfig) savedInstanceState.getSerializable(KEY_FEED_CONFIG);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached to the container here; the fragment manager adds the returned view.
        View view = inflater.inflate(R.layout.bz_fragment_feed, container, false);

        feedViewPager = view.findViewById(R.id.feedViewPager);
        feedTabLayout = view.findViewById(R.id.feedTabLayout);
        appBarLayout = view.findViewById(R.id.feedAppBarLayout);
        paddingView = view.findViewById(R.id.paddingView);
        firstHeaderLayout = view.findViewById(R.id.feedFirstHeaderLayout);
        secondHeaderLayout = view.findViewById(R.id.feedSecondHeaderLayout);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Repeats the setup that init skipped if init ran before the view existed; the header and
        // tab setup runs first because setupViewModel changes the pager page.
        setupHeaderAndTabs();
        setupViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();

        if (eventTracker != null && !firstOpenTracked) {
            eventTracker.trackEvent(FeedEventTracker.EventType.FEED_CREATE, FeedEventTracker.EventName.FIRST_OPEN);
            firstOpenTracked = true;
        }

        if (bannerAdView != null) {
            bannerAdView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds the time since the last onResume, clamped at zero if the clock went backwards;
        // resumed at 1000 and paused at 4000 adds 3000.
        stayDurationMillis += Math.max(((System.currentTimeMillis() - resumeTimeMillis)), 0);

        if (bannerAdView != null) {
            bannerAdView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Reports the stay time summed over all resume/pause periods so far. bannerAdView is
        // destroyed and set to null so that loadBanner can load again into a new view.
        super.onDestroyView();
        if (eventTracker != null) {
            Map<String, Object> eventAttributes = new HashMap<>();
            eventAttributes.put(FeedEventTracker.EventAttributeKey.DURATION.toString(), stayDurationMillis);
            eventTracker.trackEvent(FeedEventTracker.EventType.FEED_DESTROY, FeedEventTracker.EventName.STAY_DURATION, eventAttributes);
        }
        if (headerViewAdapter != null) {
            headerViewAdapter.onDestroyView();
        }
        if (bannerAdView != null) {
            bannerAdView.onDestroy();
            bannerAdView = null;
        }
    }

    @Override
    public void onDestroy() {
        // Acts only when a banner is still set, because onDestroyView destroys it and clears the
        // field.
        super.onDestroy();

        if (bannerAdView != null) {
            bannerAdView.onDestroy();
        }
    }

    @Override
    public void onParticipated(NativeAdView nativeAdView, NativeAd nativeAd) {

    }

    @Override
    public void onRewardRequested(NativeAdView nativeAdView, NativeAd nativeAd) {

    }

    @Override
    public void onRewarded(NativeAdView nativeAdView, NativeAd nativeAd, RewardResult rewardResult) {

    }

    @Override
    public void onClicked(NativeAdView nativeAdView, NativeAd nativeAd) {

    }

    @Override
    public void onImpressed(NativeAdView nativeAdView, NativeAd nativeAd) {

    }

    /**
     * The scroll and ad-event listeners are set again on every call; the reward observer is
     * attached only the first time.
     */
    public final void initAdTab(FeedConfig feedConfig) {
        if(adTabFragment == null) {
            return;
        }

        adTabFragment.init(feedConfig, forwardingScrollListener);
        adTabFragment.setOnNativeAdEventListener(this);

        if(totalRewardObserver == null) {
            totalRewardObserver = new FeedRewardObserver(this);
            adTabFragment.observeTotalReward(totalRewardObserver);
        }
    }

    /**
     * Unlike the ad tab, the CPS tab gets init and a reward observer only when the tab UI is
     * enabled, while the ad-event listener is always set; feedConfig is dereferenced here, so it
     * must be set.
     */
    public final void initCpsTab(FeedConfig feedConfig) {
        if(cpsTabFragment == null) {
            return;
        }

        if(feedConfig.isTabUiEnabled()) {
            cpsTabFragment.init(feedConfig, forwardingScrollListener);
        }

        cpsTabFragment.setOnNativeAdEventListener(this);

        if(cpsTotalRewardObserver == null && feedConfig.isTabUiEnabled()) {
            cpsTotalRewardObserver = new FeedRewardObserver(this);
            cpsTabFragment.observeTotalReward(cpsTotalRewardObserver);
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

        if(childFragment instanceof FeedTabAdFragment) {
            adTabFragment = (FeedTabAdFragment)childFragment;
            initAdTab(feedConfig);
        } else if(childFragment instanceof  FeedTabCpsFragment) {
            cpsTabFragment = (FeedTabCpsFragment)childFragment;
            initCpsTab(feedConfig);
        }
    }

    public final void loadBanner(FeedConfig feedConfig, FeedBannerConfig bannerConfig) {
        // The banner loads at most once per fragment view. Both the current config in
        // setupHeaderAndTabs and the config observer call this, and the first call that finds a
        // placement and a view wins. NONE or a missing view leaves bannerAdView null, so a later
        // config can still load.
        if (bannerAdView != null) return;

        View view = getView();
        if(bannerConfig.getPlacement() == FeedBannerConfig.Placement.NONE || view == null) return;

        // Both placements load the feed's own unit id; HEADER reacts through an app-bar listener,
        // while OVERLAY also installs a scroll listener so that scrolling can slide its layout out
        // and back in.
        switch (bannerConfig.getPlacement()) {
            case HEADER:
                String headerUnitId = feedConfig.getUnitId();
                bannerAdView = view.findViewById(R.id.bannerViewHeader);
                FeedBannerAppBarListener appBarListener = new FeedBannerAppBarListener(this, view);
                bannerAdView.load(headerUnitId, appBarListener);
                break;
            case OVERLAY:
                String overlayUnitId = feedConfig.getUnitId();
                bannerAdView = view.findViewById(R.id.bannerViewOverlay);
                View overlayParentLayout = view.findViewById(R.id.bannerLayoutOverlay);
                // Picked up by forwardingScrollListener on the next scroll event, so the tabs need
                // no new listener.
                overlayScrollListener = (scrollX, scrollY) -> this.onOverlayScroll(overlayParentLayout, scrollX, scrollY);
                bannerAdView.load(overlayUnitId, new FeedBannerVisibilityListener(this, overlayParentLayout));
                break;
        }
    }

    /**
     * Needs an activity, a config and a view. The view model lives at activity scope, and its
     * observers are bound to the view lifecycle, so they stop when the view is destroyed.
     */
    public final void setupViewModel() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        FeedConfig feedConfig = this.feedConfig;
        if (feedConfig == null) return;
        if (getView() == null) return;

        ViewModelProvider.Factory factory = new FeedViewModelFactory(activity, feedConfig);
        // The activity-scoped view model, created with the factory when missing
        viewModel = new ViewModelProvider(activity, factory).get(FeedViewModel.class);
        // Each new reward total rebinds the header, replacing the 0 it was first bound with in
        // setupHeaderAndTabs.
        viewModel.getTotalReward().observe(getViewLifecycleOwner(), totalReward -> {
            if (headerViewAdapter != null) {
                headerViewAdapter.onBindView(headerView, totalReward);
            }
        });

        // With no feed items but some shopping ads, open on the second tab (index 1).
        // The pager ignores this without an adapter, so setupHeaderAndTabs runs first.
        if (!viewModel.hasFeedItems() && viewModel.hasCpsAds()) {
            feedViewPager.setCurrentItem(1);
        }

        feedViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (eventTracker != null) {
                    // Page 0 counts as the ad tab and every other position as the shopping tab.
                    FeedEventTracker.EventName eventName = position == 0 ? FeedEventTracker.EventName.TAB_AD : FeedEventTracker.EventName.TAB_SHOPPING;
                    eventTracker.trackEvent(FeedEventTracker.EventType.FEED_CLICK, eventName);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The current config can reach loadBanner both from here and from setupHeaderAndTabs; the
        // null check at the top of loadBanner stops a second load.
        viewModel.getBannerConfig().observe(getViewLifecycleOwner(), bannerConfig -> {
            FeedConfig innerFeedConfig = this.feedConfig;
            if (innerFeedConfig != null)
                loadBanner(innerFeedConfig, bannerConfig);
        });
    }

    /**
     * Needs the fragment to be added and to have both a view and a config. The header comes from
     * the adapter class named in the config and is bound with a reward of 0 until the view model
     * reports a total.
     */
    public final void setupHeaderAndTabs() {
        if(!isAdded() || getView() == null) {
            return;
        }

        FeedConfig feedConfig = this.feedConfig;
        if (feedConfig == null) return;

        headerViewAdapter = feedConfig.buildHeaderViewAdapter();
        if (headerViewAdapter != null) {
            headerView = headerViewAdapter.onCreateView(getContext(), firstHeaderLayout);
            headerViewAdapter.onBindView(headerView, 0);
            // A second setup (restore, or init after the view exists) replaces the header.
            firstHeaderLayout.removeAllViews();
            firstHeaderLayout.addView(headerView);
        }
        // Fills the second header slot with the profile banner; its close callback hides the slot
        // and refreshes the tabs.
        if (shouldShowProfileBanner()) {
            FeedHeaderViewAdapter profileViewAdapter = new ProfileFeedHeaderViewAdapter(feedConfig.getUnitId(), () -> {
                hideSecondHeader();
            });

            View profileBannerView = profileViewAdapter.onCreateView(getContext(), secondHeaderLayout);
            profileViewAdapter.onBindView(profileBannerView, 0);
            secondHeaderLayout.removeAllViews();
            secondHeaderLayout.addView(profileBannerView);
        }

        Context context = getContext();

        if (context != null) {
            // ColorStateList uses the first state set that matches, so selected tabs take the
            // selected color and every other tab takes the default color.
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_selected},
                    new int[] {-android.R.attr.state_selected}
            };

            int[] colors = new int[] {
                    ContextCompat.getColor(context, feedConfig.getTabSelectedColor()),
                    ContextCompat.getColor(context, feedConfig.getTabDefaultColor())
            };

            ColorStateList tabTextColor = new ColorStateList(states, colors);

            feedTabLayout.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(context, feedConfig.getTabSelectedColor()));

            feedTabLayout.setTabTextColors(tabTextColor);
            feedTabLayout.setTabIconTint(tabTextColor);

            feedTabLayout.setBackgroundResource(feedConfig.getTabBackgroundResId());

            // Only the first min(tab count, array length) tabs get text: with two tabs and three
            // strings the third is ignored, and with one string the second tab keeps its own text.
            String[] tabTextArray = feedConfig.getTabTextArray();
            if (tabTextArray != null) {
                for (int i = 0; i < feedTabLayout.getTabCount(); i++) {
                    if (i < tabTextArray.length) {
                        TabLayout.Tab tab = feedTabLayout.getTabAt(i);
                        if (tab != null) {
                            tab.setText(tabTextArray[i]);
                        }
                    }
                }
            }
        }

        // Only the visible page is resumed; an offscreen limit of 2 keeps both pages alive, and
        // the two listeners below keep pager and tab bar in step both ways.
        feedViewPager.setAdapter(new FeedPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        feedViewPager.setOffscreenPageLimit(2);
        feedViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(feedTabLayout));
        feedTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(feedViewPager));

        // Covers a second setup run when the view model already holds a banner config, whose
        // observer may not fire again.
        FeedViewModel viewModel = this.viewModel;
        if (viewModel != null &&viewModel.getBannerConfig().getValue() != null) {
            loadBanner(this.feedConfig, this.viewModel.getBannerConfig().getValue());
        }

        // This only shows the tab bar; it is never hidden here, so otherwise it keeps the
        // visibility it has in the layout.
        if (this.feedConfig.isTabUiEnabled()) {
            feedTabLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the header listener that forwardingScrollListener calls. Tabs already added receive
     * the forwarding listener only when a non-null listener is given; the CPS tab also needs the
     * tab UI enabled.
     */
    public void setFeedHeaderAnimationSettings(FeedScrollListener listener, int topAdCampaignPaddingHeight) {
        headerScrollListener = listener;
        if(isAdded()) {
            paddingView.setMinimumHeight(topAdCampaignPaddingHeight);
        }

        if(adTabFragment != null && adTabFragment.isAdded()) {
            if(listener != null) {
                adTabFragment.setFeedScrollListener(forwardingScrollListener);
            }
        }

        if(feedConfig != null) {
            if (feedConfig.isTabUiEnabled() && cpsTabFragment != null && cpsTabFragment.isAdded()) {
                if (listener != null) {
                    cpsTabFragment.setFeedScrollListener(forwardingScrollListener);
                }
            }
        }
    }

    public void setFeedHeaderAnimationSettings(AppBarLayout.OnOffsetChangedListener offsetChangedListener, int topAdCampaignPaddingHeight) {
        // A listener already added is not added again.
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);

        if(isAdded()) {
            paddingView.setMinimumHeight(topAdCampaignPaddingHeight);
        }
    }

    // Lets the banner listeners start the slide-in animation on the given fragment
    public static void showFeedView(FeedFragment fragment, View parentLayout) {
        fragment.slideInFromBottom(parentLayout);
    }

    /**
     * Starts the layout INVISIBLE and makes it visible when the 1500 ms accelerating animation
     * starts. At the end it clears the animation, so onOverlayScroll sees none running, and
     * records the end time that the 2000 ms slide-out delay counts from.
     */
    public final void slideInFromBottom(View parentLayout) {
        Context context = getContext();
        if (isAdded() && context != null) {
            Animation slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.zenvitec_slide_in_from_bottom_to_top);

            slideUpAnimation.setDuration(1500);
            slideUpAnimation.setInterpolator(new AccelerateInterpolator());

            slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {
                    parentLayout.setVisibility(View.VISIBLE);
                }

                @Override public void onAnimationEnd(Animation animation) {
                    parentLayout.clearAnimation();
                    lastAnimationEndTime = Long.valueOf(System.currentTimeMillis());
                }

                @Override public void onAnimationRepeat(Animation animation) {}
            });

            parentLayout.setVisibility(View.INVISIBLE);
            parentLayout.startAnimation(slideUpAnimation);
        }
    }

    /**
     * Tabs reload only when consent is granted; a refusal changes nothing.
     */
    private void onConsentResult(boolean isConsentGranted) {
        if (isConsentGranted) {
            refreshTabs();
        }
    }

    /**
     * GONE also frees the slot's space; the refresh reloads the tabs and tells the listener again
     * whether the profile banner is shown.
     */
    private void hideSecondHeader() {
        secondHeaderLayout.setVisibility(View.GONE);
        refreshTabs();
    }

    /**
     * True only when the profile still needs more information, a config is set and the config
     * enables the profile banner.
     */
    public final boolean shouldShowProfileBanner() {
        return (new BuzzUserProfileUtil().needMoreInformation() && feedConfig != null && feedConfig.isProfileBannerEnabled());
    }

    /**
     * The CPS tab refreshes only when the tab UI is enabled, which needs feedConfig to be set; the
     * listener is notified after the refreshes have been requested.
     */
    public final void refreshTabs() {
        if(adTabFragment != null && adTabFragment.isAdded()) {
            adTabFragment.refresh();
        }
        if(cpsTabFragment != null && cpsTabFragment.isAdded() && feedConfig.isTabUiEnabled()) {
            cpsTabFragment.refresh();
        }
        if (eventListener != null) {
            eventListener.onFeedInit(shouldShowProfileBanner());
        }
    }

    /**
     * Saved only when set; onCreate restores it before the superclass restores its state.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (feedConfig != null) {
            outState.putSerializable(KEY_FEED_CONFIG, feedConfig);
        }
    }

    /**
     * The consent UI appears on every start while consent is missing, once setupViewModel has
     * created the view model; the answer goes to onConsentResult.
     */
    @Override
    public void onStart() {
        super.onStart();
        PrivacyPolicyManager privacyPolicyManager = BuzzAdBenefit.getPrivacyPolicyManager();
        if (getContext() != null && viewModel != null && privacyPolicyManager != null && !privacyPolicyManager.isConsentGranted()) {
            privacyPolicyManager.showConsentUI(getContext(), this::onConsentResult);
        }
    }
}
