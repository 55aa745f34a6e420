/*
 * Puts the friends-tab fragment into a minimal host that also carries an unread badge, then checks
 * the tab's title, its top-bar button text and how the badge renders counts.
 */
package com.calderia.spupool.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.chat.ui.widget.DragPointView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MsgFragmentTest extends AppTest {

    /** Stands in for the hub: the friends tab and the unread badge. */
    public static class Host extends FragmentActivity {
        /**
         * Package-private so the test can reach the badge built in onCreate.
         */
        DragPointView badge;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            // The fragment needs an id for its container, which a view built in code lacks until
            // one is generated.
            root.setId(View.generateViewId());
            badge = new DragPointView(this, null);
            root.addView(badge);
            setContentView(root);
            // commitNow makes the fragment's views present when setup returns.
            getSupportFragmentManager().beginTransaction().add(root.getId(), new MsgFragment()).commitNow();
        }
    }

    @Test
    public void theFriendsTabShowsItsTitleAndTheBadgeItsCount() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        assertEquals("朋友", ((TextView) host.findViewById(R.id.topbar_title)).getText().toString());
        assertEquals("通讯录", ((TextView) host.findViewById(R.id.top_bar_next)).getText().toString());

        // The count 3 is shown as is, 120 is capped at "99+", and 0 hides the badge with GONE
        // rather than showing a zero.
        host.badge.setUnreadCount(3);
        assertEquals(View.VISIBLE, host.badge.getVisibility());
        assertEquals("3", host.badge.getText().toString());
        host.badge.setUnreadCount(120);
        assertEquals("99+", host.badge.getText().toString());
        host.badge.setUnreadCount(0);
        assertEquals(View.GONE, host.badge.getVisibility());
    }
}
