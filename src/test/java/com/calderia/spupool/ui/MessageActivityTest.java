/*
 * Tests the notice list and its detail screen against backend.notices. The list is shared state:
 * one test empties it, so every test instance copies it and restores it afterwards. The first test
 * opens the first notice and checks the detail screen's title, date and the HTML given to its
 * WebView. The second test checks the empty state.
 */
package com.calderia.spupool.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageActivityTest extends AppTest {

    /**
     * The copy is taken when JUnit builds the test instance, which happens before any test body
     * can change the list; a new instance is built for each test.
     */
    private final List<Map<String, Object>> seeded = new ArrayList<>(backend.notices);

    @After
    public void restoreNotices() {
        // Clearing first and then re-adding the copy leaves exactly the starting notices, in their
        // original order.
        backend.notices.clear();
        backend.notices.addAll(seeded);
    }

    @Test
    public void listsNoticesAndOpensTheCleanedDetail() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.listview);
        // Waits for the two notices present at the start; the count depends on the seeded list.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());

        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        assertEquals("系统升级公告", ((TextView) detail.findViewById(R.id.topbar_title)).getText().toString());
        assertEquals("2026-12-01", ((TextView) detail.findViewById(R.id.time_tv)).getText().toString());
        // Reads the HTML passed to loadDataWithBaseURL. It must contain the notice text and a
        // width:100% style, and must not contain any script tag.
        String html = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("系统将于今晚升级。"));
        assertTrue(html.contains("width:100%"));
        assertFalse(html.contains("<script"));
    }

    @Test
    public void showsTheEmptyStateWithoutNotices() throws Exception {
        backend.notices.clear();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final View noData = activity.findViewById(R.id.no_data);
        // With no notices, the no_data view becomes visible and the list is hidden.
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.listview).getVisibility());
    }
}
