/*
 * Checks that MapActivity shows its fixed title text in the top bar, and that tapping the top
 * bar's back area finishes the activity.
 */
package com.calderia.spupool.ui;

import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MapActivityTest extends AppTest {

    @Test
    public void opensWithItsTitleAndClosesFromTheTopBar() {
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        assertEquals("超级节点地图", ((TextView) activity.findViewById(R.id.topbar_title)).getText().toString());
        activity.findViewById(R.id.top_back_bg).performClick();
        assertTrue(activity.isFinishing());
    }
}
