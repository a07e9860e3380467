/*
 * Robolectric tests of the screen WakeUpActivity shows after an alarm or after the feed button,
 * with the app's ad requests answered by a local server serving files from stubs/data. Tests shift
 * the JVM's default time zone to set the hour the greeting sees, and they leave the Room singleton
 * open. @After therefore restores the zone and closes the database. Screens load on background
 * threads, so every check waits through waitFor, which also advances the main looper.
 */
package app.alarm.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rentanex.arise.R;
import com.rentanex.arise.ShownTexts;
import com.rentanex.arise.data.database.AlarmDatabase;
import com.rentanex.arise.presentation.view.MainActivity;
import com.rentanex.arise.presentation.view.WakeUpActivity;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.Injection;
import com.zenvitec.buzzad.browser.BuzzAdBrowserActivity;
import com.zenvitec.buzzad.browser.LandingInfo;
import com.zenvitec.standin.StandInAdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.net.URI;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The feed button and waking lead to the awakened screen, its greeting, feed and welcome sheet. */
@RunWith(RobolectricTestRunner.class)
public class AwakenedScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    private StandInAdServer server;

    @Before
    public void startServer() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        // The port is taken from the SDK config's serverUrl, so the app's requests reach this
        // server without any change to the app.
        server = new StandInAdServer(URI.create(new BuzzAdBenefitConfig.Builder(app).build().serverUrl).getPort(),
                Paths.get("stubs/data"));
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
        TimeZone.setDefault(zone);
        if (AlarmDatabase.INSTANCE != null) {
            AlarmDatabase.INSTANCE.close();
            AlarmDatabase.INSTANCE = null;
        }
    }

    /** A time zone in which it is now the given hour. */
    private static void atLocalHour(int hour) {
        // Computes the UTC offset at which the local hour equals hour. At 22 UTC, hour 8 gives
        // floorMod(-14, 24) = 10, so GMT+10. At 12 UTC it gives 20, which is above the +14 limit
        // of real zones and becomes -4, so GMT-4.
        int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY), 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 14 ? offset - 24 : offset)));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 200 rounds, each advancing the main looper by 50 ms and sleeping 5 ms for
        // background threads. The final assertion fails if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static AwakenedFragment awakened(WakeUpActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Returns null until the container holds an AwakenedFragment whose view has been created,
        // so callers can wait on it.
        return shown instanceof AwakenedFragment && shown.getView() != null ? (AwakenedFragment) shown : null;
    }

    private static String greeting(WakeUpActivity activity) {
        return ((TextView) activity.findViewById(R.id.greetingMessage)).getText().toString();
    }

    private static Fragment welcomeSheet(WakeUpActivity activity) {
        // Assumes the awakened screen is shown; callers check that first, and in the first welcome
        // check the && skips this call until it is.
        return awakened(activity).getChildFragmentManager().findFragmentByTag("welcome_feed_fragment");
    }

    @Test
    public void feedButtonOpensTheAwakenedScreenWithTheFeedAndTheMorningGreeting() throws InterruptedException {
        atLocalHour(8);
        // The privacy policy is marked not accepted, so the consent dialog shows and can be
        // accepted below.
        Injection.getPrivacyPolicyUseCase().updateAcceptedStatus(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.toFeed) != null);
        main.findViewById(R.id.toFeed).performClick();
        // Robolectric only records the started activity, so the test builds WakeUpActivity from
        // the recorded intent itself.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WakeUpActivity.class.getName(), opened.getComponent().getClassName());

        WakeUpActivity activity = Robolectric.buildActivity(WakeUpActivity.class, opened).setup().get();
        waitFor(() -> awakened(activity) != null);
        // Local hour 8 yields this greeting; the welcome test, at hour 20, expects a different
        // one.
        assertEquals("Good morning!", greeting(activity));
        FeedFragment feed = (FeedFragment) awakened(activity).getChildFragmentManager().findFragmentById(R.id.feed_fragment);
        assertEquals("1001", feed.feedConfig.getUnitId());

        // a new user (no user id): after the consent the feed lists the ads, asked for anonymously
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShownTexts.of(feed.adTabFragment.getView()).contains("Run Club Signup"));
        List<String> texts = ShownTexts.of(feed.adTabFragment.getView());
        // In ShownTexts order, the entry two after the ad's title must read +10.
        assertEquals("+10", texts.get(texts.indexOf("Run Club Signup") + 2));
        // The first ads request must carry anonymous=true, since no user id was set.
        assertEquals("true", server.requests("/v3/ads").get(0).query.get("anonymous"));
    }

    @Test
    public void welcomeSheetShowsOnceAfterWakingThenTheSettingIsStoredFalse() throws InterruptedException {
        atLocalHour(20);
        Intent intent = WakeUpActivity.createIntent(app, null, true);
        WakeUpActivity first = Robolectric.buildActivity(WakeUpActivity.class, intent).setup().get();
        waitFor(() -> awakened(first) != null && welcomeSheet(first) != null);
        assertEquals("Good to see you up!", greeting(first));
        // getBoolean defaults to true here, so the wait ends only once the app has actually stored
        // false.
        waitFor(() -> !app.getSharedPreferences("com.rentanex.arise.config", 0)
                .getBoolean("com.rentanex.arise.data.datasource.local_CONFIG_WELCOME_FEED_ENABLED", true));

        WakeUpActivity second = Robolectric.buildActivity(WakeUpActivity.class, intent).setup().get();
        waitFor(() -> awakened(second) != null);
        // Three more seconds of main-looper time give a delayed sheet the chance to appear before
        // the test asserts that there is none.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(welcomeSheet(second));
    }

    @Test
    public void headersInquiryButtonOpensTheInquiryPageForTheFeedsUnit() throws InterruptedException {
        // the ad id as the device's Play services would give it to the SDK's init (this machine has none)
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder().userId("user-1").adId("ad-1").build());
        WakeUpActivity activity = Robolectric.buildActivity(WakeUpActivity.class,
                WakeUpActivity.createIntent(app, null, true)).setup().get();
        waitFor(() -> activity.findViewById(R.id.inquiryButton) != null
                && activity.findViewById(R.id.inquiryButton).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.inquiryButton).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuzzAdBrowserActivity.class.getName(), opened.getComponent().getClassName());
        String url = ((LandingInfo) opened.getSerializableExtra(BuzzAdBrowserActivity.EXTRA_LANDING_INFO)).getLandingUrl();
        // The URL doubles as the failure message. It must point at this server's inquiry page and
        // carry the feed's unit id.
        assertTrue(url, url.startsWith(server.baseUrl() + "/inquiry?") && url.contains("unit_id=1001"));
    }
}
