package com.zenvitec.buzzad.benefit;

import android.content.Context;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import com.zenvitec.buzzad.benefit.fenvenia.BuzzAdBenefitFenveniaConfig;
import com.zenvitec.buzzad.benefit.fenvenia.BuzzAdBenefitFenveniaInstaller;
import com.zenvitec.standin.StandInAdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.nio.file.Paths;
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

    @Before
    public void startServerAndInit() throws Exception {
        context = RuntimeEnvironment.getApplication();
        BuzzAdBenefitConfig.Builder builder = new BuzzAdBenefitConfig.Builder(context);
        int port = URI.create(builder.build().serverUrl).getPort();
        server = new StandInAdServer(port, Paths.get("stubs/data"));
        server.start();
        BuzzAdBenefitFenveniaConfig fenveniaConfig = new BuzzAdBenefitFenveniaConfig.Builder(context)
                .setThemeColor(Color.BLUE)
                .build();
        BuzzAdBenefit.init(context, new BuzzAdBenefitFenveniaInstaller(fenveniaConfig).installTo(builder).build());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
