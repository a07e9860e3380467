/*
 * An abstract holder with a single method that builds this view for the activity it is given;
 * subclasses decide what it shows.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.error;

import android.app.Activity;
import android.view.View;

/**
 * Supplies the view a feed tab shows when it has nothing to list.
 */
public abstract class FeedErrorViewHolder {
    public abstract View getErrorView(Activity activity);
}
