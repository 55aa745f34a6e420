/*
 * Drives a club join end to end through the app's screens against a test backend, switching the
 * signed-in user between the creator and a joining member. The creator's club and both users'
 * tasks are set up through backend routes first. The member then finds the club nearby, opens its
 * detail and asks to join. The creator agrees from the message list, and the test checks the
 * member count and the liveness labels on the member list and the club list. Clearing the messages
 * at the end must not undo the membership.
 */
package com.first.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.first.FirstTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;
import backend.ClubRoutes;
import backend.EventRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClubJoinTest extends FirstTest {

    @Test
    public void aJoinRequestReachesTheCreatorWhoAgrees() throws Exception {
        // at takes longitude then latitude, as TeamTest's helper passes them, so the member placed
        // below sits 0.001° of longitude east at the same latitude, roughly 100 m away at 30°.
        at(100.0, 30.0);
        Backend.User creator = newUser();
        ClubRoutes.Club club = createClub(creator, "周末骑行");
        EventRoutes.of(backend).takeTask(creator, 3);

        // a user without a club browses the nearby clubs and opens this one
        Backend.User member = newUser();
        EventRoutes.of(backend).takeTask(member, 2);
        // Deletes the locally stored location rows before the member's position is set, the same
        // step TeamTest's helper takes before each sign-in.
        org.litepal.LitePal.deleteAll(com.calderia.spupool.bean.LocationDataSup.class);
        at(100.001, 30.0);
        signIn(member);
        ClubActivity list = Robolectric.buildActivity(ClubActivity.class).setup().get();
        RecyclerView rcv = list.findViewById(R.id.rcv_club);
        waitFor(() -> rows(rcv) > 0);
        clickInList(rcv, R.id.linear_view);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        // The row click hands the detail screen the club id as a string extra, so the comparison
        // is made against String.valueOf of the numeric id.
        assertEquals(String.valueOf(club.id), detailIntent.getStringExtra("clubId"));
        ClubDetailActivity detail = Robolectric.buildActivity(ClubDetailActivity.class, detailIntent).setup().get();
        TextView join = detail.findViewById(R.id.tv_create_club);
        waitFor(() -> "周末骑行".equals(((TextView) detail.findViewById(R.id.tv_club_detail_name)).getText().toString()));
        click(detail, R.id.tv_create_club);
        // The join button disappearing is the only sign the test waits for that the request went
        // out.
        waitFor(() -> join.getVisibility() == View.GONE);

        // the creator sees the request and agrees
        signIn(creator);
        ClubMessageActivity messages = Robolectric.buildActivity(ClubMessageActivity.class).setup().get();
        RecyclerView rows = messages.findViewById(R.id.rcv_pub);
        waitFor(() -> rows(rows) > 0);
        clickInList(rows, R.id.tv_message_agree);
        // the list reloads showing the request agreed (its reply must land before the clear below)
        waitFor(() -> { layOut(rows); return rows(rows) > 0
                && "已同意".equals(((TextView) rows.findViewById(R.id.tv_message_agree)).getText().toString()); });

        ClubsMemberActivity members = Robolectric.buildActivity(ClubsMemberActivity.class, new Intent()
                .putExtra("clubId", String.valueOf(club.id)).putExtra("clubName", club.name)
                .putExtra("licensePath", club.license)).setup().get();
        TextView count = members.findViewById(R.id.tv_member_num);
        // Two members are expected: the creator and the joined member.
        waitFor(() -> "成员（2）".equals(count.getText().toString()));
        // activity: each member's liveness (the header repeats the creator's), the club's their sum
        RecyclerView memberRows = members.findViewById(R.id.rcv_pub);
        layOut(memberRows);
        // Worked: the header shows 10 for the creator, the creator's row 10 and the member's row
        // 5; textsOf joins each label followed by a bar.
        assertEquals("活跃度：10|活跃度：10|活跃度：5|", textsOf(memberRows, R.id.tv_club_member_hot));
        RecyclerView myClubs = Robolectric.buildActivity(ClubActivity.class).setup().get().findViewById(R.id.rcv_club);
        waitFor(() -> rows(myClubs) > 0);
        layOut(myClubs);
        // The creator's own club list then shows 15, which is 10 + 5.
        assertEquals("活跃度：15|", textsOf(myClubs, R.id.tv_club_hot));

        // clear the messages
        click(messages, R.id.linear_topbar_right);
        clickInDialog(R.id.tv_dialog_ok);
        waitFor(() -> messages.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        // The check reads the backend's club by its name, so a membership lost while clearing the
        // messages would fail here.
        assertTrue(clubs().club("周末骑行").members.contains(member));
    }
}
