/*
 * Circular selectable grid tile: an inflated layout holds a background ImageView, a title and an
 * icon, and the tile toggles its selection on each click. The constructor fixes padding from
 * dimension resources, reads title, icon and colors from the ZenvitecGridItem styleable, and
 * builds an oval GradientDrawable in the background color. Overridden setBackground and setPadding
 * refuse values other than the ones the tile manages and log a warning instead. setPressed and
 * setSelected show the circle, and setSelected switches the title between regular and bold styles.
 * Color setters store the value and rebuild or reapply it.
 */
package com.zenvitec.buzzresource;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvitec.lib.BuzzLog;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ZenvitecGridItem extends FrameLayout {
  public static final ZenvitecGridItem.Companion Companion = new ZenvitecGridItem.Companion(null);
  
  /**
   * Shows the oval drawable; visible only while the tile is pressed or selected.
   */
  public final ImageView backgroundView;
  
  /**
   * Fill color of the oval, as a resolved ARGB int, not a resource id.
   */
  public int backgroundColor;
  
  /**
   * Last oval built by updateGridItemBackground; setBackground passes on only a drawable equal to
   * this one.
   */
  public Drawable backgroundDrawable;
  
  public final TextView titleView;
  
  public final ImageView iconView;
  /**
   * Fixed padding in pixels; setPadding applies only these exact values.
   */
  public final int paddingHorizontal;
  
  public final int paddingVertical;
  
  public int textColor;
  public HashMap viewCache;
  
  /**
   * Applies the default attribute set and style for each bit set in the mask.
   */
  public ZenvitecGridItem(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    // Bit 2 drops attrs and bit 4 resets the default style to 0; mask 4 from the two-argument
    // constructor keeps attrs but uses style 0.
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }
  
  public ZenvitecGridItem(Context context) {
    this(context, null, 0, 6, null);
  }
  
  public ZenvitecGridItem(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }
  
  public ZenvitecGridItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.paddingHorizontal = this.getResources().getDimensionPixelSize(R.dimen.zenvitec_grid_item_padding_horizontal);
    this.paddingVertical = this.getResources().getDimensionPixelSize(R.dimen.zenvitec_grid_item_padding_vertical);
    // The padding fields are assigned first so this call matches them and reaches
    // super.setPadding; before that they would be 0 and the call would be refused.
    this.setPadding(this.paddingHorizontal, this.paddingVertical, this.paddingHorizontal, this.paddingVertical);
    // Inflates the tile's layout into this FrameLayout; the child lookups below depend on it.
    inflate(context, R.layout.zenvitec_view_grid_item, this);
    if (attrs != null) {
      // These checks only log; with an else-if chain at most one warning is written even when
      // several of the attributes are set.
      if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") != null) {
        BuzzLog.Companion.w("ZenvitecGridItem", "do not set the background; ZenvitecGridItem manages its own background drawable.");
      } else if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "padding") != null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "paddingLeft") != null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "paddingTop") != null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "paddingRight") != null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "paddingBottom") != null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "paddingHorizontal") != null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "paddingVertical") != null) {
        BuzzLog.Companion.w("ZenvitecGridItem", "Do not set padding; ZenvitecGridItem manages its own padding.");
      } else if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textAppearance") != null) {
        BuzzLog.Companion.w("ZenvitecGridItem", "Do not set textAppearance; ZenvitecGridItem manages its own textAppearance");
      } 
    } 
    this.backgroundView = this.findViewById(R.id.zenvitec_grid_item_background);
    this.titleView = this.findViewById(R.id.zenvitec_grid_item_title);
    this.iconView = this.findViewById(R.id.zenvitec_grid_item_icon);
    // No default style attribute or resource is passed, so the defStyleAttr given to the
    // constructor has no effect on these values.
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ZenvitecGridItem, 0, 0);
    try {
      String title = typedArray.getString(R.styleable.ZenvitecGridItem_zenvitec_grid_item_title);
      if (title != null) {
        this.setText(title);
      } 
      // Without an icon attribute the tile shows bzv_ic_check.
      this.setIcon(typedArray.getResourceId(R.styleable.ZenvitecGridItem_zenvitec_grid_item_icon_src, R.drawable.bzv_ic_check));
      // The attribute is read as a color resource id and resolved to an int through ContextCompat.
      this.textColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.ZenvitecGridItem_zenvitec_grid_item_text_color, R.color.zenvitec_grid_item_text_color_default));
      this.backgroundColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.ZenvitecGridItem_zenvitec_grid_item_bg_color, R.color.zenvitec_grid_item_bg_color_default));
    } finally {
      // Recycled in finally so the TypedArray is returned even if a resource lookup throws.
      typedArray.recycle();
    } 
    // Applied after the try, once textColor holds the styled or default color.
    this.titleView.setTextColor(this.textColor);
    // Clickable so taps reach performClick, which toggles selection.
    this.setClickable(true);
    this.setFocusable(true);
    // Runs last because it needs backgroundColor and backgroundView to be set.
    this.updateGridItemBackground();
  }
  
  /**
   * Rebuilds the circular selection background in the current background color.
   */
  public final void updateGridItemBackground() {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.OVAL);
    drawable.setColor(this.backgroundColor);
    this.backgroundDrawable = drawable;
    this.backgroundView.setImageDrawable(drawable);
  }
  
  @Override
  public boolean performClick() {
    // Selection flips before super.performClick so any click listener sees the new state; a tap on
    // an unselected tile selects it and a second tap clears it.
    this.setSelected(!this.isSelected());
    return super.performClick();
  }
  
  @Override
  public void setBackground(Drawable background) {
    // Intrinsics.areEqual treats two nulls as equal, so setBackground(null) passes while no oval
    // has been built yet.
    if (Intrinsics.areEqual(background, this.backgroundDrawable)) {
      super.setBackground(background);
    } else {
      BuzzLog.Companion.w("ZenvitecGridItem", "Do not set the background; ZenvitecGridItem manages its own background drawable.");
    } 
  }
  
  @Override
  public void setPadding(int left, int top, int right, int bottom) {
    // All four values must equal the stored padding; for example, with 12 horizontal and 8
    // vertical, setPadding(12, 8, 12, 8) applies but setPadding(0, 0, 0, 0) only logs.
    if (left == this.paddingHorizontal && top == this.paddingVertical && right == this.paddingHorizontal && bottom == this.paddingVertical) {
      super.setPadding(left, top, right, bottom);
    } else {
      BuzzLog.Companion.w("ZenvitecGridItem", "Do not set padding; ZenvitecGridItem manages its own padding");
    } 
  }
  
  @Override
  public void setPressed(boolean pressed) {
    super.setPressed(pressed);
    // The circle shows while the item is pressed or selected. INVISIBLE is used rather than
    // GONE, so the item keeps its layout space.
    if (pressed || this.isSelected()) {
      this.backgroundView.setVisibility(View.VISIBLE);
    } else {
      this.backgroundView.setVisibility(View.INVISIBLE);
    } 
  }
  
  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    if (this.isSelected() != selected) {
      this.setSelected(selected);
      this.refreshDrawableState();
    } 
    // The circle follows the selection as it follows a press.
    this.backgroundView.setVisibility(this.isSelected() || this.isPressed() ? View.VISIBLE : View.INVISIBLE);
    // A bold title marks the selected tile; the regular style restores it.
    if (this.isSelected()) {
      this.titleView.setTextAppearance(this.getContext(), R.style.bzv_h8_bold);
    } else {
      this.titleView.setTextAppearance(this.getContext(), R.style.bzv_h8);
    } 
  }
  
  /**
   * Takes a resolved color int and rebuilds the oval so the new color shows at once.
   */
  public final void setSelectedBackgroundColor(int color) {
    this.backgroundColor = color;
    this.updateGridItemBackground();
  }
  
  public final void setSelectedBackgroundColorRes(int colorResource) {
    this.backgroundColor = ContextCompat.getColor(this.getContext(), colorResource);
    this.updateGridItemBackground();
  }
  
  public final void setText(String text) {
    this.titleView.setText(text);
  }
  
  public final void setText(int textResource) {
    this.titleView.setText(this.getContext().getString(textResource));
  }
  
  /**
   * Keeps textColor in step with what the title shows.
   */
  public final void setTextColor(int color) {
    this.textColor = color;
    this.titleView.setTextColor(this.textColor);
  }
  
  public final void setTextColorRes(int colorResource) {
    this.textColor = ContextCompat.getColor(this.getContext(), colorResource);
    this.titleView.setTextColor(this.textColor);
  }
  
  public final void setIcon(Drawable icon) {
    this.iconView.setImageDrawable(icon);
  }
  
  public final void setIcon(int iconResource) {
    this.iconView.setImageDrawable(ContextCompat.getDrawable(this.getContext(), iconResource));
  }
  
  public void clearFindViewByIdCache() {
    if (this.viewCache != null)
      this.viewCache.clear(); 
  }
  
  public View findCachedViewById(int id) {
    if (this.viewCache == null)
      this.viewCache = new HashMap(); 
    // A lookup that returned null is cached as null and repeated on the next call for that id.
    View cachedView = (View)this.viewCache.get(Integer.valueOf(id));
    View view = cachedView;
    if (cachedView == null) {
      view = this.findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    } 
    return view;
  }
  
  public static final class Companion {
    public Companion() {}
    
    public Companion(DefaultConstructorMarker marker) {}
  }
}
