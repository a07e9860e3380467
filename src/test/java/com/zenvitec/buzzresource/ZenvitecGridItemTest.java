/*
 * Checks under Robolectric that a grid item's background view shows and hides through setSelected
 * alone, with no touch event involved.
 */
package com.zenvitec.buzzresource;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ZenvitecGridItemTest {
    @Test
    public void theCircleFollowsASelectionMadeWithoutAPress() {
        ZenvitecGridItem item = new ZenvitecGridItem(RuntimeEnvironment.getApplication());

        item.setSelected(true);
        assertEquals(View.VISIBLE, item.backgroundView.getVisibility());
        // Deselecting gives INVISIBLE rather than GONE, so the view keeps its layout space.
        item.setSelected(false);
        assertEquals(View.INVISIBLE, item.backgroundView.getVisibility());
    }
}
