/*
 * Tests the machine detail screen, reached through MiningTest.details from the machine list. Each
 * test binds one machine, named from the phone plus "-1", and approves it, because only approved
 * machines open. The first test checks that the mining duration keeps changing and that a rename
 * returns as an activity result and is saved in the backend. The second covers locking SPU behind
 * an SMS code and the trade password, and the links to renewal, recharge history and the lock log.
 */
package com.calderia.spupool.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.calderia.spupool.R;
import com.calderia.spupool.mine.activity.ModifyNameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MiningMachineDetailsActivityTest extends MiningTest {

    @Test
    public void countsMiningTimeAndShowsTheNewNameOnReturn() throws Exception {
        Backend.User user = miner("0", "0");
        mining.bind(user, user.phone + "-1", "旧名");
        // Approval is required: details() taps the only row, and unapproved machines only show a
        // toast.
        mining.review(user.phone + "-1", true);
        MiningMachineDetailsActivity details = details(user.phone + "-1");
        assertEquals("旧名", text(details, R.id.mining_name_tv));
        String shown = text(details, R.id.mining_duration_tv);
        // Captures the duration text and waits until it changes, which shows the screen updates it
        // over time.
        waitFor(() -> !text(details, R.id.mining_duration_tv).equals(shown));

        click(details.findViewById(R.id.modify_name_rl));
        // The rename screen is started for a result; the result is handed back by hand with
        // receiveResult below, because the two built activities are not linked.
        Intent rename = shadowOf(details).getNextStartedActivityForResult().intent;
        ModifyNameActivity modify = Robolectric.buildActivity(ModifyNameActivity.class, rename).setup().get();
        ((EditText) modify.findViewById(R.id.email_et)).setText("新名");
        click(modify.findViewById(R.id.rightText));
        waitFor(modify::isFinishing);
        shadowOf(details).receiveResult(rename, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        assertEquals("新名", text(details, R.id.mining_name_tv));
        // The backend keeps the name under the key "nikename", spelled as in the code.
        assertEquals("新名", mining.deviceInfo(user.phone + "-1").get("nikename"));
    }

    @Test
    public void locksSpuOnlyWithTheTradePasswordAndLogsIt() throws Exception {
        Backend.User user = miner("150", "0");
        mining.bind(user, user.phone + "-1", "锁");
        mining.review(user.phone + "-1", true);
        MiningMachineDetailsActivity details = details(user.phone + "-1");
        click(details.findViewById(R.id.into_tv));
        // smsType "13" is the code type for locking. The wrong password 654321 must produce the
        // error dialog and leave the balance at 150.
        submitCode(user, "13", null, "654321");
        waitFor(() -> dialogText(R.id.content_tv).equals("交易密码错误"));
        assertEquals(new BigDecimal("150"), user.balance("SPU"));

        click(details.findViewById(R.id.into_tv));
        submitCode(user, "13", null, "123456");
        // With 123456 the lock goes through: 150 − 100 = 50 SPU left, and the screen shows 100
        // locked. The amount of 100 comes from the screen, not from the test.
        waitFor(() -> text(details, R.id.locked_count_tv).equals("100"));
        assertEquals(new BigDecimal("50"), user.balance("SPU"));

        click(details.findViewById(R.id.recharge_tv));
        assertEquals(ServiceRenewalActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        click(details.findViewById(R.id.recharge_record_tv));
        assertEquals(ServiceRechargeActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        click(details.findViewById(R.id.renewal_record_tv));
        LockRecordActivity log = Robolectric.buildActivity(LockRecordActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        ListView list = log.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // Builds the first row directly from the adapter, without waiting for the ListView to lay
        // it out.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals(log.getString(R.string.lock2), text(row, R.id.deal_type_tv));
        // The log records the lock as a negative amount, "-100".
        assertEquals("-100", text(row, R.id.count_tv));
    }
}
