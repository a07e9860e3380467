/*
 * The root view of one ad. setNativeAd binds an ad, registers it in NativeAdPool, passes it to a
 * MediaView, and starts an impression tracker. The first impression requests the ad's impression
 * URLs and notifies listeners. A tap on any clickable view goes through onClickEvent: the ad is
 * marked clicked, listeners are told, and CampaignInteractor records the click and then launches
 * the landing page. Reward callbacks fan out to the listeners registered on this view. Inside a
 * FeedFragment, launches go through the feed's bottom sheet launcher.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor;
import com.zenvitec.buzzad.benefit.presentation.common.ImpressionTracker;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetLauncher;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardEventListener;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The root of an ad row: holds the bound ad and tells its listeners when one of the clickable
 * views is tapped.
 */
public class NativeAdView extends FrameLayout {
    public interface OnNativeAdEventListener {
        void onImpressed(NativeAdView view, NativeAd nativeAd);

        void onClicked(NativeAdView view, NativeAd nativeAd);

        void onRewardRequested(NativeAdView view, NativeAd nativeAd);

        void onRewarded(NativeAdView view, NativeAd nativeAd, @Nullable RewardResult rewardResult);

        void onParticipated(NativeAdView view, NativeAd nativeAd);
    }

    /** Asked whether a video's play event may go on. */
    public interface OnVideoPlayEventListener {
        boolean onVideoPlayEvent();
    }

    public OnVideoPlayEventListener eventListener;

    /**
     * Cleared whenever a different ad object is bound, so listeners must be added after
     * setNativeAd.
     */
    private final List<OnNativeAdEventListener> listeners = new ArrayList<>();
    @Nullable
    private NativeAd nativeAd;
    @Nullable
    private View mediaView;
    @Nullable
    private ImpressionTracker impressionTracker;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * A rebound row (RecyclerView reuse) forgets the listeners of the ad it showed before. A
     * MediaView set before gets the ad, for a video creative's presenter.
     */
    public void setNativeAd(NativeAd nativeAd) {
        // The comparison is by object identity: rebinding the same NativeAd keeps the listeners,
        // while a different wrapper of the same server ad clears them.
        if (this.nativeAd != nativeAd) {
            listeners.clear();
        }
        this.nativeAd = nativeAd;
        // setMediaView must come before this call; a MediaView set afterwards never receives the
        // ad.
        if (mediaView instanceof MediaView) {
            ((MediaView) mediaView).setNativeAd(nativeAd);
        }
        NativeAdPool.getInstance().add(nativeAd);
        // The old tracker is destroyed first so the previous ad cannot record an impression
        // through this reused view.
        if (impressionTracker != null) {
            impressionTracker.destroy();
        }
        // The lambda captures this specific ad, so an impression is recorded against the ad bound
        // at the time the tracker was created.
        impressionTracker = new ImpressionTracker(this, v -> onImpressed(nativeAd));
    }

    /**
     * An ad is impressed once: its impression URLs are requested the first time it is seen.
     */
    void onImpressed(NativeAd ad) {
        // The flag is stored on the NativeAd, so a second view bound to the same object does not
        // repeat the impression request.
        if (ad.isImpressed()) {
            return;
        }
        ad.markAsImpressed();
        interactor(ad).impress(ad.getAd().getImpressionUrls());
        // Listeners are called from a copy of the list, so a listener can add or remove listeners
        // during the callback without breaking the loop.
        for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) {
            listener.onImpressed(this, ad);
        }
    }

    /**
     * The unit's launcher; a row of a feed opens its action ads in the feed's bottom sheet.
     */
    CampaignInteractor interactor(NativeAd ad) {
        BuzzAdBenefit sdk = BuzzAdBenefit.getInstance();
        Launcher launcher = sdk.getLauncher(ad.getUnitId());
        // A fresh interactor is built on every call, using the unit's launcher from BuzzAdBenefit.
        return new CampaignInteractor(getContext(), sdk.getCore().getRequestQueue(),
                isInFeed() ? new FeedBottomSheetLauncher(launcher) : launcher);
    }

    /** Whether a FeedFragment (the awakened screen's or FeedActivity's) holds this view. */
    private boolean isInFeed() {
        try {
            // FragmentManager.findFragment throws IllegalStateException when the view belongs to
            // no fragment. The loop climbs parent fragments so that a FeedFragment hosting nested
            // fragments still counts.
            for (Fragment fragment = FragmentManager.findFragment(this); fragment != null; fragment = fragment.getParentFragment()) {
                if (fragment instanceof FeedFragment) {
                    return true;
                }
            }
        } catch (IllegalStateException notInAFragment) {
            // a view outside any fragment, e.g. an interstitial's page
        }
        return false;
    }

    @Nullable
    public View getMediaView() {
        return mediaView;
    }

    /**
     * Stores the view only; it takes effect at the next setNativeAd.
     */
    public void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public void setClickableViews(List<View> clickableViews) {
        for (View view : clickableViews) {
            // Setting this replaces any click listener those views already had, and every tap runs
            // onClickEvent for the ad bound at that moment.
            view.setOnClickListener(v -> onClickEvent());
        }
    }

    public void addOnNativeAdEventListener(OnNativeAdEventListener listener) {
        // Duplicates are ignored, so adding the same listener twice still gives one callback per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * A click an ad network's own view handled: recorded as a click of this row.
     */
    public void onSdkAdClicked() {
        onClickEvent();
    }

    /**
     * Marks the ad clicked and tells the listeners; false when no ad is bound.
     */
    public boolean onClickEvent() {
        // Read once into a local, so the reward callbacks below stay tied to this ad even if the
        // view is rebound before they arrive.
        NativeAd ad = nativeAd;
        if (ad == null) {
            return false;
        }
        // Marked clicked on every tap; the flag is already true after the first tap.
        ad.markAsClicked();
        for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) {
            listener.onClicked(this, ad);
        }
        CampaignInteractor interactor = interactor(ad);
        // The landing page is launched only from the click's completion callback, after
        // CampaignInteractor has handled the click.
        interactor.click(ad, () -> interactor.launchLanding(this, ad, new RewardEventListener() {
            @Override
            public void onRequested() {
                for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) {
                    listener.onRewardRequested(NativeAdView.this, ad);
                }
            }

            @Override
            public void onSuccess() {
                // On success, each listener gets onRewarded with a null result and then
                // onParticipated, one listener after another.
                for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) {
                    listener.onRewarded(NativeAdView.this, ad, null);
                    listener.onParticipated(NativeAdView.this, ad);
                }
            }

            @Override
            public void onFailure(RewardResult rewardResult) {
                // On failure, listeners get only onRewarded, carrying the failure result, and no
                // onParticipated.
                for (OnNativeAdEventListener listener : new ArrayList<>(listeners)) {
                    listener.onRewarded(NativeAdView.this, ad, rewardResult);
                }
            }

            // Left empty because the click was already reported to listeners above.
            @Override
            public void onClicked() {
            }
        }));
        return true;
    }
}
