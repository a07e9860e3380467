package com.zenvitec.adnadloader.adfit;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenvitec.adnadloader.AdnViewBinder;
import com.zenvitec.adnadloader.R;
import com.zenvitec.adnadloader.SdkAdClickListener;
import com.zenvitec.adnadloader.SdkRenderer;
import com.kakao.adfit.ads.na.AdFitMediaView;
import com.kakao.adfit.ads.na.AdFitNativeAdBinder;
import com.kakao.adfit.ads.na.AdFitNativeAdLayout;
import com.kakao.adfit.ads.na.AdFitNativeAdView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AdFitRenderer implements SdkRenderer {
    public final AdFitNativeAdBinder binder;

    public AdFitRenderer(AdFitNativeAdBinder adFitNativeAdBinder) {
        if (adFitNativeAdBinder == null) {
            Intrinsics.checkNotNullParameter(null, "adFitNativeAdBinder");
            throw null;
        }
        this.binder = adFitNativeAdBinder;
    }

    /**
     * The original FrameLayout keeps its place in the hierarchy and ends up holding only the new
     * AdFitMediaView.
     */
    public final AdFitMediaView createMediaView(FrameLayout mediaView) {
        Context context = mediaView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "mediaView.context");
        AdFitMediaView adFitMediaView = new AdFitMediaView(context);
        reparentChildren(mediaView, adFitMediaView);
        return adFitMediaView;
    }

    /**
     * The container, title and media views are required; the body, profile icon, profile name and
     * CTA are optional.
     */
    public final AdFitNativeAdLayout buildLayout(AdnViewBinder viewBinder) {
        // Because of argument evaluation order, the container is reparented before the media view.
        AdFitNativeAdLayout.Builder builder = new AdFitNativeAdLayout.Builder(createNativeAdView(viewBinder.getContainerView()))
            .setTitleView(viewBinder.getTitleTextView())
            .setMediaView(createMediaView(viewBinder.getMediaView()));
        if (viewBinder.getBodyTextView() != null) {
            builder.setBodyView(viewBinder.getBodyTextView());
        }
        if (viewBinder.getProfileIconView() != null) {
            builder.setProfileIconView(viewBinder.getProfileIconView());
        }
        if (viewBinder.getProfileNameTextView() != null) {
            builder.setProfileNameView(viewBinder.getProfileNameTextView());
        }
        if (viewBinder.getCtaView() != null) {
            viewBinder.getCtaView().setOnClickListener(new CtaClickListener(viewBinder));
        }
        // The views have already been reparented and the CTA listener set by this point, so a
        // missing logo throws with those changes still in place.
        ImageView logoIconView = viewBinder.getLogoIconView();
        if (logoIconView != null) {
            logoIconView.setImageResource(R.drawable.bz_ic_sdk_ad);
            return builder.build();
        }
        throw new RuntimeException("adTextIconView required for AdFit Native Ad");
    }

    public final AdFitNativeAdView createNativeAdView(FrameLayout containerView) {
        Context context = containerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "containerView.context");
        AdFitNativeAdView nativeAdView = new AdFitNativeAdView(context);
        reparentChildren(containerView, nativeAdView);
        return nativeAdView;
    }

    // Moves all children of "from" into "to" and puts "to" in their place.
    public final void reparentChildren(FrameLayout from, FrameLayout to) {
        // Layout params from "from" are copied onto "to", which then sits inside "from".
        to.setLayoutParams(new FrameLayout.LayoutParams(from.getLayoutParams()));
        ArrayList<View> children = new ArrayList<>();
        for (int i = 0, childCount = from.getChildCount(); i < childCount; ++i) {
            children.add(from.getChildAt(i));
        }

        // Android rejects addView for a view that still has a parent, so every child must be
        // detached first.
        from.removeAllViews();

        for (View view : children) {
            to.addView(view);
        }

        // Example: if "from" holds A and B, afterwards it holds only "to", and "to" holds A and B
        // in the same order. Calling this twice on the same view nests another wrapper.
        from.addView(to);
    }

    /**
     * Replaces any click listener already set on the binder.
     */
    public final void setSdkAdClickListener(final SdkAdClickListener listener) {
        this.binder.setOnAdClickListener(new AdFitNativeAdBinder.OnAdClickListener() {
            public void onAdClicked(View view) {
                if (view == null) {
                    Intrinsics.checkNotNullParameter(null, "view");
                    throw null;
                } else {
                    listener.onAdClicked(view);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // After this call, the renderer's binder is no longer bound to a layout.
        this.binder.unbind();
    }

    @Override
    public void render(AdnViewBinder adnViewBinder) {
        if (adnViewBinder != null) {
            // The click listener is set before bind so that it is in place once the layout is
            // bound.
            if (adnViewBinder.getSdkAdClickListener() != null) {
                setSdkAdClickListener(adnViewBinder.getSdkAdClickListener());
            }

            AdFitNativeAdLayout adFitNativeAdLayout = buildLayout(adnViewBinder);
            binder.bind(adFitNativeAdLayout);
        } else {
            Intrinsics.checkNotNullParameter(null, "adnViewBinder");
            throw null;
        }
    }
}
