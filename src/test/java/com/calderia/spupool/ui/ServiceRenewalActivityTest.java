/*
 * Tests paying for a service package from the machine detail screen. renewal opens the renewal
 * screen from the details, waits for its three packages, selects the one at the given index and
 * submits the bill, which leaves the code-and-password dialog for submitCode. The test checks that
 * SPG is charged, that the service time moves by 90 days, and that the detail and history screens
 * show this. A second package, at index 2, is refused for lack of balance.
 */
package com.calderia.spupool.ui;

import android.widget.ListView;

import com.calderia.spupool.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ServiceRenewalActivityTest extends MiningTest {

    /**
     * meal is a zero-based position among the three packages the list is waited for.
     */
    private ServiceRenewalActivity renewal(MiningMachineDetailsActivity details, int meal) throws Exception {
        click(details.findViewById(R.id.recharge_tv));
        ServiceRenewalActivity renewal = Robolectric.buildActivity(ServiceRenewalActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        ListView meals = renewal.findViewById(R.id.listview);
        waitFor(() -> meals.getAdapter().getCount() == 3);
        shadowOf(meals).performItemClick(meal);
        click(renewal.findViewById(R.id.commit_bill_tv));
        return renewal;
    }

    @Test
    public void paysAPackageThatExtendsTheServiceAndIsListed() throws Exception {
        Backend.User user = miner("0", "30");
        String imei = user.phone + "-1";
        mining.bind(user, imei, "续");
        mining.review(imei, true);
        String before = (String) mining.deviceInfo(imei).get("serviceTime");
        MiningMachineDetailsActivity details = details(imei);

        ServiceRenewalActivity renewal = renewal(details, 1);
        submitCode(user, "14", null, "123456");
        waitFor(renewal::isFinishing);
        // 30 − 27 = 3, so package 1 costs 27 SPG.
        assertEquals(new BigDecimal("3"), user.balance("SPG"));
        String after = (String) mining.deviceInfo(imei).get("serviceTime");
        // The difference in milliseconds divided by 86,400,000 per day gives 90; integer division
        // drops any partial day.
        assertEquals(90L, (java.sql.Timestamp.valueOf(after).getTime() - java.sql.Timestamp.valueOf(before).getTime()) / 86400000L);
        // The detail screen is expected to refresh to the new serviceTime string without being
        // rebuilt.
        waitFor(() -> text(details, R.id.warranty_period_tv).equals(after));

        click(details.findViewById(R.id.recharge_record_tv));
        ServiceRechargeActivity history = Robolectric.buildActivity(ServiceRechargeActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        ListView list = history.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("90", text(list.getAdapter().getView(0, null, list), R.id.recharge_days_tv));

        renewal = renewal(details, 2);
        submitCode(user, "14", null, "123456");
        // With 3 SPG left, package 2 is refused with a toast, and the renewal screen stays open.
        waitFor(() -> toast().equals("余额不足"));
        assertFalse(renewal.isFinishing());
    }
}
