/*
 * Static helper that writes a status bar height into a view's top margin and reapplies its layout
 * params.
 */
package app.alarm.dialog;

import android.view.View;
import android.view.ViewGroup;

/**
 * Moves a view below the status bar by setting its top margin to the status bar height in px.
 * Setting, not adding, keeps repeated emissions of the same height from pushing the view further.
 */
public final class StatusBarOffset {

    private StatusBarOffset() {
    }

    public static void apply(View view, int statusBarHeight) {
        // Views whose params are not MarginLayoutParams throw ClassCastException here.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = statusBarHeight;
        view.setLayoutParams(params);
    }
}
