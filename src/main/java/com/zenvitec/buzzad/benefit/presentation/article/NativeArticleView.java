/*
 * Root view whose presenter field is set from outside, with null while no one listens; its only
 * constructor takes attributes, as layout inflation requires.
 */
package com.zenvitec.buzzad.benefit.presentation.article;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The root of an article row; its presenter hears when the row has been seen.
 */
public class NativeArticleView extends FrameLayout {
    public interface Presenter {
        void onImpressed();
    }

    @Nullable
    public Presenter presenter;

    public NativeArticleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
