/*
 * Text label drawn with a pill-shaped outline whose stroke uses the current text color. The
 * constructor fixes padding from dimension resources and the bzv_h9 text appearance, and
 * overridden setPadding, setBackground and setTextAppearance refuse other values and log a warning
 * instead. The outline is rebuilt whenever the size or text color changes, since its corner radius
 * depends on the size and its stroke on the color; setColor and setColorRes route through
 * setTextColor to get that rebuild.
 */
package com.zenvitec.buzzresource;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenvitec.lib.BuzzLog;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ZenvitecLabel extends AppCompatTextView {
  public static final ZenvitecLabel.Companion Companion = new ZenvitecLabel.Companion(null);
  
  /**
   * Last outline built by updateLabelBackground; setBackground passes on only a drawable equal to
   * this one.
   */
  public Drawable backgroundDrawable;
  
  public final int paddingHorizontal;
  
  public final int paddingVertical;
  /**
   * The only text appearance the overrides accept.
   */
  public final int textAppearanceRes;
  public HashMap viewCache;
  
  /**
   * Applies the default attribute set and style for each bit set in the mask.
   */
  public ZenvitecLabel(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    // Bit 2 drops attrs and bit 4 resets the default style to 0, as used by the two short
    // constructors below.
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
  }
  
  public ZenvitecLabel(Context context) {
    this(context, null, 0, 6, null);
  }
  
  public ZenvitecLabel(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }
  
  public ZenvitecLabel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Padding and appearance fields are set before they are applied, so the override checks
    // compare against the real values rather than 0.
    this.paddingHorizontal = this.getResources().getDimensionPixelSize(R.dimen.zenvitec_label_padding_horizontal);
    this.paddingVertical = this.getResources().getDimensionPixelSize(R.dimen.zenvitec_label_padding_vertical);
    this.textAppearanceRes = R.style.bzv_h9;
    // Only logs; the else-if chain writes at most one warning.
    if (attrs != null) {
      if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") != null) {
        BuzzLog.Companion.w("ZenvitecLabel", "Do not set the background; ZenvitecLabel manages its own background drawable.");
      } else if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "padding") != null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "paddingLeft") != null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "paddingTop") != null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "paddingRight") != null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "paddingBottom") != null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "paddingHorizontal") != null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "paddingVertical") != null) {
        BuzzLog.Companion.w("ZenvitecLabel", "Do not set padding; ZenvitecLabel manages its own padding.");
      } else if (attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textAppearance") != null) {
        BuzzLog.Companion.w("ZenvitecLabel", "Do not set textAppearance; ZenvitecLabel manages its own textAppearance");
      } 
    } 
    this.setPadding(this.paddingHorizontal, this.paddingVertical, this.paddingHorizontal, this.paddingVertical);
    // Passes the check in setTextAppearance because the resource equals textAppearanceRes.
    this.setTextAppearance(this.getContext(), this.textAppearanceRes);
  }
  
  /**
   * Rebuilds the rounded outline background using the current text color.
   */
  public final void updateLabelBackground() {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(ContextCompat.getColor(this.getContext(), android.R.color.transparent));
    // Half the shorter side gives fully rounded ends: a 120 by 40 label gets radius 20. Before
    // layout both sizes are 0, so onSizeChanged rebuilds it once measured.
    drawable.setCornerRadius(Math.min(this.getWidth(), this.getHeight()) * 0.5F);
    // For a ColorStateList, getCurrentTextColor is the color for the drawable state at rebuild
    // time.
    drawable.setStroke(this.getResources().getDimensionPixelSize(R.dimen.zenvitec_label_stroke_width), this.getCurrentTextColor());
    this.backgroundDrawable = drawable;
    this.setBackgroundDrawable(drawable);
  }
  
  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Rebuilds because the corner radius depends on width and height.
    this.updateLabelBackground();
  }
  
  @Override
  public void setBackground(Drawable background) {
    // Two nulls count as equal, so null passes only while no outline has been built.
    if (Intrinsics.areEqual(background, this.backgroundDrawable)) {
      super.setBackground(background);
    } else {
      BuzzLog.Companion.w("ZenvitecLabel", "Do not set the background; ZenvitecLabel manages its own background drawable.");
    } 
  }
  
  @Override
  public void setPadding(int left, int top, int right, int bottom) {
    // Only the four stored padding values are applied; anything else is logged and dropped.
    if (left == this.paddingHorizontal && top == this.paddingVertical && right == this.paddingHorizontal && bottom == this.paddingVertical) {
      super.setPadding(left, top, right, bottom);
    } else {
      BuzzLog.Companion.w("ZenvitecLabel", "Do not set padding; ZenvitecLabel manages its own padding");
    } 
  }
  
  @Override
  public void setTextAppearance(int resid) {
    // For example, setTextAppearance(R.style.bzv_h8) only logs and the label keeps bzv_h9.
    if (resid != this.textAppearanceRes) {
      BuzzLog.Companion.w("ZenvitecLabel", "Do not set textAppearance; ZenvitecLabel manages its own textAppearance");
    } else {
      super.setTextAppearance(resid);
    } 
  }
  
  @Override
  public void setTextAppearance(Context context, int resid) {
    if (resid != this.textAppearanceRes) {
      BuzzLog.Companion.w("ZenvitecLabel", "Do not set textAppearance; ZenvitecLabel manages its own textAppearance");
    } else {
      super.setTextAppearance(context, resid);
    } 
  }
  
  @Override
  public void setTextColor(int color) {
    super.setTextColor(color);
    // The outline stroke follows each text color change.
    this.updateLabelBackground();
  }
  
  @Override
  public void setTextColor(ColorStateList colors) {
    super.setTextColor(colors);
    this.updateLabelBackground();
  }
  
  public final void setColor(int color) {
    // Goes through setTextColor so the outline is rebuilt too.
    this.setTextColor(color);
  }
  
  public final void setColor(ColorStateList color) {
    this.setTextColor(color);
  }
  
  /**
   * Resolves the color resource to an int before delegating.
   */
  public final void setColorRes(int colorResource) {
    this.setTextColor(ContextCompat.getColor(this.getContext(), colorResource));
  }
  
  public void clearFindViewByIdCache() {
    if (this.viewCache != null)
      this.viewCache.clear(); 
  }
  
  public View findCachedViewById(int id) {
    if (this.viewCache == null)
      this.viewCache = new HashMap(); 
    // A null lookup result is cached and repeated on the next call for that id.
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
