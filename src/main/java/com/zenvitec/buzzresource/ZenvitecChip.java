package com.zenvitec.buzzresource;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.chip.Chip;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Inflates the Chip with Theme_BuzzResource, so its attributes come from that theme whatever theme
 * the caller's context uses.
 */
public final class ZenvitecChip
  extends Chip
{
  public HashMap _$_findViewCache;
  
  /**
   * Applies the default attribute set and style for each bit set in the mask.
   */
  public ZenvitecChip(Context paramContext, AttributeSet paramAttributeSet, int paramInt, int paramMask, DefaultConstructorMarker paramMarker)
  {
    // Bit 2 drops the attribute set and bit 4 uses R.attr.chipStyle as the style. For example,
    // mask 6 gives (null, chipStyle).
    this(paramContext, (paramMask & 2) != 0 ? null : paramAttributeSet, (paramMask & 4) != 0 ? R.attr.chipStyle : paramInt);
  }
  
  public ZenvitecChip(Context paramContext)
  {
    this(paramContext, null, 0, 6, null);
  }
  
  public ZenvitecChip(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0, 4, null);
  }
  
  public ZenvitecChip(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(new ContextThemeWrapper(paramContext, R.style.Theme_BuzzResource), paramAttributeSet, paramInt);
  }
  
  public void _$_clearFindViewByIdCache()
  {
    HashMap localHashMap = this._$_findViewCache;
    if (localHashMap != null) {
      localHashMap.clear();
    }
  }
  
  /**
   * The cache is created on first lookup. A null result is also stored, so an id that is not found
   * is searched again on each call.
   */
  public View _$_findCachedViewById(int paramInt)
  {
    if (this._$_findViewCache == null)
    {
      this._$_findViewCache = new HashMap();
    }
    View localView = (View)this._$_findViewCache.get(Integer.valueOf(paramInt));
    if (localView == null)
    {
      localView = findViewById(paramInt);
      this._$_findViewCache.put(Integer.valueOf(paramInt), localView);
    }
    return localView;
  }
}
