/*
 * Hosts the feed screen. It resolves a unit ID from the intent extras or from a deep link's
 * unit_id query parameter, and closes at once when none is found. It then sets up an interstitial
 * view, an optional toolbar, a view model and event tracking, and hands the config to the feed
 * fragment. The back key goes through the interstitial: the first press shows it, and the activity
 * only closes once the interstitial is showing and reports it can be closed. Tracking events carry
 * the unit ID, plus the referrer when one is passed.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import feed.listeners.FeedInterstitialCallback;
import feed.listeners.FeedTotalRewardObserver;

import com.zenvitec.buzzad.benefit.presentation.bi.FeedActivityEventTracker;
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker;
import com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialView;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarHolder;
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedViewModel;
import com.zenvitec.lib.BuzzLog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.util.HashMap;

public class FeedActivity extends AppCompatActivity implements FeedFragment.FeedEventListener {
    public static final String EXTRA_UNIT_ID = "com.zenvitec.buzzad.benefit.presentation.feed.EXTRA_UNIT_ID";
    public static final String EXTRA_CONFIG = "com.zenvitec.buzzad.benefit.presentation.feed.EXTRA_CONFIG";
    public static final String EXTRA_REFERRER = "com.zenvitec.buzzad.benefit.presentation.feed.EXTRA_REFERRER";
    /**
     * Set in onCreate only after a unit ID is found; onFeedInit uses it without a null check.
     */
    public FeedEventTracker eventTracker;
    public FeedInterstitialView interstitialView;
    public FeedToolbarHolder toolbarHolder;

    /**
     * Extras take precedence over the deep link. For example, an intent with EXTRA_UNIT_ID "a" and
     * data "...?unit_id=b" returns "a". An empty string in the extra is returned as it is and is
     * not replaced by the link value.
     */
    public final String getUnitId() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null && bundle.getString(EXTRA_UNIT_ID) != null) {
            return bundle.getString(EXTRA_UNIT_ID);
        }

        Uri deepLink = getIntent().getData();
        if (deepLink != null && deepLink.getQueryParameter("unit_id") != null) {
            return deepLink.getQueryParameter("unit_id");
        }

        return null;
    }

    @Override
    public void onBackPressed() {
        // A press while the interstitial is hidden shows it instead of leaving. While it is
        // showing and canCloseDialog is false, the press is ignored.
        if (!interstitialView.isShowing()) {
            interstitialView.show();
        } else if(interstitialView.canCloseDialog()){
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bz_activity_feed);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        String unitId = getUnitId();
        // isEmpty rejects both null and "". finish plus return skips all the setup below, so the
        // fields stay null.
        if (TextUtils.isEmpty(unitId)) {
            BuzzLog.e(FeedActivity.class.getName(),
                      "Unit ID should be set for FeedActivity.");
            finish();
            return;
        }
        eventTracker = new FeedEventTracker(unitId);
        Bundle bundle = getIntent().getExtras();
        // A missing config extra, or one of another type, falls back to a config built from the
        // unit ID.
        Serializable configSerializable = bundle == null ? null : bundle.getSerializable(EXTRA_CONFIG);
        FeedConfig feedConfig;
        if (configSerializable instanceof FeedConfig) {
            feedConfig = (FeedConfig)configSerializable;
        } else {
            feedConfig = new FeedConfig.Builder(this, getUnitId())
                    .build();
        }
        interstitialView = findViewById(R.id.feedInterstitialView);
        interstitialView.init(unitId, new FeedInterstitialCallback(this));
        // The holder may be null. In that case the toolbar layout keeps the visibility it has in
        // the layout file, and the total reward is not observed.
        toolbarHolder = feedConfig.buildFeedToolbarHolder();
        if (toolbarHolder != null) {
            ViewGroup toolBarLayout = findViewById(R.id.toolbarLayout);
            toolBarLayout.setVisibility(View.VISIBLE);
            toolBarLayout.addView(toolbarHolder.getView(this, getUnitId()));
        }
        // Window.setStatusBarColor exists only from API 21 (Lollipop).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bz_feed_status_default));
        }
        // Look up the FeedViewModel in the store and create it with the factory when missing
        FeedViewModelFactory factory = new FeedViewModelFactory(this, feedConfig);
        FeedViewModel feedViewModel = new ViewModelProvider(this, factory).get(FeedViewModel.class);
        if (toolbarHolder != null) {
            feedViewModel.getTotalReward().observe(this, new FeedTotalRewardObserver(this));
        }
        // The lifecycle tracker gets its own map that holds only the unit ID, separate from the
        // show-event map built below.
        HashMap<String, Object> profileBannerExtras = new HashMap<>();
        profileBannerExtras.put(FeedEventTracker.EventAttributeKey.UNIT_ID.toString(), unitId);
        getLifecycle().addObserver(new FeedActivityEventTracker(eventTracker, profileBannerExtras));
        Bundle intentExtras = getIntent().getExtras();
        HashMap<String, Object> extras = new HashMap<>();
        extras.put(FeedEventTracker.EventAttributeKey.UNIT_ID.toString(), unitId);
        // The referrer is added only when the extra holds a non-null string.
        if (intentExtras != null && intentExtras.getString(EXTRA_REFERRER) != null) {
            extras.put(FeedEventTracker.EventAttributeKey.REFERRER.toString(), intentExtras.getString(EXTRA_REFERRER));
        }
        eventTracker.trackEvent(FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.SHOW, extras);
        // The fragment comes from the layout. If it is not found, it is never given the config or
        // this listener.
        FeedFragment feedFragment = (FeedFragment)getSupportFragmentManager().findFragmentById(R.id.feedFragment);
        if (feedFragment != null) {
            feedFragment.init(feedConfig, this);
        }
    }

    @Override
    public void onDestroy() {
        // The view is not set when onCreate finished early without a unit ID
        if (interstitialView != null) {
            interstitialView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onFeedInit(boolean isFeedVisible) {
        // Records whether the profile banner is visible, under the VISIBILITY key.
        HashMap<String, Object> extras = new HashMap<>();
        extras.put(FeedEventTracker.EventAttributeKey.VISIBILITY.toString(), isFeedVisible);

        eventTracker.trackEvent(FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.PROFILE_BANNER, extras);
    }

}
