/*
 * Extends WebView with one settable scroll listener, which hears every scroll change after the web
 * view has handled it. The second constructor lets a layout inflate the view.
 */
package com.zenvitec.buzzad.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view that reports its scrolling.
 */
public class BuzzAdWebView extends WebView {
    public interface OnScrollChangedListener {
        void onScrollChanged(int left, int top, int oldLeft, int oldTop);
    }

    private OnScrollChangedListener onScrollChangedListener;

    public BuzzAdWebView(Context context) {
        super(context);
    }

    public BuzzAdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        // Only one listener is kept: setting another replaces it, and null turns reporting off.
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(left, top, oldLeft, oldTop);
        }
    }
}
