/*
 * Checks the transfer-record screen against records seeded in the backend: the default list pages
 * through the mining log, a date popup limits every tab to records on or before the chosen day,
 * and other tabs show outbound transfers, pending transfers, recharges and internal transfers.
 * views gathers every view of a type, depth first and root included. pickDay uses it to set the
 * popup's NumberPickers and confirm. The second test checks that one wallet transfer is listed for
 * both sender and receiver.
 */
package com.calderia.spupool.mine.activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.wallet.activity.WalletScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Backend;
import backend.MineRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TransferRecordActivityTest extends AppTest {

    /**
     * Milliseconds in a day, used to place each record i days before now.
     */
    private static final long DAY = 86400000L;

    private static void views(View view, Class<?> type, List<View> into) {
        if (type.isInstance(view)) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    /** Picks a day in the date popup the screen shows and confirms it. */
    private static void pickDay(long time) {
        // The latest popup on the application, so this must be called right after the click that
        // opens it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<View> pickers = new ArrayList<>();
        views(popup.getContentView(), NumberPicker.class, pickers);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        ((NumberPicker) pickers.get(0)).setValue(day.get(Calendar.YEAR));
        ((NumberPicker) pickers.get(1)).setValue(day.get(Calendar.MONTH) + 1);
        ((NumberPicker) pickers.get(2)).setMaxValue(31);
        ((NumberPicker) pickers.get(2)).setValue(day.get(Calendar.DAY_OF_MONTH));
        List<View> buttons = new ArrayList<>();
        views(popup.getContentView(), TextView.class, buttons);
        buttons.removeAll(pickers);
        buttons.get(1).performClick();
    }

    private static void click(TransferRecordActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    @Test
    public void listsEachTabsRecordsPagedAndUpToTheChosenDay() throws Exception {
        Backend.User user = newUser();
        MineRoutes routes = MineRoutes.of(backend);
        long now = System.currentTimeMillis();
        // Twelve mining logs, one per day going back from now, with amounts "1" for today through
        // "12" for eleven days ago.
        for (int i = 0; i < 12; i++) {
            routes.addMiningLog(user, "SPU", String.valueOf(i + 1), now - i * DAY);
        }
        routes.addOutTransfer(user, "SPU", "10", "0.5", "0xabc", 1, now);
        routes.addOutTransfer(user, "SPU", "20", "0.5", "0xdef", 0, now - DAY);
        routes.addRecharge(user, "SPU", "100", now - 3 * DAY);
        signIn(user);

        TransferRecordActivity activity = Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.listview);
        // The first load shows 10 rows and loadMore brings in the other 2, so a page holds 10.
        waitFor(() -> list.getAdapter().getCount() == 10);
        activity.loadMore();
        waitFor(() -> list.getAdapter().getCount() == 12);

        // Up to the day before yesterday: 10 of the 12 days
        click(activity, R.id.rightText);
        // Up to two days ago keeps i = 2..11, which is 10 rows, and the newest of them, i = 2, has
        // amount "3".
        pickDay(now - 2 * DAY);
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("3", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.count_tv)).getText().toString());

        click(activity, R.id.transfer_tv);
        // Both outbound transfers appear under the transfer tab; the pending sub-tab keeps only
        // the one with status 0, address 0xdef.
        waitFor(() -> list.getAdapter().getCount() == 2);
        click(activity, R.id.transfer_wait_tv);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("0xdef", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.uid_tv)).getText().toString());

        click(activity, R.id.recharge_tv);
        // The recharge three days back still falls on or before the chosen day; moving the day to
        // four days back leaves nothing, so the no-data view shows.
        waitFor(() -> list.getAdapter().getCount() == 1);
        click(activity, R.id.rightText);
        pickDay(now - 4 * DAY);
        final View noData = activity.findViewById(R.id.no_data);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theInternalTabListsTransfersMadeInTheWalletOnBothSides() throws Exception {
        Backend.User from = newUser();
        Backend.User to = newUser();
        // The sender needs a balance before the wallet transfer of 30 can go through.
        from.balances.put("SPU", new java.math.BigDecimal("100"));
        WalletScreens.transfer(from, to, "SPU", "30");
        for (Backend.User user : new Backend.User[]{from, to}) {
            signIn(user);
            TransferRecordActivity activity = Robolectric.buildActivity(TransferRecordActivity.class).setup().get();
            click(activity, R.id.transfer_tv);
            click(activity, R.id.inner_transfer_tv);
            final ListView list = activity.findViewById(R.id.listview);
            // The adapter can still be null before the first load returns, so it is checked first.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        }
    }
}
