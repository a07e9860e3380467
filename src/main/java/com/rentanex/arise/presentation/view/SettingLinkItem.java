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
        // while viewCache2 is still null.
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }

        View view = (View) this.viewCache2.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache2.put(id, view);
        }

        return view;
    }

    public SettingLinkItem(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public HashMap viewCache2;
}
