/*
 * A LinearLayout row that inflates its own layout and shows a title and a description through
 * delegated properties. Setting either value stores it in TitleBinder or DescriptionBinder. Their
 * afterChange finds the target view through findCachedView and calls setTextOrHide. The
 * constructor inflates first and only then reads the SettingItem styleable attributes, so the
 * views exist before the first set. Subclasses swap the layout by overriding inflateLayout, which
 * runs from this constructor.
 */
package com.rentanex.arise.presentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentanex.arise.R;

import java.util.HashMap;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public class SettingItem extends LinearLayout {
    /**
     * Starts at null without calling afterChange, so the title view is left untouched until the
     * constructor sets a value.
     */
    public final ReadWriteProperty titleDelegate = new TitleBinder(null, null, this);
    // Property references for the delegated title (0) and description (1).
    public static final KProperty[] properties;
    public final ReadWriteProperty descriptionDelegate = new DescriptionBinder(null, null, this);

    public final String getTitle() {
        return (String) this.titleDelegate.getValue(this, properties[0]);
    }

    public final void setTitle(String value) {
        this.titleDelegate.setValue(this, properties[0], value);
    }

    public final String getDescription() {
        return (String) this.descriptionDelegate.getValue(this, properties[1]);
    }

    public final void setDescription(String value) {
        this.descriptionDelegate.setValue(this, properties[1], value);
    }

    public void inflateLayout() {
        LinearLayout.inflate(this.getContext(), R.layout.item_setting, this);
    }

    /**
     * Null or empty text makes the view GONE so it takes no space; otherwise the view is made
     * visible and shows the text.
     */
    public static final void setTextOrHide(SettingItem item, TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }

    }

    public SettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Calls findViewById at most once for each id that is found; a null result is stored but
     * treated as a miss, so it is looked up again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    static {
        KProperty[] delegated = new KProperty[2];
        MutablePropertyReference1Impl title = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingItem.class), "title", "getTitle()Ljava/lang/String;");
        Reflection.mutableProperty1(title);
        delegated[0] = title;
        MutablePropertyReference1Impl description = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingItem.class), "description", "getDescription()Ljava/lang/String;");
        Reflection.mutableProperty1(description);
        delegated[1] = description;
        properties = delegated;
    }

    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must come before the attribute reads, because setTitle triggers TitleBinder, which needs
        // R.id.titleView already in the hierarchy.
        this.inflateLayout();
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SettingItem, 0, 0);

        try {
            // An absent attribute gives null, which hides that view.
            this.setTitle(typedArray.getString(R.styleable.SettingItem_title));
            this.setDescription(typedArray.getString(R.styleable.SettingItem_description));
        } finally {
            // Runs in finally, so the TypedArray is recycled even if a setter throws.
            typedArray.recycle();
        }

    }

    public HashMap viewCache;
}
