// Stand-in for the Kakao AdFit SDK (not served here): a loaded native ad, bound to views. The
// stand-in loader never fills, so no binder is ever made by it.
package com.kakao.adfit.ads.na;

import android.view.View;

public class AdFitNativeAdBinder {
    public interface OnAdClickListener {
        void onAdClicked(View view);
    }

    private OnAdClickListener onAdClickListener;
    private AdFitNativeAdLayout layout;

    public void setOnAdClickListener(OnAdClickListener listener) {
        this.onAdClickListener = listener;
    }

    public void bind(AdFitNativeAdLayout layout) {
        this.layout = layout;
        layout.titleView.setOnClickListener(v -> {
            if (onAdClickListener != null) {
                onAdClickListener.onAdClicked(v);
            }
        });
    }

    public void unbind() {
        if (layout != null) {
            layout.titleView.setOnClickListener(null);
            layout = null;
        }
    }
}
