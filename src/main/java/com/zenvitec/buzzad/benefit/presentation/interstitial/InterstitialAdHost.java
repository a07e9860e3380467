/*
 * Base activity for interstitial screens. The static show stores the config and navigate command
 * in static fields, because neither can travel in the intent, and then starts the host with the
 * unit id as an extra. onCreate takes those pending values and clears them, inflates the subclass
 * layout, and lets the subclass wire the three buttons. It then requests AD_COUNT ads and shows
 * them as pager pages. There is only one pending slot, so each show must be followed by its
 * screen's onCreate before another show.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.navigation.NavigateCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.interstitial.sheet.ui.InterstitialAdPagerAdapter;

/**
 * The screen of an interstitial host: the unit's ads as pages, with close, inquiry and go-to-feed
 * buttons that the host binds to its own listeners.
 */
public abstract class InterstitialAdHost extends AppCompatActivity {
    public static final String EXTRA_UNIT_ID = "com.zenvitec.buzzad.benefit.presentation.interstitial.EXTRA_UNIT_ID";
    /**
     * The number of ads asked for in a single load; the server may return fewer, down to none.
     */
    static final int AD_COUNT = 5;

    /** set by {@link #show} for the next screen: they are not parcelable */
    static InterstitialAdConfig pendingConfig;
    static NavigateCommand pendingNavigateCommand;

    public String unitId;
    public NavigateCommand navigateCommand;
    public InterstitialAdConfig adConfig;
    public ViewPager adPager;
    public TextView messageView;

    /**
     * Opens the host's interstitial of the unit; the go-to-feed button runs the command (none: the
     * button is hidden).
     */
    protected static void show(Context context, Class<? extends InterstitialAdHost> host, String unitId,
                               InterstitialAdConfig config, NavigateCommand navigateCommand) {
        // A second show before the first screen reaches onCreate overwrites these, and the first
        // screen then picks up the second call's values.
        pendingConfig = config;
        pendingNavigateCommand = navigateCommand;
        Intent intent = new Intent(context, host).putExtra(EXTRA_UNIT_ID, unitId);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        unitId = getIntent().getStringExtra(EXTRA_UNIT_ID);
        // The pending values are taken once and then cleared, so they belong to this onCreate
        // only; any later onCreate reads null unless show runs again.
        adConfig = pendingConfig;
        navigateCommand = pendingNavigateCommand;
        pendingConfig = null;
        pendingNavigateCommand = null;
        adPager = findViewById(R.id.adPager);
        messageView = findViewById(R.id.interstitialMessage);
        View goToFeedButton = findViewById(R.id.goToFeedButton);
        // The layout returned by layoutId must contain all of these ids. The buttons are bound
        // before the go-to-feed button's visibility is decided.
        bindButtons(findViewById(R.id.closeButton), findViewById(R.id.inquiryButton), goToFeedButton);
        // Without a command, the go-to-feed button is hidden.
        goToFeedButton.setVisibility(navigateCommand == null ? View.GONE : View.VISIBLE);
        // A load error leaves the pager without an adapter and shows the no-ads message in its
        // place.
        new AdsLoader(unitId).load(new AdsLoader.OnAdsLoadedListener() {
            @Override
            public void onAdsLoaded(Collection<Ad> ads) {
                showAds(ads);
            }

            @Override
            public void onError(AdError error) {
                messageView.setText(R.string.bz_interstitial_no_ads);
            }
        }, new AdRequestConfig.Builder().count(AD_COUNT).build());
    }

    /**
     * The layout resource to inflate; it must provide adPager, interstitialMessage and the three
     * button ids.
     */
    protected abstract int layoutId();

    /**
     * Called once from onCreate with the three button views, so each subclass can attach its own
     * click listeners.
     */
    protected abstract void bindButtons(View closeButton, View inquiryButton, View goToFeedButton);

    void showAds(Collection<Ad> ads) {
        // The load callback can arrive after the screen has closed; in that case the views are
        // left alone.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        List<NativeAd> nativeAds = new ArrayList<>();
        for (Ad ad : ads) {
            // Each ad is wrapped with this screen's unit id, so the rewards and launchers used
            // later belong to that unit.
            nativeAds.add(new NativeAd(unitId, ad));
        }
        InterstitialAdPagerAdapter adapter = new InterstitialAdPagerAdapter(nativeAds);
        adapter.adConfig = adConfig;
        adPager.setAdapter(adapter);
        // An empty result still installs an empty adapter and shows the no-ads message; a
        // non-empty result hides the message.
        messageView.setVisibility(nativeAds.isEmpty() ? View.VISIBLE : View.GONE);
        if (nativeAds.isEmpty()) {
            messageView.setText(R.string.bz_interstitial_no_ads);
        }
    }
}
