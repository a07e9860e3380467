package com.rentanex.arise.presentation.view;

import android.widget.TextView;

import com.rentanex.arise.R;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Shows a new title in the item's title view, or hides the view when the title is empty.
 */
public final class TitleBinder
extends ObservableProperty {
    /**
     * Runs after every set, including the first one from the SettingItem constructor. A null or
     * empty title hides the title view.
     */
    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        String it = (String) newValue;
        SettingItem item = this.item;
        TextView titleView = (TextView) this.item.findCachedView(R.id.titleView);
        SettingItem.setTextOrHide(item, titleView, it);
    }

    public final SettingItem item;

    public TitleBinder(Object capturedInitialValue, Object initialValue, SettingItem item) {
        // Starts at null, so getTitle returns null until a value is set.
        super(null);
        this.item = item;
    }
}
