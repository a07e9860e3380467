/*
 * Reads its landing info and JavaScript interface names from its arguments, loads the page in
 * BuzzAdWebView, and reports page events through BuzzAdBrowserEventManager. When the landing has a
 * duration, it wires up scrolling and first-time onboarding, and a LandingTimeTracker feeds
 * LandingProgressListener only while the fragment is resumed. Non-web addresses are handed to
 * other apps, which sets deepLinkOpened on the view model it shares with the activity, where
 * LoadingStateObserver watches it. Leaving the page stops the timer and sends BROWSER_CLOSED.
 */
package com.zenvitec.buzzad.browser;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.browser.ui.CloseClickListener;
import app.browser.ui.LandingProgressListener;
import app.browser.ui.LoadingStateObserver;
import app.browser.ui.OnboardingClickListener;
import app.browser.ui.ScrollListener;
import app.browser.ui.WebProgressListener;

/**
 * The landing page in a web view, with the landing timer: staying the landing's time (scrolling
 * to the bottom counts a second more) sends the LANDING event.
 */
public class BuzzAdBrowserFragment extends Fragment {
    static final String ARG_LANDING_INFO = "com.zenvitec.buzzad.browser.ARG_LANDING_INFO";
    static final String ARG_JAVASCRIPT_INTERFACES = "com.zenvitec.buzzad.browser.ARG_JAVASCRIPT_INTERFACES";
    /**
     * Scale of the landing progress bar, also given to LandingProgressListener, so both agree on
     * what full means.
     */
    static final int MAX_PROGRESS = 100;

    public BuzzAdBrowserViewModel viewModel;
    public BuzzAdWebView webView;
    public ProgressBar webProgressBar;
    public View landingContainer;
    public View landingTimerView;
    public ProgressBar landingProgressBar;
    public View landingCompleteView;
    public ImageView landingIconView;
    public View onboardingView;
    public LandingTimeTracker landingTimeTracker;
    /**
     * Set once close() runs; nothing here resets it.
     */
    public boolean closed;

    /**
     * javascriptInterfaces may be null; the fragment then reads back null and adds no interface.
     */
    public static BuzzAdBrowserFragment newInstance(LandingInfo landingInfo, @Nullable ArrayList<String> javascriptInterfaces) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_LANDING_INFO, landingInfo);
        args.putStringArrayList(ARG_JAVASCRIPT_INTERFACES, javascriptInterfaces);
        BuzzAdBrowserFragment fragment = new BuzzAdBrowserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bz_fragment_browser, container, false);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scoped to the activity rather than the fragment, so this is the activity's instance, and
        // its values outlive the fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(BuzzAdBrowserViewModel.class);
        webView = view.findViewById(R.id.webView);
        webProgressBar = view.findViewById(R.id.webProgressBar);
        landingContainer = view.findViewById(R.id.landingContainer);
        landingTimerView = view.findViewById(R.id.landingTimerView);
        landingProgressBar = view.findViewById(R.id.landingProgressBar);
        landingCompleteView = view.findViewById(R.id.landingCompleteView);
        landingIconView = view.findViewById(R.id.landingIconView);
        onboardingView = view.findViewById(R.id.onboardingView);
        view.findViewById(R.id.closeButton).setOnClickListener(new CloseClickListener(this));
        // Tied to the view's lifecycle, so the observer stops when the view is destroyed, even if
        // the fragment lives on.
        viewModel.deepLinkOpened.observe(getViewLifecycleOwner(), new LoadingStateObserver(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new BuzzAdWebChromeClient(new WebProgressListener(this)));
        webView.setWebViewClient(new LandingWebViewClient());
        ArrayList<String> interfaces = requireArguments().getStringArrayList(ARG_JAVASCRIPT_INTERFACES);
        if (interfaces != null) {
            for (String name : interfaces) {
                try {
                    // Each class needs an accessible no-argument constructor. A class that cannot
                    // be instantiated stops view creation with IllegalArgumentException, and the
                    // page is not loaded without it.
                    BuzzAdJavascriptInterface jsInterface = (BuzzAdJavascriptInterface) Class.forName(name).newInstance();
                    webView.addJavascriptInterface(jsInterface, jsInterface.getName());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot make JavaScript interface " + name, e);
                }
            }
        }

        LandingInfo landingInfo = (LandingInfo) requireArguments().getSerializable(ARG_LANDING_INFO);
        // A zero duration, as from getFragment() or an already rewarded landing, leaves
        // landingTimeTracker null, so onResume and onPause skip the timer.
        if (landingInfo.getLandingDurationMillis() > 0) {
            viewModel.scrollBonusEnabled = true;
            landingContainer.setVisibility(View.VISIBLE);
            landingProgressBar.setMax(MAX_PROGRESS);
            viewModel.landingTimerListener = new LandingProgressListener(this, MAX_PROGRESS);
            // The tracker is made here but only started in onResume, which runs after the view is
            // created.
            landingTimeTracker = new LandingTimeTracker(landingInfo.getLandingDurationMillis(), viewModel.landingTimerListener);
            webView.setOnScrollChangedListener(new ScrollListener(this));
            // Shown only while the stored onboarding flag is false.
            if (!viewModel.isOnboardingCompleted(view.getContext())) {
                onboardingView.setVisibility(View.VISIBLE);
                onboardingView.setOnClickListener(new OnboardingClickListener(this, onboardingView));
            }
        } else {
            landingContainer.setVisibility(View.GONE);
        }
        // BROWSER_OPENED follows the load request, not the end of the load; PAGE_LOADED comes
        // later from the web view client.
        webView.loadUrl(landingInfo.getLandingUrl());
        BuzzAdBrowserEventManager.sendEvent(BuzzAdBrowserEventManager.BrowserEvent.BROWSER_OPENED);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Time counts only while the fragment is resumed, so a page hidden behind another screen
        // earns no time.
        if (landingTimeTracker != null) {
            landingTimeTracker.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (landingTimeTracker != null) {
            landingTimeTracker.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (landingTimeTracker != null) {
            // Stopped before the close event, so no tick reaches the listener afterwards, and
            // start() cannot run it again.
            landingTimeTracker.stopTimer();
        }
        // a screen rotation makes the fragment anew: only leaving the page closes the browser
        if (isRemoving() || requireActivity().isFinishing()) {
            BuzzAdBrowserEventManager.sendEvent(BuzzAdBrowserEventManager.BrowserEvent.BROWSER_CLOSED);
        }
    }

    public void hideOnboarding() {
        onboardingView.setVisibility(View.GONE);
    }

    /**
     * Leaves the browser; after a deep link the listeners hear of it first.
     */
    public void close(boolean deepLinkOpened) {
        closed = true;
        // DEEP_LINK_OPENED is sent before finish(), so listeners hear it before the BROWSER_CLOSED
        // that onDestroy sends.
        if (deepLinkOpened) {
            BuzzAdBrowserEventManager.sendEvent(BuzzAdBrowserEventManager.BrowserEvent.DEEP_LINK_OPENED);
        }
        // getActivity() is null once the fragment is detached; then only the flag and the event
        // take effect.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Reports loads and load errors; an address that is not a web page opens in its app.
     */
    class LandingWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            // Web addresses return false, so the web view loads them itself.
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                return false;
            }
            try {
                // Any other scheme, such as tel:, goes to whichever app handles it. Only a
                // successful start sets deepLinkOpened.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                viewModel.deepLinkOpened.setValue(true);
            } catch (ActivityNotFoundException ignored) {
                // no app for the address: stay on the page
            }
            // Returns true in both outcomes, so the web view never tries to load a non-web
            // address.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for each page the web view finishes, including later navigations inside the
            // browser, so PAGE_LOADED can arrive more than once.
            BuzzAdBrowserEventManager.sendEvent(BuzzAdBrowserEventManager.BrowserEvent.PAGE_LOADED, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of images, scripts and other subresources are ignored; only an error in the
            // main document is reported.
            if (request.isForMainFrame()) {
                BuzzAdBrowserEventManager.sendEvent(BuzzAdBrowserEventManager.BrowserEvent.PAGE_LOAD_ERROR);
            }
        }
    }
}
