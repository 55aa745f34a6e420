/*
 * Exercises the club manager screen as the creator and then as a member. Every step of the manager
 * opens another screen for a result. The forResult helper builds that screen, lets the test act on
 * it and feeds its real result back into the manager. The creator renames the club, changes its
 * head photo, adds two friends and removes one. A member then sees no management and quits, and
 * the creator finally dissolves the club.
 */
package com.first.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.view.wzmrecyclerview.HeaderAndFooter.HeaderAndFooterAdapter;
import com.chat.ui.activity.SelectFriendsActivity;
import com.first.FirstTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;
import backend.ClubRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ClubManageTest extends FirstTest {

    /** Opens the manager screen the way ClubsMemberActivity's "⋯" does. */
    private static ClubManagerActivity manager(ClubRoutes.Club club) throws Exception {
        // The top-bar button is clicked only once it shows, and the next started activity is taken
        // to be the manager without checking its class, unlike forResult.
        ClubsMemberActivity members = Robolectric.buildActivity(ClubsMemberActivity.class, new Intent()
                .putExtra("clubId", String.valueOf(club.id)).putExtra("headPhoto", club.headPhoto)
                .putExtra("clubName", club.name).putExtra("clubManifestos", club.manifesto)
                .putExtra("licensePath", club.license)).setup().get();
        waitFor(() -> members.findViewById(R.id.linear_topbar_right).getVisibility() == View.VISIBLE);
        click(members, R.id.linear_topbar_right);
        return Robolectric.buildActivity(ClubManagerActivity.class, shadowOf(members).getNextStartedActivity()).setup().get();
    }

    /** Starts the screen the manager opened for result, lets the test act on it, and hands its result back. */
    private static <T extends Activity> void forResult(ClubManagerActivity manager, Class<T> type, int code, Act<T> act) throws Exception {
        // The test first checks that the manager really started the expected screen. It then
        // passes that screen's own result code and intent back under the caller's request code, so
        // a screen that set no OK result is reported as it is rather than forced to OK, as
        // TeamTest does.
        Intent intent = shadowOf(manager).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        act.on(screen);
        manager.onActivityResult(code, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Act exists because the lambdas call waitFor and click, which throw checked exceptions that a
     * Runnable or Consumer could not declare.
     */
    interface Act<T> {
        void on(T screen) throws Exception;
    }

    @Test
    public void theCreatorManagesTheClubAndAMemberQuits() throws Exception {
        at(113.93, 22.53);
        Backend.User creator = newUser();
        Backend.User friend1 = newUser();
        Backend.User friend2 = newUser();
        ClubRoutes.Club club = createClub(creator, "羽毛球社");
        clubs().befriend(creator, friend1);
        clubs().befriend(creator, friend2);
        ClubManagerActivity manager = manager(club);

        click(manager, R.id.tv_clubname);
        forResult(manager, UpDataInfoActivity.class, ClubManagerActivity.clubTitle_Request_code, screen -> {
            ((TextView) screen.findViewById(R.id.edit_name)).setText("羽球社");
            click(screen, R.id.tv_top_send);
        });
        // The waits read fields of the Club object that createClub returned, so they only pass if
        // the backend updates that same object.
        waitFor(() -> "羽球社".equals(club.name));

        String oldHead = club.headPhoto;
        // The picture result goes to the manager directly with request code 3. The head photo must
        // then differ from the one saved just before.
        manager.onActivityResult(3, Activity.RESULT_OK, picture());
        waitFor(() -> !oldHead.equals(club.headPhoto));

        click(manager, R.id.tv_addmember);
        forResult(manager, SelectFriendsActivity.class, ClubManagerActivity.clubMember_Request_code, screen -> {
            ListView list = screen.findViewById(R.id.shiplistview);
            // Both friends befriended above are listed, and checking both grows the club from the
            // creator alone to three members.
            waitFor(() -> list.getCount() == 2);
            list.setItemChecked(0, true);
            list.setItemChecked(1, true);
            click(screen, R.id.tv_top_send);
        });
        waitFor(() -> club.members.size() == 3);

        click(manager, R.id.tv_member);
        forResult(manager, ManagerMemberActivity.class, ClubManagerActivity.clubMemberManager_Request_code, screen -> {
            RecyclerView list = screen.findViewById(R.id.rcv_pub);
            waitFor(() -> rows(list) == 2);
            clickInList(list, R.id.member_select);
            HeaderAndFooterAdapter rowsAdapter = (HeaderAndFooterAdapter) list.getAdapter();
            // Adapter positions count the header rows first, so the first member row sits at
            // getHeadersCount().
            int first = rowsAdapter.getHeadersCount();
            // Rebinding the ticked holder to the other member must show it unticked, and binding
            // it back must show it ticked again, so the tick follows the member's position and not
            // the recycled view.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(first);
            rowsAdapter.onBindViewHolder(row, first + 1); // the ticked row reused for the other member
            assertFalse(((CheckBox) row.itemView.findViewById(R.id.member_select)).isChecked());
            rowsAdapter.onBindViewHolder(row, first);
            assertTrue(((CheckBox) row.itemView.findViewById(R.id.member_select)).isChecked());
            click(screen, R.id.tv_top_send);
        });
        // Ticking the first row and sending is expected to remove friend1, so the rows list the
        // friends in the order they were added.
        waitFor(() -> !club.members.contains(friend1));

        // a member sees no management and can only quit
        signIn(friend2);
        // The same helper, opened as friend2, reaches the manager screen with its management block
        // hidden.
        ClubManagerActivity memberView = manager(club);
        assertEquals(View.GONE, memberView.findViewById(R.id.linear_manager).getVisibility());
        click(memberView, R.id.tv_club_esc);
        clickInDialog(R.id.tv_dialog_ok);
        waitFor(() -> !club.members.contains(friend2));

        signIn(creator);
        ClubManagerActivity again = manager(club);
        // For the creator the exit button reads as dissolving the club. Confirming it finishes the
        // screen and removes the club from the backend's list.
        assertEquals("解散俱乐部", ((TextView) again.findViewById(R.id.tv_club_esc)).getText().toString());
        click(again, R.id.tv_club_esc);
        clickInDialog(R.id.tv_dialog_ok);
        waitFor(again::isFinishing);
        assertFalse(clubs().clubs.contains(club));
    }
}
