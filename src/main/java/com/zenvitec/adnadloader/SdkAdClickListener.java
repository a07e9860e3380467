/*
 * A callback with one method, called with the view that was clicked.
 */
package com.zenvitec.adnadloader;

import android.view.View;

/**
 * Hears clicks on an ad-network ad.
 */
public interface SdkAdClickListener {
    void onAdClicked(View view);
}
