/*
 * Declares both sides of the feed interstitial screen: a Presenter, initialized with a campaign
 * id, that loads, handles clicks on an Ad and decides whether the dialog may close, and a View
 * that shows loading, errors or an ad.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenvitec.adnadloader.SdkRenderer;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import org.jetbrains.annotations.NotNull;

public interface FeedInterstitialContract {

  interface Presenter {

    void init(@NonNull String campaignId);

    void load();

    void onDestroy();

    void onClicked(@NotNull Ad ad);

    boolean canCloseDialog();
  }

  interface View {

    @NonNull
    Context getContext();

    @NonNull
    android.view.View getView();

    void showLoading();

    void hideLoading();

    void showError();

    /**
     * An SDK ad is shown from its renderer together with its Ad model.
     */
    void showAd(@NonNull SdkRenderer renderer, Ad ad);

    void showAd(@NotNull NativeAd nativeAd);
  }
}
