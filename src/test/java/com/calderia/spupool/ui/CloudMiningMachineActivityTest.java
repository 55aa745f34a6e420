/*
 * Runs a cloud-mining lock through its whole life. The test activates 1000 of a 1500 SPU balance
 * after a code check, pays 2.5 in earnings, then releases the lock to get principal and earnings
 * back. It then checks that the lock record lists the three steps and that its year filter limits
 * them. cloud waits until the confirm button shows the expected action, which tells whether the
 * backend sees the lock as inactive (into) or active (rolloff). pickDate finds the date popup
 * through the window manager and sets only its year picker.
 */
package com.calderia.spupool.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.calderia.spupool.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CloudMiningMachineActivityTest extends MiningTest {

    /**
     * The button label comes from a backend request, so the screen is not usable until the label
     * matches the expected action.
     */
    private CloudMiningMachineActivity cloud(int action) throws Exception {
        CloudMiningMachineActivity cloud = Robolectric.buildActivity(CloudMiningMachineActivity.class).setup().get();
        waitFor(() -> text(cloud, R.id.confirm_tv).equals(cloud.getString(action)));
        return cloud;
    }

    /** Picks a date in the record's date filter, yearsFromNow years off today. */
    private void pickDate(CloudLockRecordActivity record, int yearsFromNow) {
        click(record.findViewById(R.id.linear_topbar_right));
        // The popup is the last window added; it is found through its submit-labelled view, whose
        // grandparent holds the pickers.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(record.getWindowManager())).getViews();
        ArrayList<View> found = new ArrayList<>();
        windows.get(windows.size() - 1).findViewsWithText(found, record.getString(R.string.submit), View.FIND_VIEWS_WITH_TEXT);
        ViewGroup root = (ViewGroup) found.get(0).getParent().getParent();
        ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).setValue(Calendar.getInstance().get(Calendar.YEAR) + yearsFromNow);
        click(found.get(0));
    }

    @Test
    public void activatesIsPaidReleasesAndListsThemByEndDate() throws Exception {
        Backend.User user = miner("1500", "0");
        CloudMiningMachineActivity cloud = cloud(R.string.into);
        click(cloud.findViewById(R.id.confirm_tv));
        // The dialog opens prefilled with 1000 for a 1500 balance.
        assertEquals("1000", dialogText(R.id.lock_count_et));
        // With "0000" the backend refuses the code and the screen stays open; the same call with
        // null in that place goes through.
        submitCode(user, "15", "0000", "123456");
        waitFor(() -> toast().equals("验证码错误"));
        assertFalse(cloud.isFinishing());
        submitCode(user, "15", null, "123456");
        waitFor(cloud::isFinishing);
        // 1500 − 1000 locked = 500 left.
        assertEquals(new BigDecimal("500"), user.balance("SPU"));

        mining.payCloud(user, "2.5");
        MainManagerActivity hub = Robolectric.buildActivity(MainManagerActivity.class).setup().get();
        // The hub shows the paid 2.5 with four decimals.
        waitFor(() -> text(hub, R.id.review_state_tv).equals("2.5000"));
        CloudMiningMachineActivity active = cloud(R.string.rolloff);
        assertEquals("1000", text(active, R.id.original_currency_tv));
        assertEquals("2.5", text(active, R.id.total_money_tv));
        click(active.findViewById(R.id.confirm_tv));
        submitCode(user, "16", null, "123456");
        waitFor(active::isFinishing);
        // 500 + 1000 returned + 2.5 earned = 1502.5.
        assertEquals(new BigDecimal("1502.5"), user.balance("SPU"));

        CloudMiningMachineActivity released = cloud(R.string.into);
        click(released.findViewById(R.id.top_bar_next));
        CloudLockRecordActivity record = Robolectric.buildActivity(CloudLockRecordActivity.class, shadowOf(released).getNextStartedActivity()).setup().get();
        ListView list = record.findViewById(R.id.listview);
        // Three records, listed newest first: the release (16), the payment (7), then the lock
        // (15).
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals(record.getString(R.string.lock_16), text(list.getAdapter().getView(0, null, list), R.id.deal_type_tv));
        assertEquals(record.getString(R.string.lock_7), text(list.getAdapter().getView(1, null, list), R.id.deal_type_tv));
        assertEquals(record.getString(R.string.lock_15), text(list.getAdapter().getView(2, null, list), R.id.deal_type_tv));

        // A year in the future is refused with a toast, last year gives an empty list with the
        // no-data view, and this year brings back all three.
        pickDate(record, 1);
        assertEquals(record.getString(R.string.surpass_time), toast());
        pickDate(record, -1);
        waitFor(() -> list.getAdapter().getCount() == 0 && record.findViewById(R.id.no_data).isShown());
        pickDate(record, 0);
        waitFor(() -> list.getAdapter().getCount() == 3);
    }
}
