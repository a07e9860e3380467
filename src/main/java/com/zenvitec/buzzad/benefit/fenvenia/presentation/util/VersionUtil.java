/*
 * Wraps a platform version check in an instance method.
 */
package com.zenvitec.buzzad.benefit.fenvenia.presentation.util;

import android.os.Build;

/**
 * Platform version checks used by {@link ColorUtil}.
 */
public class VersionUtil {
    /**
     * Elevation animations (state list animators) exist from Lollipop on.
     */
    public boolean isElevationAnimationAvailable() {
        // Lollipop is API 21, so older devices get false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
