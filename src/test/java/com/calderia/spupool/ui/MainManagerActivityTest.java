/*
 * Robolectric tests of the main hub screen. Each test prepares a Backend user (balances, a taken
 * task, a verification state), signs in, builds MainManagerActivity, and polls with waitFor until
 * asynchronous loads reach the views. It then checks the figures shown and the Intents that clicks
 * start. The helpers click and text carry the shared pattern: a click is followed by draining the
 * main looper, so that posted work runs before any assertion reads a view or the next started
 * screen.
 */
package com.calderia.spupool.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.mine.activity.RealNameInfoActivity;
import com.calderia.spupool.mine.activity.SetActivity;
import com.calderia.spupool.view.DashboardView;
import com.chat.ui.widget.DragPointView;
import com.first.ui.activity.ClubActivity;
import com.first.ui.activity.EventActivity;
import com.first.ui.activity.SchoolBusinessActivity;
import com.first.ui.activity.TaskActivity;
import com.first.ui.activity.TeamActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.math.BigDecimal;
import java.time.LocalTime;

import backend.Backend;
import backend.EventRoutes;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MainManagerActivityTest extends AppTest {

    /**
     * performClick may only post work to the main looper; idling the looper runs those posts, so
     * nextScreen and later assertions see their effect.
     */
    private static void click(MainManagerActivity hub, int id) {
        hub.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView in the hub's layout or the
     * cast throws.
     */
    private static String text(MainManagerActivity hub, int id) {
        return ((TextView) hub.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheUsersFiguresAndOpensItsShortcuts() throws Exception {
        Backend.User user = newUser();
        user.balances.put("CANDY", new BigDecimal("12.5"));
        signIn(user);
        MainManagerActivity hub = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        // The balance arrives asynchronously, so the test polls for it; "12.5" is the CANDY
        // balance seeded above, shown as given.
        waitFor(() -> "12.5".equals(text(hub, R.id.tv_spu_num)));
        // With no task and no steps, these two figures stay at their zero forms, "0.0" and "0".
        assertEquals("0.0", text(hub, R.id.tv_spu));
        assertEquals("0", text(hub, R.id.tv_liveness));
        // shortcuts and screens are parallel arrays: entry i of one must match entry i of the
        // other, so a new shortcut needs an entry in both.
        int[] shortcuts = {R.id.tv_first_task, R.id.tv_first_event, R.id.tv_first_team, R.id.tv_first_club, R.id.tv_first_shcoolbusiness};
        Class<?>[] screens = {TaskActivity.class, EventActivity.class, TeamActivity.class, ClubActivity.class, SchoolBusinessActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            click(hub, shortcuts[i]);
            // nextScreen consumes the next started Intent, so each iteration checks only the
            // screen opened by its own click.
            assertEquals(screens[i].getName(), nextScreen(hub).getComponent().getClassName());
        }
        // With no task taken, the lever opens TaskActivity with extra tasklever 0 instead of the
        // user's own task.
        click(hub, R.id.img_lever); // no task: the tier list
        Intent tiers = nextScreen(hub);
        assertEquals(TaskActivity.class.getName(), tiers.getComponent().getClassName());
        assertEquals(0, tiers.getIntExtra("tasklever", -1));
    }

    @Test
    public void homeFollowsTheTaskAndTheStepSensor() throws Exception {
        Backend.User user = newUser();
        EventRoutes.of(backend).takeTask(user, 2); // bronze: 3500 steps a day for 0.13 candy
        signIn(user);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The step counter is added before the activity is built, so it already exists when the
        // activity looks for it during setup.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        MainManagerActivity hub = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        // Polls until liveness reads 5, which here follows from the task taken above, before any
        // sensor events are sent.
        waitFor(() -> "5".equals(text(hub, R.id.tv_liveness)));
        // Two readings are sent, 1000 then 3400; the dashboard is expected to show 2400 = 3400 −
        // 1000, so the first reading acts as the baseline.
        for (float count : new float[]{1000, 3400}) { // the phone's count since boot
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter)
                    .setValues(new float[]{count}).setTimestamp(1).build());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The broadcast below comes from an installed package other than the app and claims 90000
        // steps; the assertion after it expects the dashboard to remain at 2400.
        PackageInfo forger = new PackageInfo(); // another app forges a count
        forger.packageName = "com.forger";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(forger);
        RuntimeEnvironment.getApplication().createPackageContext("com.forger", 0)
                .sendBroadcast(new Intent("stepNum").putExtra("stepNums", 90000));
        shadowOf(Looper.getMainLooper()).idle();
        // 2400 is the difference of the two counter readings; the forged 90000 has no effect on
        // it.
        assertEquals(2400, ((DashboardView) hub.findViewById(R.id.dashboard_view)).getRealTimeValue());
        // from 22:50 to midnight the app reports no steps
        boolean reported = LocalTime.now().isBefore(LocalTime.of(22, 50));
        // Worked value: 2400 / 3500 × 0.13 ≈ 0.08914, shown to four decimals as 0.0891. reported
        // is captured once from the clock, so both waits below use the same branch.
        waitFor(() -> (reported ? "0.0891" : "0.0").equals(text(hub, R.id.tv_spu)));

        click(hub, R.id.img_lever); // a task in hand: my task
        // The task screen is built from the Intent that the lever click started, so it receives
        // the same extras the app would pass.
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, nextScreen(hub)).setup().get();
        // Today's steps read 2400/3500 when the steps were reported, or 0/3500 inside the
        // late-evening window.
        waitFor(() -> ((TextView) task.findViewById(R.id.tv_today_step)).getText().toString().equals((reported ? 2400 : 0) + "/3500"));
    }

    @Test
    public void homeShowsTheCachedFiguresWhenTheServerRefuses() throws Exception {
        Backend.User user = newUser();
        user.balances.put("CANDY", new BigDecimal("7"));
        signIn(user);
        // The first hub loads "7" from the server and shows it as "7.0"; this load is what the
        // second hub relies on.
        MainManagerActivity first = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        waitFor(() -> "7.0".equals(text(first, R.id.tv_spu_num)));
        // From here on the server rejects the stored token.
        user.token = "expired"; // the server no longer knows the stored token
        MainManagerActivity hub = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        // This is checked right after setup, with no wait, so the "7.0" must come from what the
        // first hub left behind and not from a new server reply.
        assertEquals("7.0", text(hub, R.id.tv_spu_num));
    }

    @Test
    public void mineTabShowsTheProfileAndOffersRealNameOnlyToTheUnverified() throws Exception {
        Backend.User user = newUser();
        // -1 is the unverified state; with it, tapping approve_rel opens RealNameInfoActivity
        // below.
        user.isPass = -1;
        signIn(user);
        MainManagerActivity hub = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        // Switching to the mine tab loads the profile asynchronously, hence the wait on the phone
        // number.
        click(hub, R.id.mine_layout);
        waitFor(() -> user.phone.equals(text(hub, R.id.phone_tv)));
        assertEquals(hub.getString(R.string.ordinary_node), text(hub, R.id.person_type));
        click(hub, R.id.approve_rel);
        assertEquals(RealNameInfoActivity.class.getName(), nextScreen(hub).getComponent().getClassName());
        click(hub, R.id.set_iv);
        assertEquals(SetActivity.class.getName(), nextScreen(hub).getComponent().getClassName());

        user.isPass = 0; // submitted: under review
        // A fresh hub is built so that the profile is loaded again with isPass 0.
        MainManagerActivity again = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        click(again, R.id.mine_layout);
        String inReview = again.getString(R.string.in_review);
        waitFor(() -> inReview.equals(text(again, R.id.unverified_tv)));
        click(again, R.id.approve_rel);
        // While verification is under review, tapping approve_rel starts no screen at all.
        assertNull(nextScreen(again));
    }

    @Test
    public void theFriendsTabBadgeCountsMessagesUntilTheyAreRead() {
        signIn(newUser());
        // The friend is another new user, whose numeric id is used as the conversation target.
        String friend = String.valueOf(newUser().id);
        MainManagerActivity hub = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        DragPointView badge = hub.findViewById(R.id.chat_num);
        // Two messages are delivered in the same private conversation, so the badge is expected to
        // count 2.
        RongIM.getInstance().deliver(Conversation.ConversationType.PRIVATE, friend);
        RongIM.getInstance().deliver(Conversation.ConversationType.PRIVATE, friend);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Clearing the unread status of that conversation is expected to hide the badge entirely,
        // not to show "0".
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, friend, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, badge.getVisibility());
    }
}
