/*
 * Holds a landing item, a launcher and a ShareHandler as public fields for the fragment's menu to
 * use; ShareHandler sends the address as plain text through the system chooser.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.browser.LandingInfo;

/**
 * A landing page in the feed. Its menu (LandingMenuClickListener) opens the page through the
 * launcher or shares its address.
 */
public final class CardViewLandingFragment extends Fragment {
    public LandingInfo landingItem;
    public Launcher launcher;
    public final ShareHandler shareHandler = new ShareHandler();

    /**
     * Offers an address to the apps that take shared text.
     */
    public static final class ShareHandler {
        public void open(Activity activity, String url) {
            // A null chooser title leaves the system's default title in place.
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }
}
