/*
 * Extends LinearLayoutManager with one estimate, derived from the first visible row, of how far
 * the list has scrolled.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list manager that also reports how far the list is scrolled, estimated from the first
 * visible row (rows above it are taken to be as tall as it is).
 */
public class FeedLinearLayoutManager extends LinearLayoutManager {
    public FeedLinearLayoutManager(Context context) {
        super(context);
    }

    public int getCalculatedVerticalScrollOffset() {
        int position = findFirstVisibleItemPosition();
        // No visible row (position -1) or no laid-out view for it gives 0.
        View first = position < 0 ? null : findViewByPosition(position);
        if (first == null) {
            return 0;
        }
        // E.g. row 3 visible, 200 px tall, top at -50: 3 * 200 + 50 = 650 px; rows of other
        // heights make the result inexact.
        return position * first.getHeight() - getDecoratedTop(first);
    }
}
