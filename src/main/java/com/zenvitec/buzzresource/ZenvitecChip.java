/*
 * Material Chip that always inflates under the Theme_BuzzResource theme and keeps an id-keyed
 * cache of child view lookups. The short constructors funnel through a mask constructor that swaps
 * in defaults, then into the three-argument constructor that wraps the context.
 */
package com.zenvitec.buzzresource;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.chip.Chip;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ZenvitecChip
  extends Chip
{
  public HashMap viewCache;
  
  /**
   * Applies the default attribute set and style for each bit set in the mask.
   */
  public ZenvitecChip(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker)
  {
    // Bit 2 drops attrs and bit 4 uses R.attr.chipStyle; for example, mask 6 from the one-argument
    // constructor gives null attrs and chipStyle.
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? R.attr.chipStyle : defStyleAttr);
  }
  
  public ZenvitecChip(Context context)
  {
    this(context, null, 0, 6, null);
  }
  
  public ZenvitecChip(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0, 4, null);
  }
  
  public ZenvitecChip(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(new ContextThemeWrapper(context, R.style.Theme_BuzzResource), attrs, defStyleAttr);
  }
  
  public void clearFindViewByIdCache()
  {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }
  
  public View findCachedViewById(int id)
  {
    if (this.viewCache == null)
    {
      this.viewCache = new HashMap();
    }
    // A lookup that found nothing stores null, so later calls for that id search again.
    View view = (View)this.viewCache.get(Integer.valueOf(id));
    if (view == null)
    {
      view = findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }
    return view;
  }
}
