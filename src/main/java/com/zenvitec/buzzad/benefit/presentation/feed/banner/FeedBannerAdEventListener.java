/*
 * Lets a caller follow a feed banner's load result, impression and clicks.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.banner;

import org.jetbrains.annotations.NotNull;

public interface FeedBannerAdEventListener {

  void onAdLoaded();
  void onAdLoadFailed(@NotNull Throwable throwable);
  void onImpressed();
  void onClicked();
}
