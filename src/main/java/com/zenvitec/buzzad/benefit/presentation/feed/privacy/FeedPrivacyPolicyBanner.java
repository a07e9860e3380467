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

/**
 * Banner that inflates the privacy-policy layout into itself and makes its link open the policy
 * through PrivacyPolicyClickListener.
 */
public final class FeedPrivacyPolicyBanner extends FrameLayout {
    public HashMap _$_findViewCache;

    public FeedPrivacyPolicyBanner(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // A null context ends in an exception before any layout is inflated.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the banner spans the parent's width and
        // is as tall as its content.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // Passing this as root attaches the layout to the banner. The cast fails if
        // privacyPolicyLink is not a TextView.
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.bz_view_privacy_policy_banner, this).findViewById(R.id.privacyPolicyLink);
        textView.setOnClickListener(new PrivacyPolicyClickListener(context));
    }

    // Default-arguments constructor: bits of i2 select the default for each omitted argument.
    public FeedPrivacyPolicyBanner(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    public FeedPrivacyPolicyBanner(Context context) {
        // 6 sets bits 2 and 4, so attributeSet and style become null and 0.
        this(context, null, 0, 6, null);
    }

    public FeedPrivacyPolicyBanner(Context context, AttributeSet attributeSet) {
        // 4 sets only bit 4, so the style becomes 0 and attributeSet is kept.
        this(context, attributeSet, 0, 4, null);
    }
}
