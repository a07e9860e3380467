/*
 * Base class for these Robolectric tests. Before each test it starts StandInAdServer, serving
 * files from stubs/data, on the port taken from the SDK config's server URL, then initialises
 * BuzzAdBenefit with the Fenvenia installer applied. After each test it stops the server.
 * Subclasses share the context and server fields, read the server's recorded requests, and call
 * await so asynchronous work can reach the main looper. showFeed builds a host activity for the
 * feed fragment and keeps its controller in feedActivity for later lifecycle calls.
 */
package com.zenvitec.buzzad.benefit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.rentanex.arise.R;
import com.zenvitec.buzzad.benefit.fenvenia.BuzzAdBenefitFenveniaConfig;
import com.zenvitec.buzzad.benefit.fenvenia.BuzzAdBenefitFenveniaInstaller;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.Injection;
import com.zenvitec.standin.StandInAdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Starts the stand-in ad server at the address the app's setting names and initialises the SDK
 * the way App.initBenefitSdk does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInServerTest {
    protected Context context;
    protected StandInAdServer server;
    /** The activity that {@link #showFeed} shows the feed in. */
    protected ActivityController<AppCompatActivity> feedActivity;

    @Before
    public void startServerAndInit() throws Exception {
        context = RuntimeEnvironment.getApplication();
        BuzzAdBenefitConfig.Builder builder = new BuzzAdBenefitConfig.Builder(context);
        // The port comes from the config's serverUrl, so the server listens where the SDK will
        // send its requests. The same builder is used again below for init.
        int port = URI.create(builder.build().serverUrl).getPort();
        // A relative path, resolved against the working directory the tests run in.
        server = new StandInAdServer(port, Paths.get("stubs/data"));
        server.start();
        BuzzAdBenefitFenveniaConfig fenveniaConfig = new BuzzAdBenefitFenveniaConfig.Builder(context)
                .setThemeColor(Color.BLUE)
                .build();
        // installTo adds the Fenvenia settings to that same builder before build(), so init
        // receives both the base and the Fenvenia configuration.
        BuzzAdBenefit.init(context, new BuzzAdBenefitFenveniaInstaller(fenveniaConfig).installTo(builder).build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The unit's feed as the awakened screen hosts it: the layout's FeedFragment, given the unit's FeedConfig. */
    protected FeedFragment showFeed(String unitId) {
        // the feed's caches outlive a test: start from empty ones
        Injection.getFeedAdsHolder().remove(unitId);
        Injection.getFeedCpsHolder().remove(unitId);
        return showFeed(new FeedConfig.Builder(context, unitId)
                .articlesEnabled(true)
                .tabUiEnabled(true)
                .filterUiEnabled(true)
                .build());
    }

    /** The feed for the config, as the awakened screen hosts it, over the caches as they are. */
    protected FeedFragment showFeed(FeedConfig feedConfig) {
        // Only create() runs, which leaves room to set the content view and configure the fragment
        // before the activity starts.
        feedActivity = Robolectric.buildActivity(AppCompatActivity.class).create();
        feedActivity.get().setContentView(R.layout.fragment_awakened);
        // The fragment is declared in the inflated layout, so it exists once setContentView
        // returns. init runs before start() and resume(), so the fragment has its config by the
        // time it is started.
        FeedFragment feed = (FeedFragment) feedActivity.get().getSupportFragmentManager().findFragmentById(R.id.feed_fragment);
        feed.init(feedConfig);
        feedActivity.start().resume().visible();
        return feed;
    }

    /** The first view under the view that shows the text. */
    protected static View find(View view, String text) {
        ArrayList<View> views = new ArrayList<>();
        view.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws IndexOutOfBoundsException when no view shows the text, which fails the calling
        // test.
        return views.get(0);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round idles the main looper so posted callbacks run, then sleeps 10 ms so
        // background threads can progress. The final check after the loop makes a timeout fail
        // with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
