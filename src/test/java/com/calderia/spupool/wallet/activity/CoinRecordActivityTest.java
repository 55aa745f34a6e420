/*
 * Checks one user's coin page: it lists only the chosen coin's records, fetches them five at a
 * time, shows the remaining balance, and each record opens a detail screen. The records come from
 * transfers made through the real transfer screen before the page is opened.
 */
package com.calderia.spupool.wallet.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calderia.spupool.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CoinRecordActivityTest extends WalletScreens {

    @Test
    public void showsTheChosenCoinWithItsRecordsPagedAndTheirDetail() throws Exception {
        Backend.User a = newUser();
        a.balances.put("SPG", new BigDecimal("50"));
        a.balances.put("SPU", new BigDecimal("9"));
        Backend.User b = newUser();
        b.idcardName = "王五";
        // Six SPG transfers of 1 to 6 take 21 from 50, leaving 29. The single SPU transfer must
        // not appear on the SPG page.
        for (int i = 1; i <= 6; i++) {
            transfer(a, b, "SPG", String.valueOf(i));
        }
        transfer(a, b, "SPU", "1");

        signIn(a);
        CoinRecordActivity page = coinPage(a, "SPG");
        assertEquals("SPG", ((TextView) page.findViewById(R.id.topbar_title)).getText().toString());
        final ListView list = page.findViewById(R.id.listview);
        // One leading row plus a first page of five records; loadMore then fetches the sixth.
        waitFor(() -> list.getAdapter().getCount() == 1 + 5);
        assertEquals("29.0000", ((TextView) page.findViewById(R.id.total_money_tv)).getText().toString());
        page.loadMore();
        waitFor(() -> list.getAdapter().getCount() == 1 + 6);

        // Row 1 holds the amount 6, the last transfer made, so records come newest first.
        TextView count = list.getAdapter().getView(1, null, list).findViewById(R.id.count_tv);
        assertEquals("6", count.getText().toString());
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(page).getNextStartedActivity();
        DealDetailActivity detail = Robolectric.buildActivity(DealDetailActivity.class, next).setup().get();
        final TextView name = detail.findViewById(R.id.name_tv);
        // The detail loads asynchronously, so the test waits for the counterparty's name before
        // reading the other fields.
        waitFor(() -> "王五".equals(name.getText().toString()));
        assertEquals(b.phone, ((TextView) detail.findViewById(R.id.uid_tv)).getText().toString());
        assertEquals("SPG", ((TextView) detail.findViewById(R.id.coin_type_tv)).getText().toString());
        assertEquals("6", ((TextView) detail.findViewById(R.id.count_tv)).getText().toString());
        assertEquals("转出", ((TextView) detail.findViewById(R.id.state_tv)).getText().toString());
    }
}
