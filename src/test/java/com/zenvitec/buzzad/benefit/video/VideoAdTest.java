/*
 * Plays the video ad of unit 1005 inside its interstitial dialog. The tests check play, pause and
 * replay, pausing on audio focus loss or a ringing phone, the reward postback, the landing button
 * and the already-participated case. showVideoAd signs in a user, opens the dialog, builds its
 * activity and reaches the VideoAdView and its presenter. playUntil advances the main looper so
 * that playback moves on, and detach releases the player after each test. Each test uses its own
 * user id, and the server answers the "video-fan" user with the already-participated error.
 */
package com.zenvitec.buzzad.benefit.video;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.StandInServerTest;
import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.presentation.interstitial.dialog.InterstitialAdDialog;
import com.zenvitec.buzzad.benefit.presentation.video.DefaultVideoAdPresenter;
import com.zenvitec.buzzad.benefit.presentation.video.VideoAdView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video ad of unit 1005, shown by the MediaView of its interstitial dialog and played by
 * ExoPlayer from the stand-in's video file. Robolectric has no video decoder, so the player runs
 * the track on its own clock, which the tests advance.
 */
public class VideoAdTest extends StandInServerTest {
    /**
     * Set by showVideoAd and read by the tests and by detach; these fields stay null if
     * showVideoAd fails early.
     */
    private Activity activity;
    private DefaultVideoAdPresenter presenter;
    private VideoAdView view;

    /** Opens the interstitial dialog of unit 1005, whose page's MediaView shows the video ad. */
    private void showVideoAd(String userId) throws Exception {
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder().userId(userId).build());
        // show starts the dialog activity through the context, and the started intent is then
        // built into an activity with Robolectric.
        InterstitialAdDialog.show(context, "1005", null, null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(InterstitialAdDialog.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.adPager);
        // Pages are added to the pager only once the ad has loaded, so this waits for the first
        // one.
        await(() -> pager.getChildCount() > 0);
        // The video view is child 1 of the first page's media view; the cast fails if that child
        // order changes.
        view = (VideoAdView) ((ViewGroup) pager.getChildAt(0).findViewById(R.id.ad_media_view)).getChildAt(1);
        presenter = (DefaultVideoAdPresenter) view.presenter;
    }

    /** Releases the player, so the shared play manager forgets it. */
    @After
    public void detach() {
        // Skipped when showVideoAd failed before the presenter was set.
        if (presenter != null) {
            presenter.detach();
        }
    }

    /** Advances the clock in 10 ms steps until the condition holds (at most 20 s of it). */
    private static void playUntil(BooleanSupplier condition) throws InterruptedException {
        // 2000 steps of 10 ms allow up to 20 s of looper time; the 2 ms sleep gives the player's
        // own threads real time to catch up.
        for (int step = 0; step < 2000 && !condition.getAsBoolean(); step++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
        // Checked once more after the loop, so running out of steps fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void videoPlaysButtonsWorkAndFocusLossOrCallPauses() throws Exception {
        showVideoAd("user-1");
        view.playButton.performClick();
        // More than 500 ms played shows the player is advancing, and while it plays the pause
        // button must be the one shown.
        playUntil(() -> presenter.player.getCurrentPosition() > 500);
        assertEquals(View.VISIBLE, view.pauseButton.getVisibility());

        view.pauseButton.performClick();
        assertFalse(presenter.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, view.playButton.getVisibility());

        view.playButton.performClick();
        assertTrue(presenter.player.getPlayWhenReady());
        // The listener of the last focus request is called directly with a permanent focus loss,
        // as the system would call it.
        shadowOf((AudioManager) activity.getSystemService(AudioManager.class))
                .getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(presenter.player.getPlayWhenReady());

        view.playButton.performClick();
        // A ringing phone-state broadcast; the idle below lets its receiver run before the check.
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        ShadowLooper.idleMainLooper();
        assertFalse(presenter.player.getPlayWhenReady());

        view.playButton.performClick();
        // Played to the end, the replay button appears, and replay must restart from position 0
        // with playWhenReady true.
        playUntil(() -> view.replayButton.getVisibility() == View.VISIBLE);
        assertEquals(Player.STATE_ENDED, presenter.player.getPlaybackState());
        view.replayButton.performClick();
        assertTrue(presenter.player.getPlayWhenReady());
        assertEquals(0, presenter.player.getCurrentPosition());
    }

    @Test
    public void playingTheMinimumTimePostsTheRewardOnce() throws Exception {
        showVideoAd("user-2");
        view.playButton.performClick();
        playUntil(() -> presenter.player.getPlaybackState() == Player.STATE_ENDED);
        // Drains main-thread work so the end-of-play handling can send its requests.
        ShadowLooper.idleMainLooper();
        // the postback and the beacon go out on Volley's network threads
        await(() -> !server.requests("/video/postback/601").isEmpty() && !server.requests("/click/601").isEmpty());

        // Exactly one postback and one click beacon, so the reward is posted once for a single
        // full play.
        assertEquals(1, server.requests("/video/postback/601").size());
        assertEquals(1, server.requests("/click/601").size());
        // The play time is read from the postback's form body, and it must be "2".
        assertEquals("2", formValue(server.requests("/video/postback/601").get(0).body, "play_time"));
        assertEquals(activity.getString(R.string.bz_video_reward_participated), view.rewardView.getText().toString());
    }

    @Test
    public void landingButtonOpensTheLandingPage() throws Exception {
        showVideoAd("user-3");
        view.playButton.performClick();
        playUntil(() -> view.goToButton.getVisibility() == View.VISIBLE);

        view.goToButton.performClick();
        // The landing page opens as an ACTION_VIEW intent started from the dialog activity.
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, landing.getAction());
        assertEquals(server.baseUrl() + "/landing/601?campaign_id=601&unit_id=1005", landing.getDataString());
        // Leaving for the landing page must also pause the video.
        assertFalse(presenter.player.getPlayWhenReady());
    }

    @Test
    public void alreadyParticipatedShowsItsMessageAndPostsNothing() throws Exception {
        showVideoAd("video-fan");
        view.playButton.performClick();
        // Waits first for the error text, then for the player to stop.
        playUntil(() -> view.errorView.getVisibility() == View.VISIBLE);
        playUntil(() -> !presenter.player.getPlayWhenReady());

        assertEquals(activity.getString(R.string.bz_video_error_already_participated), view.errorView.getText().toString());
        // No video file request and no postback were recorded for this user.
        assertTrue(server.requests("/video/file/").isEmpty());
        assertTrue(server.requests("/video/postback/").isEmpty());
    }

    /**
     * Finds a name in a form-encoded body: it splits on "&", splits each pair at its first "=" and
     * URL-decodes the value, or returns null if the name is absent. For example, "a=1&play_time=2"
     * with "play_time" gives "2".
     */
    private static String formValue(String form, String name) throws Exception {
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts[0].equals(name)) {
                return java.net.URLDecoder.decode(parts[1], "UTF-8");
            }
        }
        return null;
    }
}
