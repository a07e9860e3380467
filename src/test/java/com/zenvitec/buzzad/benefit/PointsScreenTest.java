/*
 * Drives MivoVanActivity through Robolectric against the server's point config and balance. The
 * first test logs in and waits for a session key. It attaches a TextWatcher to the description
 * before the activity starts, so every text set while loading is captured in order, then counts
 * the grid's cells and its selected cells. The second test gives an expired session key. It checks
 * that the activity finishes after one config request and that no balance request is ever made.
 */
package com.zenvitec.buzzad.benefit;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.presentation.mivovan.MivoVanActivity;
import com.zenvitec.buzzad.benefit.presentation.mivovan.MivoVanConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The points screen against the stand-in's point_config.json (minimum 500) and point_balances.json. */
public class PointsScreenTest extends StandInServerTest {
    @Test
    public void descriptionShowsTheTotalAndTheBalanceRemainderIsActive() throws Exception {
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder().userId("points-user").build());
        // Waiting here makes sure the session key is on the profile before the screen is built and
        // sends its requests.
        await(() -> BuzzAdBenefit.getUserProfile().getSessionKey() != null);
        Intent intent = new Intent(context, MivoVanActivity.class)
                .putExtra(MivoVanActivity.EXTRA_CONFIG, new MivoVanConfig.Builder().title("Points").build());

        // Only create() runs at this point, so the watcher is attached before start(), resume()
        // and visible(). No description change made from then on is missed.
        ActivityController<MivoVanActivity> controller = Robolectric.buildActivity(MivoVanActivity.class, intent).create();
        MivoVanActivity activity = controller.get();
        List<String> shown = new ArrayList<>();
        ((TextView) activity.findViewById(R.id.mivoVanDescription)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        controller.start().resume().visible();
        // The progress bar going GONE is what marks the end of loading for the assertions below.
        await(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        // the description shows the total once the config is in, then the points left to the next gift
        assertEquals(Arrays.asList(activity.getString(R.string.bz_bridge_point_main_description, 500),
                activity.getString(R.string.bz_bridge_point_main_description, 250)), shown);
        ViewGroup points = activity.findViewById(R.id.mivoVanLayout);
        int total = 0;
        int active = 0;
        // The layout holds rows and each row holds cells. total counts every cell and active
        // counts the selected ones, so 500 cells with 250 selected match the two description
        // values.
        for (int row = 0; row < points.getChildCount(); row++) {
            ViewGroup rowView = (ViewGroup) points.getChildAt(row);
            for (int i = 0; i < rowView.getChildCount(); i++, total++) {
                active += rowView.getChildAt(i).isSelected() ? 1 : 0;
            }
        }
        assertEquals(500, total);
        assertEquals(250, active);
        assertTrue(activity.findViewById(R.id.mivoVanCloseButton).getGlobalVisibleRect(new Rect())); // the grid scrolls, Close stays on screen
    }

    @Test
    public void failingConfigRequestClosesTheScreen() throws Exception {
        // The session key is set directly, so the screen starts with it at once and no new session
        // is awaited.
        BuzzAdBenefit.setUserProfile(new UserProfile.Builder().userId("points-user").sessionKey("expired-session").build());

        // setup() runs create, start and resume in one call, so the requests begin here.
        MivoVanActivity activity = Robolectric.buildActivity(MivoVanActivity.class).setup().get();

        await(activity::isFinishing);
        assertEquals(1, server.requests("/v1/point/config").size());
        // No balance request after the failed config shows that the balance is asked for only
        // after the config request has succeeded.
        assertTrue(server.requests("/v1/point/balance").isEmpty());
    }
}
