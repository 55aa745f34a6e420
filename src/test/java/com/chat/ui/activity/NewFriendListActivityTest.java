/*
 * Tests the new-friend request screen and two small screens. Accepting a pending request must
 * update the backend, store the friend in SealUserInfoManager's local database, send an
 * update_friend broadcast and relabel the row. When offline, the request screen toasts and hides
 * its top-bar button. SealWebActivity loads the URL it is given in the "url" extra.
 */
package com.chat.ui.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.chat.SealUserInfoManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.ClubRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewFriendListActivityTest extends AppTest {

    @Test
    public void acceptingARequestStoresTheFriendAndTellsTheApp() throws Exception {
        Backend.User me = newUser();
        Backend.User other = newUser();
        // other asks me to be friends, so the list has exactly one pending row.
        ClubRoutes.of(backend).applyFriend(other, me);
        signIn(me);
        // The local database is opened before the screen starts, because accepting writes the
        // friend into it and the later checks read from it.
        SealUserInfoManager.getInstance().openDB();

        NewFriendListActivity activity = Robolectric.buildActivity(NewFriendListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.shiplistview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // With a row present, the no-data view stays GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.isData).getVisibility());
        // populateItems creates the row views, so getChildAt(0) is not null.
        shadowOf(list).populateItems();
        TextView state = list.getChildAt(0).findViewById(R.id.ship_state);
        assertEquals("同意", state.getText().toString());
        state.performClick();

        // Accepting finishes asynchronously; it is complete once the friend is in the local
        // database.
        waitFor(() -> SealUserInfoManager.getInstance().getFriendByID(String.valueOf(other.id)) != null);
        assertTrue(ClubRoutes.of(backend).areFriends(me, other));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> "update_friend".equals(intent.getAction())));
        // The row's label changes only after the adapter refreshes, so the rows are rebuilt on
        // each poll.
        waitFor(() -> {
            shadowOf(list).populateItems();
            return "已添加".equals(((TextView) list.getChildAt(0).findViewById(R.id.ship_state)).getText().toString());
        });
        // The stored user info has a name spelling filled in.
        assertNotNull(SealUserInfoManager.getInstance().getAllUserInfo().get(0).getNameSpelling());
    }

    @Test
    public void offlineTheScreenSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NewFriendListActivity activity = Robolectric.buildActivity(NewFriendListActivity.class).setup().get();
        assertEquals(activity.getString(R.string.check_network), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.top_bar_next).getVisibility());
    }

    @Test
    public void theWebScreenOpensItsUrl() {
        SealWebActivity web = Robolectric.buildActivity(SealWebActivity.class,
                new android.content.Intent().putExtra("url", backend.mainBase() + "agreement.html")).setup().get();
        // The WebView is the first child of the content view.
        android.webkit.WebView view = (android.webkit.WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(backend.mainBase() + "agreement.html", shadowOf(view).getLastLoadedUrl());
    }
}
