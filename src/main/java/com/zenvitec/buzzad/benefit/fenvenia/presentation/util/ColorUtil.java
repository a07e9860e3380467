/*
 * Derives a pressed-state color from a base color by shifting its HSL lightness up or down.
 * getLightness reads lightness; shouldBeLighter picks a direction from that lightness, the two
 * configured amounts and the VersionUtil check; getPressedColor applies the chosen amount through
 * modifyLightness, which converts to HSL, adds the amount and converts back to RGB by hand.
 */
package com.zenvitec.buzzad.benefit.fenvenia.presentation.util;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ColorUtil {
    public final VersionUtil versionUtil;
    /**
     * Added to lightness when darkening, so the checks in shouldBeLighter treat it as a signed
     * value.
     */
    public final float darkenAmount;
    public final float lightenAmount;

    public ColorUtil(VersionUtil versionUtil, float darkenAmount, float lightenAmount) {
        if (versionUtil == null) {
            Intrinsics.checkParameterIsNotNull(versionUtil, "versionUtil");
            throw null;
        }
        this.versionUtil = versionUtil;
        this.darkenAmount = darkenAmount;
        this.lightenAmount = lightenAmount;
    }

    public ColorUtil(float darkenAmount, float lightenAmount) {
        // Builds its own VersionUtil, so the version check cannot be replaced through this
        // constructor.
        this(new VersionUtil(), darkenAmount, lightenAmount);
    }

    public final float getLightness(int color) {
        float[] colorHSL = new float[3];
        ColorUtils.RGBToHSL(Color.red(color), Color.green(color), Color.blue(color), colorHSL);
        // Index 2 of the HSL array is lightness in the range 0 to 1.
        return colorHSL[2];
    }

    public final int getPressedColor(int color) {
        // With lightness 0.5, lightenAmount 0.1, darkenAmount -0.1 and the elevation check true:
        // 0.6 < 1, so the color is lightened by 0.1. With the check false it is darkened to 0.4.
        return modifyLightness(color, shouldBeLighter(getLightness(color)) ? lightenAmount : darkenAmount);
    }

    /**
     * Modifies color lightness by given floating value
     */
    public final int modifyLightness(int color, float modAmount) {
        float[] colorHSL = new float[3];
        ColorUtils.RGBToHSL(Color.red(color), Color.green(color), Color.blue(color), colorHSL);

        // modify lightness
        colorHSL[2] += modAmount;

        // converting back to RGB
        float h = colorHSL[0];
        float s = colorHSL[1];
        float l = colorHSL[2];
        // Chroma, offset and intermediate value of the standard HSL-to-RGB conversion. For H=0,
        // S=1, L=0.5: c=1, m=0, x=0, which gives pure red 255, 0, 0.
        float c = (1f - Math.abs(2 * l - 1f)) * s;
        float m = l - .5f * c;
        float x = c * (1f - Math.abs((h / 60f) % 2f - 1f));

        // The float hue is cast to int before the integer division, so hues 0 to 359 map to
        // segments 0 to 5. Case 6 is only reached by a hue of exactly 360.
        int hueSegment = (int) h / 60;

        int r = 0, g = 0, b = 0;

        switch(hueSegment) {
            case 0:
                r = Math.round(255 * (c + m));
                g = Math.round(255 * (x + m));
                b = Math.round(255 * m);
                break;
            case 1:
                r = Math.round(255 * (x + m));
                g = Math.round(255 * (c + m));
                b = Math.round(255 * m);
                break;
            case 2:
                r = Math.round(255 * m);
                g = Math.round(255 * (c + m));
                b = Math.round(255 * (x + m));
                break;
            case 3:
                r = Math.round(255 * m);
                g = Math.round(255 * (x + m));
                b = Math.round(255 * (c + m));
                break;
            case 4:
                r = Math.round(255 * (x + m));
                g = Math.round(255 * m);
                b = Math.round(255 * (c + m));
                break;
            case 5:
            case 6:
                r = Math.round(255 * (c + m));
                g = Math.round(255 * m);
                b = Math.round(255 * (x + m));
                break;
        }

        // Lightness is never bounded after the shift, so an out-of-range value can push channels
        // below 0 or above 255. These clamps hold the channels in range.
        r = MathUtils.clamp(r, 0, 255);
        g = MathUtils.clamp(g, 0, 255);
        b = MathUtils.clamp(b, 0, 255);

        // returning the result
        return Color.rgb(r, g, b);
    }

    /**
     * @param lightness Color's lightness value from 0 to 1.
     * @return Whether color should be lighter on press instead of darker.
     */
    public final boolean shouldBeLighter(float lightness) {
        // Because && binds tighter than ||, a very dark color is always lightened. For example,
        // lightness 0.05 with darkenAmount -0.1 gives -0.05 < 0, whatever the version check
        // returns.
        return versionUtil.isElevationAnimationAvailable() && lightness + lightenAmount < 1 ||
                lightness + darkenAmount < 0;
    }
}
