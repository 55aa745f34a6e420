package com.calderia.spupool.ui;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.mine.activity.RealNameInfoActivity;
import com.calderia.spupool.mine.activity.SetActivity;
import com.chat.ui.widget.DragPointView;
import com.first.ui.activity.ClubActivity;
import com.first.ui.activity.EventActivity;
import com.first.ui.activity.SchoolBusinessActivity;
import com.first.ui.activity.TaskActivity;
import com.first.ui.activity.TeamActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import backend.Backend;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MainManagerActivityTest extends AppTest {

    private static void click(MainManagerActivity hub, int id) {
        hub.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(MainManagerActivity hub, int id) {
        return ((TextView) hub.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheUsersFiguresAndOpensItsShortcuts() throws Exception {
        Backend.User user = newUser();
        user.balances.put("CANDY", new BigDecimal("12.5"));
        user.todayCandy = new BigDecimal("0.5");
        user.liveness = 3;
        signIn(user);
        MainManagerActivity hub = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        waitFor(() -> "12.5".equals(text(hub, R.id.tv_spu_num)));
        assertEquals("0.5", text(hub, R.id.tv_spu));
        assertEquals("3", text(hub, R.id.tv_liveness));
        int[] shortcuts = {R.id.tv_first_task, R.id.tv_first_event, R.id.tv_first_team, R.id.tv_first_club, R.id.tv_first_shcoolbusiness};
        Class<?>[] screens = {TaskActivity.class, EventActivity.class, TeamActivity.class, ClubActivity.class, SchoolBusinessActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            click(hub, shortcuts[i]);
            assertEquals(screens[i].getName(), nextScreen(hub).getComponent().getClassName());
        }
    }

    @Test
    public void homeShowsTheCachedFiguresWhenTheServerRefuses() throws Exception {
        Backend.User user = newUser();
        user.balances.put("CANDY", new BigDecimal("7"));
        signIn(user);
        MainManagerActivity first = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        waitFor(() -> "7.0".equals(text(first, R.id.tv_spu_num)));
        user.token = "expired"; // the server no longer knows the stored token
        MainManagerActivity hub = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        assertEquals("7.0", text(hub, R.id.tv_spu_num));
    }

    @Test
    public void mineTabShowsTheProfileAndOffersRealNameOnlyToTheUnverified() throws Exception {
        Backend.User user = newUser();
        user.isPass = -1;
        signIn(user);
        MainManagerActivity hub = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        click(hub, R.id.mine_layout);
        waitFor(() -> user.phone.equals(text(hub, R.id.phone_tv)));
        assertEquals(hub.getString(R.string.ordinary_node), text(hub, R.id.person_type));
        click(hub, R.id.approve_rel);
        assertEquals(RealNameInfoActivity.class.getName(), nextScreen(hub).getComponent().getClassName());
        click(hub, R.id.set_iv);
        assertEquals(SetActivity.class.getName(), nextScreen(hub).getComponent().getClassName());

        user.isPass = 0; // submitted: under review
        MainManagerActivity again = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        click(again, R.id.mine_layout);
        String inReview = again.getString(R.string.in_review);
        waitFor(() -> inReview.equals(text(again, R.id.unverified_tv)));
        click(again, R.id.approve_rel);
        assertNull(nextScreen(again));
    }

    @Test
    public void theFriendsTabBadgeCountsMessagesUntilTheyAreRead() {
        signIn(newUser());
        String friend = String.valueOf(newUser().id);
        MainManagerActivity hub = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        DragPointView badge = hub.findViewById(R.id.chat_num);
        RongIM.getInstance().deliver(Conversation.ConversationType.PRIVATE, friend);
        RongIM.getInstance().deliver(Conversation.ConversationType.PRIVATE, friend);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, friend, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
    }
}
