package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.StandInServerTest;
import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo;
import com.zenvitec.buzzad.browser.BuzzAdBrowserFragment;
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedBottomSheetLauncherTest extends StandInServerTest {
    @Test
    public void actionAdOpensItsLandingPageInTheBottomSheet() throws Exception {
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder().userId("user-1").build());
        List<Ad> ads = new ArrayList<>();
        new AdsLoader("1001").load(new AdsLoader.OnAdsLoadedListener() {
            @Override
            public void onAdsLoaded(Collection<Ad> loaded) {
                ads.addAll(loaded);
            }

            @Override
            public void onError(AdError error) {
            }
        }, new AdRequestConfig.Builder().build());
        await(() -> !ads.isEmpty());
        Ad actionAd = ads.get(1);
        assertEquals("CPA", actionAd.getRevenueType());
        String landingUrl = actionAd.getCreative().getClickUrl();

        new FeedBottomSheetLauncher(BuzzAdBenefit.getInstance().getLauncher("1001"))
                .launch(context, new LaunchInfo.Builder(Uri.parse(landingUrl)).ad(actionAd).unitId("1001").build());

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZenvitecBottomSheet.class.getName(), intent.getComponent().getClassName());
        AppCompatActivity sheet = Robolectric.buildActivity(ZenvitecBottomSheet.class, intent).setup().get();
        FeedBottomSheetFragment fragment = (FeedBottomSheetFragment) sheet.getSupportFragmentManager().findFragmentById(R.id.bottomSheetContent);
        Fragment browser = fragment.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(browser instanceof BuzzAdBrowserFragment);
        assertEquals(landingUrl, shadowOf(((BuzzAdBrowserFragment) browser).webView).getLastLoadedUrl());
    }
}
