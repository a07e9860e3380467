/*
 * A SettingItem that inflates a link-row layout in place of the plain one and keeps its own view
 * cache. Both overrides run during SettingItem's constructor, before this class's constructor
 * body. As a result, the title and description binders already read from the link layout and from
 * this cache.
 */
package com.rentanex.arise.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rentanex.arise.R;

import java.util.HashMap;

public final class SettingLinkItem extends SettingItem {
    @Override
    public void inflateLayout() {
        LinearLayout.inflate(this.getContext(), R.layout.item_setting_link, this);
    }

    @Override
    public View findCachedView(int id) {
        // Created lazily because the binders call this override from the superclass constructor,
        // while linkViewCache is still null.
        if (this.linkViewCache == null) {
            this.linkViewCache = new HashMap();
        }

        View view = (View) this.linkViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.linkViewCache.put(id, view);
        }

        return view;
    }

    public SettingLinkItem(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public HashMap linkViewCache;
}
