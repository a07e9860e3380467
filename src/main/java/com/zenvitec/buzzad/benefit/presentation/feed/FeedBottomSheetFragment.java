/*
 * Shows a web page and a banner ad in a bottom sheet. A browser fragment for url fills the
 * container, and a banner for unitId loads into the layout's banner view. The setters and
 * onViewCreated call the same loaders, which act only once the fragment is added, so values set
 * earlier take effect in onViewCreated. The banner's resume, pause and destroy calls follow the
 * fragment's own callbacks. View lookups go through a cache that is cleared together with the
 * view.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdEventListener;
import com.zenvitec.buzzad.benefit.presentation.feed.banner.FeedBannerAdView;
import com.zenvitec.buzzad.browser.BuzzAdBrowser;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

public final class FeedBottomSheetFragment extends Fragment {
    public String url;
    public String unitId;
    /**
     * Maps view IDs to views found under getView(). A null result is stored too, but get then
     * returns null again, so that ID is searched once more on the next call.
     */
    public HashMap viewCache;
    public boolean bannerRequested;

    public static final boolean getBannerRequested(FeedBottomSheetFragment fragment) {
        return fragment.bannerRequested;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.bz_fragment_bottom_sheet, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.loadBrowser();
        this.loadBannerAd();
    }

    public final void loadBrowser() {
        // Before the fragment is added, the URL is only stored, and onViewCreated loads it later.
        if (this.isAdded() && this.url != null) {
            FragmentManager manager = this.getChildFragmentManager();
            BuzzAdBrowser buzzAdBrowser = BuzzAdBrowser.getInstance(this.getContext());
            String browserUrl = this.url;
            FragmentTransaction transaction = manager.beginTransaction();
            // replace removes any browser fragment from an earlier call, so only the latest URL is
            // shown.
            transaction.replace(R.id.fragmentContainer, buzzAdBrowser.getFragment(browserUrl));
            transaction.commit();
        }
    }

    public final void setUrl(String url) {
        this.url = url;
        this.loadBrowser();
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
        this.loadBannerAd();
    }

    public final void loadBannerAd() {
        // bannerRequested blocks a second load while one is in flight. The listener clears it on
        // success or failure, so a later call can load again; onDestroyView clears it too.
        if (this.isAdded() && this.unitId != null && !this.bannerRequested) {
            this.bannerRequested = true;
            // The flag is set before the lookup, and the listener below is the only place in this
            // method that clears it.
            FeedBannerAdView bannerAdView = (FeedBannerAdView)this.findCachedViewById(R.id.feedBannerAdView);
            if (bannerAdView != null) {
                String adUnitId = this.unitId;

                bannerAdView.load(adUnitId, new FeedBannerAdEventListener() {
                    @Override
                    public void onImpressed() {
                    }

                    @Override
                    public void onAdLoadFailed(Throwable t) {
                        bannerRequested = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        bannerRequested = false;
                    }

                    @Override
                    public void onClicked() {
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lookup returns null when there is no view, so the banner is then skipped.
        FeedBannerAdView bannerAdView = (FeedBannerAdView)this.findCachedViewById(R.id.feedBannerAdView);
        if (bannerAdView != null) {
            bannerAdView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FeedBannerAdView bannerAdView = (FeedBannerAdView)this.findCachedViewById(R.id.feedBannerAdView);
        if (bannerAdView != null) {
            bannerAdView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // By now onDestroyView has cleared the cache and getView() is null, so the lookup returns
        // null and the banner is not destroyed a second time.
        FeedBannerAdView bannerAdView = (FeedBannerAdView)this.findCachedViewById(R.id.feedBannerAdView);
        if (bannerAdView != null) {
            bannerAdView.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner goes with the view; a recreated view loads a new one in onViewCreated.
        FeedBannerAdView bannerAdView = (FeedBannerAdView)this.findCachedViewById(R.id.feedBannerAdView);
        if (bannerAdView != null) {
            bannerAdView.onDestroy();
        }
        this.bannerRequested = false;
        // Dropping the cached views means a recreated view tree is searched again rather than
        // served old views.
        this.clearFindViewByIdCache();
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Integer IDs are autoboxed as map keys.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
