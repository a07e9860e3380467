/*
 * Receives banner SDK callbacks for one Ad and applies them to its presenter's shared fields and
 * to an optional FeedBannerAdEventListener. On load it installs a fresh impression tracker,
 * notifies the listener, then gives the presenter's banner view to the presenter's view.
 * Impressions and clicks fire the ad's URLs through the presenter's campaign interactor when one
 * exists.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.banner;

import android.view.View;

import androidx.annotation.NonNull;

import com.zenvitec.adnadloader.SdkBannerProvider;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor;
import com.zenvitec.buzzad.benefit.presentation.common.ImpressionTracker;
import com.zenvitec.lib.BuzzLog;

public final class BannerAdEventHandler implements SdkBannerProvider.BannerAdEventListener {

  public final FeedBannerAdPresenter presenter;
  public final Ad ad;
  public final FeedBannerAdEventListener listener;

  public BannerAdEventHandler(FeedBannerAdPresenter presenter, Ad ad, FeedBannerAdEventListener listener) {
    this.presenter = presenter;
    this.ad = ad;
    this.listener = listener;
  }

  @Override
  public void onAdFailed(@NonNull Throwable throwable) {
    BuzzLog.Companion.e("FeedBannerAdPresenter", "Banner Load Failed", throwable);
    FeedBannerAdEventListener listener = this.listener;
    if (listener != null) {
      listener.onAdLoadFailed(throwable);
    }
  }

  @Override
  public void onAdLoaded() {
    BuzzLog.Companion.d("FeedBannerAdPresenter", "Banner Loaded");
    // The presenter keeps only one tracker, and its destroy() reaches only the newest one, so the
    // previous tracker is destroyed here before it is replaced.
    ImpressionTracker previousTracker = presenter.impressionTracker;
    if (previousTracker != null) {
      previousTracker.destroy();
    }

    // The tracker watches the presenter's whole view rather than bannerView.
    presenter.impressionTracker = new ImpressionTracker(presenter.view.getView(), 0.5F, new ImpressionTracker.OnImpressListener() {
      @Override
      public final void onImpress(View impressedView) {
        // The interactor is read when the impression happens, so if a later load() has replaced
        // it, the newer interactor is used.
        CampaignInteractor interactor = presenter.campaignInteractor;
        if (interactor != null) {
          interactor.impress(ad.getImpressionUrls());
        }

        if (listener != null) {
          listener.onImpressed();
        }
      }
    });

    FeedBannerAdEventListener eventListener = this.listener;
    if (eventListener != null) {
      eventListener.onAdLoaded();
    }

    // bannerView stays null until setUpBannerAdView stores the provider's view; until then the
    // view is not told about the banner.
    View bannerView = presenter.bannerView;
    if (bannerView != null) {
      presenter.view.onBannerViewLoaded(bannerView);
    }

  }

  @Override
  public void onAdClicked() {
      // Click beacons go through the same interactor lookup as impressions.
      CampaignInteractor interactor = presenter.campaignInteractor;
      if (interactor != null) {
        interactor.callClickBeacons(ad.getClickBeacons());
      }

      if (listener != null) {
        listener.onClicked();
      }
    }
}
