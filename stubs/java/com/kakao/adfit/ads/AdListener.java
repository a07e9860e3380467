// Stand-in for the Kakao AdFit SDK (not served here): the banner ad listener.
package com.kakao.adfit.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdClicked();
}
