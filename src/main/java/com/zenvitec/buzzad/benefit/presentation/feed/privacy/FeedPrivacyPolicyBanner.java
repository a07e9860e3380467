/*
 * Inflates the privacy-policy banner layout into this FrameLayout and attaches a
 * PrivacyPolicyClickListener, built from the same context, to the layout's link text view. Every
 * public constructor ends in the three-argument one. The one- and two-argument forms pass a
 * default mask through the DefaultConstructorMarker constructor. A lazily created map from view id
 * to View backs findCachedViewById, and clearFindViewByIdCache empties it.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.privacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import sdk.internal.feed.ui.privacy.banner.listener.PrivacyPolicyClickListener;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedPrivacyPolicyBanner extends FrameLayout {
    public HashMap viewCache;

    public FeedPrivacyPolicyBanner(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (context == null) {
            // The check is given a literal null, so it throws a NullPointerException naming
            // "context". The throw after it is only a fallback.
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // The banner spans the parent's width and is as tall as its content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing this as the root attaches the inflated views to the banner and returns the
        // banner itself. findViewById therefore searches the banner's own children. If the layout
        // has no privacyPolicyLink view, the next line fails on null.
        TextView policyLink = (TextView) LayoutInflater.from(context).inflate(R.layout.bz_view_privacy_policy_banner, this).findViewById(R.id.privacyPolicyLink);
        policyLink.setOnClickListener(new PrivacyPolicyClickListener(context));
    }

    // Default-arguments constructor: bits of mask select the default for each omitted argument.
    public FeedPrivacyPolicyBanner(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: the one-argument constructor passes mask 6. Bit 2 forces attributeSet to null
        // and bit 4 forces defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null is treated as a miss, so an id that is not found is searched again on
        // every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View found = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), found);
            return found;
        }
        return view;
    }

    public FeedPrivacyPolicyBanner(Context context) {
        this(context, null, 0, 6, null);
    }

    public FeedPrivacyPolicyBanner(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and defaults only defStyleAttr to 0.
        this(context, attributeSet, 0, 4, null);
    }
}
