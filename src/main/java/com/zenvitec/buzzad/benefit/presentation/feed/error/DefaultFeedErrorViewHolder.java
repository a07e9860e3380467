/*
 * Builds the feed's fallback error screen: getErrorView inflates the error layout and fills its
 * image, title and description from three public getters. A subclass can override any getter to
 * change one piece of content while keeping the layout and the wiring. Each string getter and view
 * lookup passes through an Intrinsics check that throws if the value is null.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.error;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import kotlin.jvm.internal.Intrinsics;

public class DefaultFeedErrorViewHolder extends FeedErrorViewHolder {

    /**
     * Drawable shown in the error image view; override to swap only the picture.
     */
    public int getDefaultErrorImageResourceId() {
        return R.drawable.bz_ic_feed_empty_image;
    }

    public String getDefaultErrorTitleText(Context context) {
        // Intrinsics.checkNotNullParameter throws for the null parameter
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // Resolved from the given context's resources; getErrorView passes the activity here.
        String title = context.getString(R.string.bz_feed_error_view_title);
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.stri…bz_feed_error_view_title)");
        return title;
    }

    public String getDefaultErrorDescriptionText(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // Resolved the same way as the title, also from the context getErrorView passes in.
        String description = context.getString(R.string.bz_feed_error_view_description);
        Intrinsics.checkExpressionValueIsNotNull(description, "context.getString(R.stri…d_error_view_description)");
        return description;
    }

    @Override
    public View getErrorView(Activity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
        }
        // Inflated with no parent and not attached, so the caller decides where the view goes;
        // without a parent, the XML root's layout_ attributes are not turned into LayoutParams.
        View view = activity.getLayoutInflater().inflate(R.layout.bz_view_feed_error, null, false);
        ImageView imageView = view.findViewById(R.id.feedErrorImageView);
        TextView titleView = view.findViewById(R.id.feedErrorTitle);
        TextView descriptionView = view.findViewById(R.id.feedErrorDescription);

        imageView.setImageResource(getDefaultErrorImageResourceId());
        Intrinsics.checkExpressionValueIsNotNull(titleView, "titleView");
        // Text comes from the overridable getters, so subclass changes apply here.
        titleView.setText(getDefaultErrorTitleText(activity));
        Intrinsics.checkExpressionValueIsNotNull(descriptionView, "descriptionView");
        descriptionView.setText(getDefaultErrorDescriptionText(activity));

        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return view;
    }
}
