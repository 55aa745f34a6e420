/*
 * Robolectric tests of the referral-node screens. A small referral tree is built in the backend, a
 * user is signed in, and SuperNodeActivity's statistics and referral list are checked once its
 * asynchronous loads finish. A click only records the intent it would start, so the test builds
 * BranchNodeActivity and PerformanceRecordActivity from exactly the intent the previous screen
 * produced. The second test checks that the referral list loads in pages and fetches the rest when
 * scrolled to its end.
 */
package com.calderia.spupool.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.myview.LoadListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;
import backend.MineRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SuperNodeActivityTest extends AppTest {

    /**
     * Reads the text of a TextView found by id; it throws a ClassCastException if the id names
     * another view type.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsStatisticsAndReferralsOpensABranchAndPerformanceForALevel() throws Exception {
        Backend.User me = newUser();
        Backend.User child = newUser();
        Backend.User child2 = newUser();
        Backend.User grandchild = newUser();
        // Tree under me: child and child2 are direct referrals and grandchild sits under child, so
        // me has 2 direct nodes and 3 in all.
        child.referee = me;
        child2.referee = me;
        grandchild.referee = child;
        MineRoutes routes = MineRoutes.of(backend);
        routes.promote(child);
        routes.addPerformance(grandchild, "5", System.currentTimeMillis());
        // 2 * 86400000 ms is two days, so this 3 counts toward total output but not today's: daily
        // 5.0000, total 5 + 3 = 8.0000.
        routes.addPerformance(child2, "3", System.currentTimeMillis() - 2 * 86400000L);
        signIn(me);

        SuperNodeActivity node = Robolectric.buildActivity(SuperNodeActivity.class).setup().get();
        final ListView list = node.findViewById(R.id.listview);
        // The count is one more than the number of referrals, since child sits at row 1 and not
        // row 0, so 3 means both referrals have loaded. The daily-output check also waits for the
        // statistics request.
        waitFor(() -> list.getAdapter().getCount() == 3 && text(node, R.id.daily_output_tv).length() > 0);
        assertEquals("5.0000", text(node, R.id.daily_output_tv));
        assertEquals("8.0000", text(node, R.id.total_output_tv));
        assertEquals("8.0000", text(node, R.id.performance_tv));
        assertEquals("2", text(node, R.id.node_tv));
        assertEquals("3", text(node, R.id.nodes_number_tv));
        assertEquals("普通节点", text(node, R.id.level_tv));
        // child was promoted, so its row shows the super-node state, while me was not and keeps
        // the ordinary level.
        assertEquals("超级节点", ((TextView) list.getChildAt(1).findViewById(R.id.state_tv)).getText().toString());

        // A referral opens its own branch
        shadowOf(list).performItemClick(1);
        // The click only records the start; the intent carries the referral's id as a string under
        // USER_ID.
        Intent branchIntent = shadowOf(node).getNextStartedActivity();
        assertEquals(String.valueOf(child.id), branchIntent.getStringExtra("USER_ID"));
        BranchNodeActivity branch = Robolectric.buildActivity(BranchNodeActivity.class, branchIntent).setup().get();
        final ListView branchList = branch.findViewById(R.id.listview);
        // Two rows: the leading row plus grandchild, child's only referral.
        waitFor(() -> branchList.getAdapter().getCount() == 2);
        assertEquals(grandchild.phone, ((TextView) branchList.getChildAt(1).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("超级节点", text(branch, R.id.level_tv));
        branch.findViewById(R.id.rightText).performClick();
        // For this super-node branch, the right-hand button passes "level" = "2".
        assertEquals("2", shadowOf(branch).getNextStartedActivity().getStringExtra("level"));

        // An ordinary node's performance counts its direct referrals only
        shadowOf(Looper.getMainLooper()).idle();
        node.findViewById(R.id.top_bar_next).performClick();
        Intent performanceIntent = shadowOf(node).getNextStartedActivity();
        PerformanceRecordActivity performance = Robolectric.buildActivity(PerformanceRecordActivity.class, performanceIntent).setup().get();
        final ListView records = performance.findViewById(R.id.listview);
        // One record only: child2's 3 is listed, while grandchild's 5, one level further down, is
        // not. This list has no leading row, so the record is at row 0.
        waitFor(() -> records.getAdapter().getCount() == 1);
        assertEquals(child2.phone, ((TextView) records.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
    }

    @Test
    public void scrollingToTheEndShowsEveryReferral() throws Exception {
        Backend.User me = newUser();
        // me is promoted here, so the level label reads super node.
        MineRoutes.of(backend).promote(me);
        for (int i = 0; i < 12; i++) {
            // Twelve direct referrals, more than fit on one page.
            newUser().referee = me;
        }
        signIn(me);
        SuperNodeActivity node = Robolectric.buildActivity(SuperNodeActivity.class).setup().get();
        LoadListView list = node.findViewById(R.id.listview);
        // 11 rows = the leading row plus a first page of ten referrals.
        waitFor(() -> list.getAdapter().getCount() == 11);
        assertEquals("超级节点", text(node, R.id.level_tv));
        // The last loaded row is selected and an idle scroll state is reported, which makes
        // LoadListView fetch the next page: 13 rows = leading row plus all 12 referrals.
        list.setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getAdapter().getCount() == 13);
    }
}
