/*
 * Backs a feed screen with the articles, total reward and banner configuration it observes, and
 * answers whether cached ads or articles exist. The constructor seeds articles from the
 * FeedObjectsHolder entry for the configured unit id and starts an Rx request for the banner
 * config, passing this model to the success handler. The has* checks each read one of the two
 * holders under the same unit id and report false when the holder, the entry or its collection is
 * missing.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsHolder;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.config.FeedBannerConfig;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import app.feed.rx.BannerConfigConsumer;
import app.feed.rx.BannerConfigErrorLogger;
import app.feed.rx.NoOpBannerConsumer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressLint("CheckResult")
public final class FeedViewModel extends ViewModel {

    public static final class Companion {

    }

    public static final Companion Companion = new Companion();

    @Nullable
    public final FeedObjectsHolder feedObjectsHolder;

    @Nullable
    public final FeedObjectsHolder cpsObjectsHolder;

    /**
     * Not final: setBannerConfig can replace the LiveData object itself.
     */
    @NonNull
    public MutableLiveData<FeedBannerConfig> bannerConfig;
    @NonNull
    public final MutableLiveData<List<NativeArticle>> articles;
    @NonNull
    public final MutableLiveData<Integer> totalReward;
    @NonNull
    public final FeedRemoteConfig feedRemoteConfig;

    @NonNull
    public final FeedConfig feedConfig;

    public FeedViewModel(@NonNull final FeedConfig feedConfig, @Nullable FeedObjectsHolder feedObjectsHolder,
                         @Nullable FeedObjectsHolder cpsObjectsHolder, @NonNull FeedRemoteConfig feedRemoteConfig) {
        this.feedConfig = feedConfig;
        this.feedObjectsHolder = feedObjectsHolder;
        this.cpsObjectsHolder = cpsObjectsHolder;
        this.feedRemoteConfig = feedRemoteConfig;
        this.totalReward = new MutableLiveData<>(0);
        this.articles = new MutableLiveData<>();
        this.bannerConfig = new MutableLiveData<>();

        // The articles are copied into a new list; with no holder, no entry or null articles,
        // articles keeps no value.
        FeedObjectsHolder holder = this.feedObjectsHolder;
        if (holder != null) {
            FeedObjectsHolder.FeedObjects objects = holder.get(this.feedConfig.getUnitId());
            if (objects != null) {
                Collection<NativeArticle> storedArticles = objects.getArticles();
                if (storedArticles != null) {
                    this.articles.setValue(new ArrayList<>(storedArticles));
                }
            }
        }


        // The returned Disposable is not kept, which the CheckResult lint suppression on the class
        // allows.
        this.feedRemoteConfig.getFeedBannerConfig()
                .doOnSuccess(new BannerConfigConsumer<>(this))
                .subscribe(NoOpBannerConsumer.INSTANCE, BannerConfigErrorLogger.INSTANCE);
    }

    @NonNull
    public final MutableLiveData<FeedBannerConfig> getBannerConfig() {
        return this.bannerConfig;
    }

    /**
     * Observers attached to the previous LiveData object stay on it and do not see later values.
     */
    public final void setBannerConfig(@NonNull MutableLiveData<FeedBannerConfig> bannerConfig) {
        this.bannerConfig = bannerConfig;
    }

    @NonNull
    public final MutableLiveData<List<NativeArticle>> getArticles() {
        return this.articles;
    }

    @NonNull
    public final MutableLiveData<Integer> getTotalReward() {
        return this.totalReward;
    }

    /**
     * Reads the CPS holder, which is separate from feedObjectsHolder, under the same unit id.
     */
    public final boolean hasCpsAds() {

        FeedObjectsHolder holder = this.cpsObjectsHolder;
        boolean hasAds = false;
        if (holder != null) {
            FeedObjectsHolder.FeedObjects objects = holder.get(this.feedConfig.getUnitId());
            if (objects != null) {
                Collection<NativeAd> ads = objects.getAds();
                if (ads != null && !ads.isEmpty()) {
                    hasAds = true;
                }}
        }
        return hasAds;
    }

    public final boolean hasFeedAds() {

        FeedObjectsHolder holder = this.feedObjectsHolder;
        boolean hasAds = false;
        if (holder != null) {
            FeedObjectsHolder.FeedObjects objects = holder.get(this.feedConfig.getUnitId());
            if (objects != null) {
                Collection<NativeAd> ads = objects.getAds();
                if (ads != null) {
                    hasAds = !ads.isEmpty();
                }
            }
        }

        return hasAds;
    }

    public final boolean hasFeedArticles() {

        FeedObjectsHolder holder = this.feedObjectsHolder;
        boolean hasArticles = false;
        if (holder != null) {
            FeedObjectsHolder.FeedObjects objects = holder.get(this.feedConfig.getUnitId());
            if (objects != null) {
                Collection<NativeArticle> storedArticles = objects.getArticles();
                if (storedArticles != null) {
                    hasArticles = !storedArticles.isEmpty();
                }
            }
        }

        return hasArticles;
    }

    /**
     * True when the feed holder has either ads or articles for the unit id; hasFeedArticles runs
     * only when there are no ads.
     */
    public final boolean hasFeedItems()
    {
        return hasFeedAds() || hasFeedArticles();
    }
}
