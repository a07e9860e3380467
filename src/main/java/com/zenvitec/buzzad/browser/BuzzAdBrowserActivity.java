/*
 * Reads the landing info from its intent and publishes it on the shared view model, where
 * BrowserTitleUpdater follows it. On a fresh start it places the browser fragment with the
 * interface names that open() stored.
 */
package com.zenvitec.buzzad.browser;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.browser.ui.BrowserTitleUpdater;

/**
 * The browser screen: a toolbar titled with the landing's title (or address) over
 * {@link BuzzAdBrowserFragment}.
 */
public class BuzzAdBrowserActivity extends AppCompatActivity {
    public static final String EXTRA_LANDING_INFO = "com.zenvitec.buzzad.browser.EXTRA_LANDING_INFO";
    public static final String EXTRA_TITLE = "com.zenvitec.buzzad.browser.EXTRA_TITLE";

    public BuzzAdBrowserViewModel viewModel;

    /**
     * The title the opener asked for, or null.
     */
    public static String getCustomTitle(BuzzAdBrowserActivity activity) {
        return activity.getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bz_activity_browser);
        // The view model is scoped to this activity, so the fragment, asking with
        // requireActivity(), gets the same instance.
        viewModel = new ViewModelProvider(this).get(BuzzAdBrowserViewModel.class);
        viewModel.getLandingInfo().observe(this, new BrowserTitleUpdater(this));
        LandingInfo landingInfo = (LandingInfo) getIntent().getSerializableExtra(EXTRA_LANDING_INFO);
        viewModel.getLandingInfo().setValue(landingInfo);
        // After recreation the fragment manager restores the fragment by itself; adding it again
        // would stack a second browser.
        if (savedInstanceState == null) {
            ArrayList<String> interfaces = getIntent().getStringArrayListExtra(BuzzAdBrowserFragment.ARG_JAVASCRIPT_INTERFACES);
            // commitNow runs the transaction before onCreate returns, not at some later point.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.browserFragmentContainer, BuzzAdBrowserFragment.newInstance(landingInfo, interfaces))
                    .commitNow();
        }
    }
}
