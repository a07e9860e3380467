/*
 * Starts the local ad server on the port named in the SDK config, then launches whatever activity
 * the package manager gives as the launcher intent. It lets about five seconds of main-looper time
 * and background work pass, prints every shown text and saves the window as a PNG. NATIVE graphics
 * mode makes the drawing produce real pixels, and the qualifiers fix the screen at 360x640 dp at
 * xhdpi. The server is stopped at the end, after the image is written.
 */
package com.rentanex.arise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.standin.StandInAdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README "Start"), not part of the test run: the stand-in ad server, then the app as Android starts
 * it (the manifest's App and launcher activity); prints the texts on screen once the splash is over and draws the
 * window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // The same port the SDK config's serverUrl names, so the app's requests reach this server.
        int port = URI.create(new BuzzAdBenefitConfig.Builder(RuntimeEnvironment.getApplication()).build().serverUrl).getPort();
        StandInAdServer server = new StandInAdServer(port, Paths.get("stubs/data"));
        server.start();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launcher intent the package manager resolves, so the activity
        // is not named here.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        for (int i = 0; i < 100; i++) { // 5 s: the splash animation, Room and Rx threads
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        View window = activity.getWindow().getDecorView();
        print(window);
        // The bitmap matches the decor view's laid-out size, which is 720 px wide at xhdpi's
        // density of 2.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window drawn to target/start.png");
        server.stop();
    }

    /**
     * Prints each shown TextView's text depth-first. The loop condition stops at once for views
     * that are not ViewGroups.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
