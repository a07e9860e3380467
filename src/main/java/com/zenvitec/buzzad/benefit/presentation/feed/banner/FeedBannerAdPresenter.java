/*
 * Loads a feed banner for an ad unit and drives its lifecycle for a FeedBannerAdContract.View.
 * load() builds a campaign interactor, fetches an Ad, then fetches that ad's SdkBannerProvider,
 * adding both subscriptions to one CompositeDisposable. BannerAdEventHandler reads and writes the
 * public fields to track impressions and clicks. pause(), resume() and destroy() forward to the
 * current provider, and destroy() also cancels pending loads and the impression tracker.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.zenvitec.adnadloader.SdkBannerProvider;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor;
import com.zenvitec.buzzad.benefit.presentation.common.ImpressionTracker;
import com.zenvitec.lib.BuzzLog;

import feed.banner.presenter.BannerAdSetupConsumer;
import feed.banner.presenter.BannerLoadErrorConsumer;

import com.android.volley.RequestQueue;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedBannerAdPresenter implements FeedBannerAdContract.Presenter {

  public static final Companion Companion = new Companion();
  public final FeedBannerAdContract.View view;
  /**
   * Set by setUpBannerAdView from the provider, then read by BannerAdEventHandler once the banner
   * has loaded.
   */
  @Nullable public View bannerView;
  @Nullable public SdkBannerProvider bannerProvider;
  @Nullable public CampaignInteractor campaignInteractor;
  /**
   * Replaced by BannerAdEventHandler on each banner load and destroyed in destroy().
   */
  @Nullable public ImpressionTracker impressionTracker;
  public final CompositeDisposable disposables = new CompositeDisposable();

  public FeedBannerAdPresenter(@NotNull FeedBannerAdContract.View view) {
    this.view = view;
  }

  @Override
  @SuppressLint("CheckResult")
  public void load(@NotNull String unitId, @Nullable final FeedBannerAdEventListener listener) {
    Context context = view.getContext();
    // The interactor is rebuilt on every load with the launcher for this unitId, replacing the one
    // used by earlier handlers.
    RequestQueue requestQueue = BuzzAdBenefit.getInstance().getCore().getRequestQueue();
    Launcher launcher = BuzzAdBenefit.getInstance().getLauncher(unitId);
    campaignInteractor = new CampaignInteractor(context, requestQueue, launcher);
    // A new load replaces the banner, so the previous provider is destroyed.
    if (bannerProvider != null) {
      bannerProvider.onDestroy();
      bannerProvider = null;
    }

    // Two stages: first the Ad model, then its banner provider. The returned Disposables are
    // kept, so destroy() also stops a load still in progress.
    disposables.add(FeedBannerAdLoader.INSTANCE.loadBannerAd(unitId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new LoadCallback(listener), new ErrorConsumer<Throwable>(listener)));
  }

  /**
   * Second stage of a load: the banner provider of the loaded ad.
   */
  public final class LoadCallback implements Consumer<Ad> {
    /**
     * Holds the outer presenter so that code given this callback can reach it.
     */
    public final FeedBannerAdPresenter presenter = FeedBannerAdPresenter.this;
    @Nullable public final FeedBannerAdEventListener listener;

    LoadCallback(@Nullable FeedBannerAdEventListener listener) {
      this.listener = listener;
    }

    @Override
    public final void accept(final Ad ad) {
      // The second subscription joins the same composite, so destroy() cancels it as well.
      disposables.add(FeedBannerAdLoader.INSTANCE
          .loadBannerProvider(ad)
          .doOnSuccess(new Consumer<SdkBannerProvider>() {
            @Override
            public void accept(SdkBannerProvider provider) {
              // Runs in doOnSuccess before observeOn, so the field is set on the io thread before
              // the subscriber runs; lifecycle calls then reach the provider even if the later
              // setup fails.
              bannerProvider = provider;
            }
          })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BannerAdSetupConsumer<SdkBannerProvider>(this, ad), new BannerLoadErrorConsumer<Throwable>(this)));
    }
  }

  public void setUpBannerAdView(Ad ad, SdkBannerProvider provider, FeedBannerAdEventListener listener) {
    // The handler gets this presenter rather than copies of its fields, so each callback sees the
    // field values current at that moment.
    bannerView = provider.getBannerView(view.getContext(), new BannerAdEventHandler(this, ad, listener));
  }

  @Override
  public void destroy() {
    // clear() disposes the pending loads but leaves the composite usable, so a later load() can
    // still add subscriptions.
    disposables.clear();
    if (bannerProvider != null) {
      bannerProvider.onDestroy();
    }
    if (impressionTracker != null) {
      impressionTracker.destroy();
    }
  }

  @Override
  public void pause() {
    // Nothing happens if no provider has loaded yet.
    if (bannerProvider != null) {
      bannerProvider.onPause();
    }
  }

  @Override
  public void resume() {
    if (bannerProvider != null) {
      bannerProvider.onResume();
    }
  }

  /**
   * Error handler for the first stage: it logs the error with an empty message and passes it to
   * the listener, if there is one.
   */
  private final class ErrorConsumer<T> implements Consumer {

    private final FeedBannerAdEventListener listener;

    public ErrorConsumer(FeedBannerAdEventListener listener) {
      this.listener = listener;
    }

    @Override
    public final void accept(Object value) {
      // Consumer is used as a raw type, so the value arrives as Object; as subscribe's error
      // consumer it only receives Throwables.
      Throwable error = (Throwable) value;
      BuzzLog.Companion.e("FeedBannerAdPresenter", "", error);
      if (this.listener != null) {
        this.listener.onAdLoadFailed(error);
      }
    }
  }

  public static final class Companion {

    public Companion() {
    }
  }
}
