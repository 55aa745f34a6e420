/*
 * Runs one long scenario on the team screens with five users placed at different longitudes. The
 * teams helper re-signs a user in at a place and reopens TeamActivity. page and list reach its
 * fragment pages, and next builds whatever screen was last started. The captain creates a team,
 * which must survive a recreate. The applicant then joins from the nearby list, and the captain
 * invites a neighbour from the nearby people. The captain manages members and the name through
 * ClubManagerActivity, a member leaves, and the captain dissolves the team. Results from the
 * screens started for a result are handed back to the manager by hand with RESULT_OK.
 */
package com.first.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.LocationDataSup;
import com.calderia.spupool.utils.LoadingDialog;
import com.chat.ui.activity.SelectFriendsActivity;
import com.first.FirstTest;
import com.first.ui.fragment.MyTeamFragment;
import com.first.ui.fragment.NearPeopleFragment;
import com.first.ui.fragment.NearTeamFragment;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.ClubRoutes;
import backend.EventRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeamTest extends FirstTest {

    /** Signs the user in at a place and opens TeamActivity as the home tab does. */
    private static TeamActivity teams(Backend.User user, double longitude) throws Exception {
        // Stored location rows are cleared before each placement, so every call sets the user's
        // position anew.
        LitePal.deleteAll(LocationDataSup.class);
        at(longitude, 22.53);
        signIn(user);
        TeamActivity team = Robolectric.buildActivity(TeamActivity.class).setup().get();
        // page returns null until the my-team fragment is attached, so this wait also keeps
        // callers from reaching a missing page.
        waitFor(() -> page(team, MyTeamFragment.class) != null);
        return team;
    }

    private static View page(TeamActivity team, Class<? extends Fragment> type) {
        // The first attached fragment of the given class wins, and null is returned when none is
        // attached.
        for (Fragment fragment : team.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The rows of a page's list once its answer has come (the list or the empty text shows). */
    private static RecyclerView list(TeamActivity team, Class<? extends Fragment> type) throws Exception {
        View page = page(team, type);
        RecyclerView list = page.findViewById(R.id.rcv_pub);
        // Waiting for either the rows or the empty text lets callers assert zero rows without
        // racing the request.
        waitFor(() -> rows(list) > 0 || page.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        return list;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails fast if a different screen was started than the one the step expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void teamsAreCreatedJoinedInvitedManagedAndDissolved() throws Exception {
        Backend.User captain = newUser();
        Backend.User applicant = newUser();
        // The applicant is the only user given a task, and the only one later shown with liveness
        // 10.
        EventRoutes.of(backend).takeTask(applicant, 3);
        Backend.User neighbour = newUser();
        Backend.User faraway = newUser();

        TeamActivity mine = teams(captain, 113.930);
        View myPage = page(mine, MyTeamFragment.class);
        waitFor(() -> myPage.findViewById(R.id.tv_create_team).getVisibility() == View.VISIBLE);
        myPage.findViewById(R.id.tv_create_team).performClick();
        CreateClubActivity create = next(mine, CreateClubActivity.class);
        ((TextView) create.findViewById(R.id.edit_name)).setText("飞鹰队");
        ((TextView) create.findViewById(R.id.edit_content)).setText("每天一万步");
        click(create, R.id.img_club_head);
        // The head picture result is fed back with request code 3 after the click opens the
        // picker.
        create.onActivityResult(3, Activity.RESULT_OK, picture());
        click(create, R.id.tv_create_club);
        waitFor(() -> clubs().teamOf(captain) != null);
        ClubRoutes.Team team = clubs().teamOf(captain);
        waitFor(() -> "飞鹰队".equals(((TextView) myPage.findViewById(R.id.tv_create_name_1)).getText().toString()));

        // reopened on the nearby page after a recreate, my team loads once its page shows
        ActivityController<TeamActivity> reopened = Robolectric.buildActivity(TeamActivity.class).setup();
        click(reopened.get(), R.id.rel_top_first);
        // The recreate happens while the nearby page shows. Waiting for every loading dialog to
        // close keeps the tab switch below from racing the reload.
        reopened.recreate();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        click(reopened.get(), R.id.rel_top_second);
        View shownLater = page(reopened.get(), MyTeamFragment.class);
        waitFor(() -> "飞鹰队".equals(((TextView) shownLater.findViewById(R.id.tv_create_name_1)).getText().toString()));

        // nearby teams lie within 5 km: a user 57 km away sees none
        assertEquals(0, rows(list(teams(faraway, 114.5), NearTeamFragment.class)));
        // The neighbour visits once at 113.935, about half a kilometre from the captain, so that
        // it counts among the captain's nearby people later.
        teams(neighbour, 113.935);

        // a user without a team applies to the team nearby
        TeamActivity applicantView = teams(applicant, 113.935);
        RecyclerView nearTeams = list(applicantView, NearTeamFragment.class);
        // The applicant sees exactly the captain's team, and its join button puts the applicant on
        // the team with no approval step.
        assertEquals(1, rows(nearTeams));
        clickInList(nearTeams, R.id.tv_near_team_join);
        waitFor(() -> team.members.contains(applicant));

        // the captain (whose team the app knows from the last visit) invites the neighbour who has
        // no team; the applicant has one: no button
        mine = teams(captain, 113.930);
        View page = page(mine, MyTeamFragment.class);
        waitFor(() -> page.findViewById(R.id.linear_have_team).getVisibility() == View.VISIBLE);
        // the members' and nearby people's activity is each one's liveness (the header repeats the captain's)
        RecyclerView teamRows = page.findViewById(R.id.rcv_pub);
        waitFor(() -> rows(teamRows) == 2);
        layOut(teamRows);
        // Worked: the header shows 0 for the captain, the captain's row 0 and the applicant's row
        // 10.
        assertEquals("活跃度：0|活跃度：0|活跃度：10|", textsOf(teamRows, R.id.tv_club_member_hot));
        mine = teams(captain, 113.930);
        RecyclerView people = list(mine, NearPeopleFragment.class);
        waitFor(() -> rows(people) == 2);
        layOut(people);
        String shownActivity = textsOf(people, R.id.tv_club_member_hot);
        // The two nearby people are the applicant with 10 and the neighbour with 0, in either
        // order.
        assertTrue(shownActivity, shownActivity.contains("活跃度：10|") && shownActivity.contains("活跃度：0|"));
        int shown = 0;
        for (int i = 0; i < people.getChildCount(); i++) {
            View add = people.getChildAt(i).findViewById(R.id.tv_add);
            if (add != null && add.getVisibility() == View.VISIBLE) {
                add.performClick();
                shown++;
            }
        }
        // Only the neighbour, who has no team, shows an add button, and tapping it adds the
        // neighbour to the team.
        assertEquals(1, shown);
        waitFor(() -> team.members.contains(neighbour));

        // the captain manages the team: remove a member, add a friend, rename
        TeamActivity managed = mine;
        waitFor(() -> managed.findViewById(R.id.linear_topbar_right).getVisibility() == View.VISIBLE);
        click(managed, R.id.linear_topbar_right);
        ClubManagerActivity manager = next(managed, ClubManagerActivity.class);
        click(manager, R.id.tv_member);
        ManagerMemberActivity remove = next(manager, ManagerMemberActivity.class);
        RecyclerView members = remove.findViewById(R.id.rcv_pub);
        waitFor(() -> rows(members) == 2);
        clickInList(members, R.id.member_select);
        click(remove, R.id.tv_top_send);
        // The result intent is passed back with RESULT_OK forced, unlike ClubManageTest's helper,
        // which uses the screen's own code.
        manager.onActivityResult(ClubManagerActivity.clubMemberManager_Request_code, Activity.RESULT_OK, shadowOf(remove).getResultIntent());
        // Three members, the captain, applicant and neighbour, drop to two once the ticked row is
        // removed.
        waitFor(() -> team.members.size() == 2);

        Backend.User friend = newUser();
        clubs().befriend(captain, friend);
        click(manager, R.id.tv_addmember);
        SelectFriendsActivity select = next(manager, SelectFriendsActivity.class);
        ListView friends = select.findViewById(R.id.shiplistview);
        // The new friend is the only one listed.
        waitFor(() -> friends.getCount() == 1);
        friends.setItemChecked(0, true);
        click(select, R.id.tv_top_send);
        manager.onActivityResult(ClubManagerActivity.clubMember_Request_code, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        waitFor(() -> team.members.contains(friend));

        click(manager, R.id.tv_clubname);
        UpDataInfoActivity rename = next(manager, UpDataInfoActivity.class);
        ((TextView) rename.findViewById(R.id.edit_name)).setText("雄鹰队");
        click(rename, R.id.tv_top_send);
        manager.onActivityResult(ClubManagerActivity.clubTitle_Request_code, Activity.RESULT_OK, shadowOf(rename).getResultIntent());
        waitFor(() -> "雄鹰队".equals(team.name));

        // a member leaves; the captain dissolves
        TeamActivity friendView = teams(friend, 113.930);
        waitFor(() -> friendView.findViewById(R.id.linear_topbar_right).getVisibility() == View.VISIBLE);
        click(friendView, R.id.linear_topbar_right);
        ClubManagerActivity leave = next(friendView, ClubManagerActivity.class);
        // For a plain member the exit button reads as leaving the team rather than dissolving it.
        assertEquals("退出队伍", ((TextView) leave.findViewById(R.id.tv_club_esc)).getText().toString());
        click(leave, R.id.tv_club_esc);
        clickInDialog(R.id.tv_dialog_ok);
        waitFor(() -> !team.members.contains(friend));

        TeamActivity last = teams(captain, 113.930);
        View lastPage = page(last, MyTeamFragment.class);
        TextView dissolve = lastPage.findViewById(R.id.register_account_tv);
        // The dissolve button on the captain's page is used once its label switches. Confirming it
        // leaves neither the captain nor the applicant in any team.
        waitFor(() -> "解散队伍".equals(dissolve.getText().toString()));
        dissolve.performClick();
        clickInDialog(R.id.tv_dialog_ok);
        waitFor(() -> clubs().teamOf(captain) == null);
        assertNull(clubs().teamOf(applicant));
    }
}
