/*
 * Tests the task screen: its candy header, taking a paid tier, the refusals, the history tab and
 * the WeChat pay path of the trial tier. takeTier selects a tier on the horizontal strip and opens
 * the pay popup. It enters a password and returns the toast that answers. Balances are set on the
 * backend user before sign-in and read back from it afterward. That way a refused payment can be
 * shown to leave the candy untouched.
 */
package com.first.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.first.FirstScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.Backend;
import backend.EventRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskActivityTest extends FirstScreens {

    /** The task screen as the home tab opens it. */
    private static TaskActivity open(int tasklever) {
        // Tests pass 0 to take tiers and 1 before switching to the history tab.
        Intent intent = new Intent().putExtra("tasklever", tasklever);
        return Robolectric.buildActivity(TaskActivity.class, intent).setup().get();
    }

    /** Picks tier index on the strip, takes it and pays with password; answers the toast. */
    private static String takeTier(TaskActivity activity, int index, String password) throws Exception {
        RecyclerView strip = activity.findViewById(R.id.task_horizontal);
        texts(strip);
        // The strip is laid out by texts first so that the holder at index exists.
        strip.findViewHolderForAdapterPosition(index).itemView.performClick();
        activity.findViewById(R.id.tv_task_ok).performClick();
        waitFor(() -> popup() != null && popup().findViewById(R.id.tv_pay_money) != null);
        // The pay button is pressed once before the password is typed and again after it, and the
        // popup is looked up afresh each time.
        popup().findViewById(R.id.tv_pay_ok).performClick();
        ((EditText) popup().findViewById(R.id.edit_pay_password)).setText(password);
        int before = ShadowToast.shownToastCount();
        popup().findViewById(R.id.tv_pay_ok).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return toast();
    }

    @Test
    public void headerAndTakingAPaidTierWithCandy() throws Exception {
        Backend.User user = newUser();
        user.balances.put("CANDY", new BigDecimal("60"));
        signIn(user);
        TaskActivity activity = open(0);
        TextView candy = activity.findViewById(R.id.tv_total_sugar);
        waitFor(() -> candy.getText().toString().equals("总糖果:60"));

        assertEquals("领取任务成功", takeTier(activity, 2, "123456"));
        assertEquals("白银行者", ((TextView) activity.findViewById(R.id.tv_task_dan_name)).getText().toString());
        // Worked: 60 candy before and 10 after, so tier index 2 cost 50.
        assertEquals(0, new BigDecimal("10").compareTo(user.balance("CANDY")));
    }

    @Test
    public void wrongPasswordAndTooLittleCandyAreRefused() throws Exception {
        Backend.User user = newUser();
        user.balances.put("CANDY", new BigDecimal("30"));
        signIn(user);
        TaskActivity activity = open(0);
        // A wrong password is refused first. Tier 2, which costs 50 as above, is then refused with
        // only 30 candy, and the balance stays at 30.
        assertEquals("交易密码错误", takeTier(activity, 1, "654321"));
        assertEquals("糖果不足", takeTier(activity, 2, "123456"));
        assertEquals(0, new BigDecimal("30").compareTo(user.balance("CANDY")));
    }

    @Test
    public void historyListsPastTasks() throws Exception {
        Backend.User user = newUser();
        signIn(user);
        EventRoutes routes = EventRoutes.of(backend);
        // The two past tasks are taken through the backend routes, not through the screen.
        routes.takeTask(user, 2);
        routes.takeTask(user, 4);

        TaskActivity activity = open(1);
        activity.findViewById(R.id.rel_top_three).performClick();
        waitFor(() -> texts(activity.findViewById(R.id.content)).contains("青铜行者"));
    }

    @Test
    public void trialTierWeChatPayReachesTheSdk() throws Exception {
        signIn(newUser());
        TaskActivity activity = open(0);
        // No tier is clicked, so whatever the strip selects at start is paid for.
        activity.findViewById(R.id.tv_task_ok).performClick();
        waitFor(() -> popup() != null && popup().findViewById(R.id.tv_pay_money) != null);
        popup().findViewById(R.id.tv_pay_ok).performClick();
        popup().findViewById(R.id.tv_wechapay).performClick();
        waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        // The first broadcast sent must carry the isFirst action.
        assertEquals("isFirst", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        boolean sent = false;
        // Any log line under the WeChat SDK tag that starts with sendReq shows that a payment
        // request reached the SDK; the |= keeps one match true across the rest of the loop.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            sent |= item.tag.startsWith("MicroMsg.SDK") && item.msg.startsWith("sendReq");
        }
        assertTrue(sent);
    }
}
