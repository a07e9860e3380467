/*
 * Decides whether an ad click earned a reward by watching the ad's view. startTracking stores the
 * listener and starts a visibility tracker that sets browserLaunched once the view is reported not
 * visible. It also schedules a check on the main thread. finishTracking posts the reward only if
 * browserLaunched was set. requestReward sends the post-reward request and, on success, marks
 * every pooled copy of the ad as rewarded before telling the listener.
 */
package com.zenvitec.buzzad.benefit.presentation.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.volley.Response;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.ad.PostRewardRequest;
import com.zenvitec.buzzad.benefit.core.ad.PostRewardResponse;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.presentation.common.VisibilityTracker;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdPool;

import app.reward.landing.VisibilityRewardTask;

/**
 * The click reward of an ad: after a click, the ad's view must leave the screen (the landing page
 * opened over it) within the check time; then the reward is posted and every copy of the ad
 * shows as rewarded.
 */
public class NativeAdRewardManager {
    /**
     * With the delay in startTracking, the view has 3000 ms after that call to be reported hidden.
     */
    public static final long BROWSER_CHECK_MILLIS = 3000;

    public final Context context;
    public final NativeAd nativeAd;
    /**
     * Bound to the main looper, so the delayed check runs on the UI thread whichever thread called
     * startTracking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only ever set to true, on the first not-visible report; a later visible report does not
     * clear it.
     */
    public boolean browserLaunched;
    public Runnable pendingCheck;
    public VisibilityTracker visibilityTracker;
    public RewardEventListener listener;

    public NativeAdRewardManager(Context context, NativeAd nativeAd) {
        this.context = context;
        this.nativeAd = nativeAd;
    }

    public void startTracking(View view, RewardEventListener listener) {
        this.listener = listener;
        visibilityTracker = new VisibilityTracker(view, isVisible -> {
            if (!isVisible) {
                browserLaunched = true;
            }
        });
        pendingCheck = new VisibilityRewardTask(this, listener, view);
        // Runs once, BROWSER_CHECK_MILLIS after this call; the task is also kept in pendingCheck.
        handler.postDelayed(pendingCheck, BROWSER_CHECK_MILLIS);
    }

    public static void finishTracking(NativeAdRewardManager manager, View view) {
        // When the view never left the screen, no request is sent and the listener hears nothing
        // here.
        if (manager.browserLaunched) {
            manager.requestReward();
        }
    }

    void requestReward() {
        if (listener != null) {
            listener.onRequested();
        }
        BuzzAdBenefitCore core = BuzzAdBenefit.getInstance().getCore();
        UserProfile profile = core.getAuthManager().getUserProfile();
        // Sends the app id, unit id, the creative's click URL, the current profile's session key
        // and device id, and the ad's available reward; the argument after the reward is passed as
        // null.
        core.getRequestQueue().add(new PostRewardRequest(core.config.getAppId(), nativeAd.getUnitId(),
                nativeAd.getAd().getCreative().getClickUrl(), profile.getSessionKey(), profile.getUserDeviceId(),
                nativeAd.getAvailableReward(), null, new PostRewardRequest.PostRewardRequestListener() {
                    @Override
                    public void onSuccess(PostRewardResponse response) {
                        // Marks every pooled NativeAd with this ad's id, so other views of the
                        // same ad also show as rewarded.
                        NativeAdPool.getInstance().iterateAds(nativeAd.getAd().getId(), NativeAd::markAsRewarded);
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Response<PostRewardResponse> response) {
                        if (listener != null) {
                            // The failed response is not inspected; every failure reports
                            // UNKNOWN_ERROR.
                            listener.onFailure(RewardResult.UNKNOWN_ERROR);
                        }
                    }
                }));
    }
}
