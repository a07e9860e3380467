/*
 * Checks the login gate in front of an ad click in the feed. The @Before step accepts the privacy
 * policy, shows unit 1001's feed and clicks the first ad while no user id is set. It then waits
 * until the ExternalAuthFragment's view model is in the LOGIN state. One test completes the login
 * by requesting the login page's URL from the server and resuming the feed, and expects the click
 * to go on into the browser. The other dismisses the login view and expects no click at all.
 */
package com.zenvitec.buzzad.benefit.presentation.click;

import android.content.Intent;

import com.rentanex.arise.R;
import com.rentanex.arise.ShownTexts;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.StandInServerTest;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.view.ExternalAuthFragment;
import com.zenvitec.buzzad.benefit.fenvenia.presentation.viewmodel.ExternalAuthViewModel.ExternalAuthViewState;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.Injection;
import com.zenvitec.buzzad.browser.BuzzAdBrowserActivity;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginGateTest extends StandInServerTest {
    private AppCompatActivity activity;
    private ExternalAuthFragment loginView;

    /** A new user (no user id) taps an ad of the feed: the login view opens in front of the click. */
    @Before
    public void anonymousClickInTheFeed() throws Exception {
        // Accepting the policy up front keeps the consent step out of the path of the click.
        Injection.getPrivacyPolicyUseCase().updateAcceptedStatus(true);
        FeedFragment feed = showFeed("1001");
        activity = feedActivity.get();
        // The ad titles come from a network load, so the click waits until the title is on screen.
        await(() -> ShownTexts.of(feed.adTabFragment.getView()).contains("Morning Coffee Deal"));
        find(feed.adTabFragment.getView(), "Morning Coffee Deal").performClick();
        ShadowLooper.idleMainLooper();
        loginView = (ExternalAuthFragment) activity.getSupportFragmentManager().findFragmentByTag("external_auth_fragment");
        // The view state reaches LOGIN asynchronously after the click.
        await(() -> loginView.viewModel.getViewState().getValue() == ExternalAuthViewState.LOGIN);
    }

    @Test
    public void clickGoesOnAfterTheLogin() throws Exception {
        loginView.requireView().findViewById(R.id.loginButton).performClick();
        Intent loginPage = shadowOf(activity).getNextStartedActivity();
        // Fetching the login page's URL lets the server see the login. The pause and resume that
        // follow return to the feed the way coming back from a browser would.
        new URL(loginPage.getDataString()).openStream().close();
        feedActivity.pause().resume();

        // The click continues on a 500 ms timer, so the looper clock has to move while waiting.
        awaitWithTimers(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BuzzAdBrowserActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        await(() -> server.requests("/click/501").size() == 1);
        assertEquals("toss-account-42", BuzzAdBenefit.getUserProfile().getUserId());
        // Either state counts, since the login view may still be in the middle of being removed.
        assertTrue(loginView.isRemoving() || !loginView.isAdded());
    }

    @Test
    public void clickStopsWhenTheLoginViewIsClosedWithoutASession() throws Exception {
        loginView.dismiss();
        // One second of looper time gives any delayed continuation a chance to run. The assertions
        // require that none did.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(server.requests("/click/").isEmpty());
        assertNull(BuzzAdBenefit.getUserProfile().getUserId());
    }

    /** Like await, with the main looper's clock moving on for the 500 ms continue timer. */
    private static void awaitWithTimers(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Each poll advances the clock by 100 ms before testing, so the 500 ms timer fires after
        // about five polls.
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }
}
