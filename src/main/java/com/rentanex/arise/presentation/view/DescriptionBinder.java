package com.rentanex.arise.presentation.view;

import android.widget.TextView;

import com.rentanex.arise.R;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Shows a new description in the item's description view, or hides the view when it is empty.
 */
public final class DescriptionBinder
extends ObservableProperty {
    /**
     * Runs after every set, starting with the constructor's. A null or empty description hides the
     * description view.
     */
    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        String it = (String) newValue;
        SettingItem item = this.item;
        TextView descriptionView = (TextView) this.item.findCachedView(R.id.descriptionView);
        SettingItem.setTextOrHide(item, descriptionView, it);
    }

    public final SettingItem item;

    public DescriptionBinder(Object capturedInitialValue, Object initialValue, SettingItem item) {
        // Starts at null, so getDescription returns null until a value is set.
        super(null);
        this.item = item;
    }
}
