/*
 * Wraps another Launcher. Ads whose revenue type is an action type open their URI in a
 * bottom-sheet activity that shows a FeedBottomSheetFragment. Every other launch, including one
 * with no ad, goes to the wrapped launcher with all its arguments. The shorter overloads pass null
 * for the listener and for the interface list. On the bottom-sheet path, the listener and the
 * JavaScript interface list are not used.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.browser.BuzzAdJavascriptInterface;
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet;
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheetFragmentProvider;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeedBottomSheetLauncher implements Launcher {
    public final Launcher defaultLauncher;

    @Override
    public void launch(Context context, LaunchInfo launchInfo, LauncherEventListener launcherEventListener) {
        this.launch(context, launchInfo, launcherEventListener, null);
    }

    @Override
    public void launch(Context context, LaunchInfo launchInfo) {
        this.launch(context, launchInfo, null);
    }

    @Override
    public void launch(Context context, LaunchInfo launchInfo, LauncherEventListener launcherEventListener,
                       List<Class<? extends BuzzAdJavascriptInterface>> javascriptInterfaceClazzList) {
        boolean shouldShowWebOnBottomSheet;
        if (launchInfo.getAd() != null) {
            Ad ad = launchInfo.getAd();
            // isActionType on the ad's revenue type decides the route. False here means the
            // default launcher handles the launch.
            shouldShowWebOnBottomSheet = AdRevenueType.Companion.isActionType(ad.getRevenueType());
        } else {
            shouldShowWebOnBottomSheet = false;
        }

        if (shouldShowWebOnBottomSheet) {
            Bundle bundle = new Bundle();
            // getUri() must be non-null on this path, because toString is called on it.
            bundle.putString(FeedBottomSheetFragmentProvider.KEY_URL, launchInfo.getUri().toString());
            bundle.putString(FeedBottomSheetFragmentProvider.KEY_UNIT_ID, launchInfo.getUnitId());
            // Only the provider class and the bundle are passed. The provider rebuilds the
            // fragment from these keys.
            ZenvitecBottomSheet.Companion.startActivity(context, FeedBottomSheetFragmentProvider.class, bundle);
        } else {
            this.defaultLauncher.launch(context, launchInfo, launcherEventListener, javascriptInterfaceClazzList);
        }
    }

    public FeedBottomSheetLauncher(Launcher defaultLauncher) {
        this.defaultLauncher = defaultLauncher;
    }

    public static final class FeedBottomSheetFragmentProvider implements ZenvitecBottomSheetFragmentProvider {
        public static final String KEY_URL = "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetFragmentProvider.KEY_URL";
        public static final String KEY_UNIT_ID = "com.zenvitec.buzzad.benefit.presentation.feed.FeedBottomSheetFragmentProvider.KEY_UNIT_ID";
        public static final Companion Companion = new Companion(null);

        @Override
        public Fragment getFragment(Context context, Bundle extras) {
            FeedBottomSheetFragment bottomSheetFragment = new FeedBottomSheetFragment();
            if (extras != null) {
                // Both setters try to load, but the new fragment is not added yet. The banner and
                // the browser therefore load in onViewCreated.
                bottomSheetFragment.setUnitId(extras.getString(KEY_UNIT_ID));
                bottomSheetFragment.setUrl(extras.getString(KEY_URL));
            }

            return bottomSheetFragment;
        }

        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
