/*
 * Draws a separator bar above each RecyclerView item, using the config's height, colour and
 * horizontal margin. getItemOffsets reserves the space, and onDraw fills it under the items.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FeedDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final FeedConfig config;
    public final ColorDrawable separatorDrawable;

    public FeedDividerItemDecoration(FeedConfig config) {
        this.config = config;

        // A null colour gives an invisible bar, but getItemOffsets still reserves its height.
        int separatorColor = config.getSeparatorColor() != null ? config.getSeparatorColor() : Color.TRANSPARENT;
        this.separatorDrawable = new ColorDrawable(separatorColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the top offset is set; the other sides keep what the superclass set.
        outRect.top = config.getSeparatorHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // For example, width 1080, zero padding and a margin of 16 give left 16 and right 1064.
        int left = parent.getPaddingLeft() + config.getSeparatorHorizontalMargin();
        int right = parent.getWidth() - parent.getPaddingRight() - config.getSeparatorHorizontalMargin();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i ++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider is drawn in the gap getItemOffsets reserves above each child, the first
            // included.
            int top = child.getTop() - params.topMargin - config.getSeparatorHeight();
            // For example, a child top of 200, a topMargin of 0 and a height of 2 give a bar from
            // 198 to 200.
            int bottom = top + config.getSeparatorHeight();
            separatorDrawable.setBounds(left, top, right, bottom);
            separatorDrawable.draw(c);
        }
    }
}
