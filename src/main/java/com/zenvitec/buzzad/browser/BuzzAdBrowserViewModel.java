/*
 * Lives as long as the activity, across rotation. LiveData carries the landing info and the
 * deep-link flag to observers, and plain fields hold timer state for the browser's listeners. A
 * small preferences file records whether the landing onboarding was finished.
 */
package com.zenvitec.buzzad.browser;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The browser screen's state, shared by the activity and its fragment.
 */
public class BuzzAdBrowserViewModel extends ViewModel {
    static final String PREFS = "buzzad-browser";
    static final String KEY_ONBOARDING_COMPLETED = "landing_onboarding_completed";

    private final MutableLiveData<LandingInfo> landingInfo = new MutableLiveData<>();
    /** true once a deep link has left the browser for another app */
    public final MutableLiveData<Boolean> deepLinkOpened = new MutableLiveData<>();
    public long extraTimeMillis;
    public boolean scrollBonusEnabled;
    public LandingTimeTracker.OnTimerStateChangeListener landingTimerListener;
    public boolean landingCompleted;

    public MutableLiveData<LandingInfo> getLandingInfo() {
        return landingInfo;
    }

    public boolean isOnboardingCompleted(Context context) {
        // Stays false until markOnboardingCompleted has written the flag, so the first timed
        // landing shows the onboarding.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ONBOARDING_COMPLETED, false);
    }

    public void markOnboardingCompleted(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ONBOARDING_COMPLETED, true).apply();
    }
}
