/*
 * Robolectric tests of the wallet screen against the test backend. Balances put on a Backend.User
 * before signIn decide the list rows, the total and any dialog shown. The first test checks
 * formatting, the hide-total toggle and the extras passed to the coin page. The second adds a coin
 * from AddAssertsActivity and expects the wallet list that is still open to grow. The third checks
 * the prompt shown for a wallet with no coins. Loading is asynchronous, so each check first waits
 * for the adapter or dialog to appear.
 */
package com.brivotra.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.ListView;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.wallet.activity.AddAssertsActivity;
import com.calderia.spupool.wallet.activity.CoinRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyAssetsActivityTest extends AppTest {

    @Test
    public void showsEachCoinAndTheTotalAndHidesTheTotal() throws Exception {
        Backend.User user = newUser();
        user.balances.put("SPU", new BigDecimal("100"));
        user.balances.put("SPG", new BigDecimal("10"));
        signIn(user);
        MyAssetsActivity activity = Robolectric.buildActivity(MyAssetsActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.listview);
        // Two balances give three rows, with SPU at index 1 and SPG at index 2, so index 0 holds a
        // row other than these two coins.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        TextView total = activity.findViewById(R.id.total_money_tv);
        // Amounts are shown with two decimals: 100 SPU shows 52.00 in its row, and the wallet
        // total is 64.00 USDT.
        assertEquals("64.00", total.getText().toString());
        assertEquals("USDT", ((TextView) activity.findViewById(R.id.coin_type_tv)).getText().toString());
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("SPU", ((TextView) row.findViewById(R.id.coin_name_tv)).getText().toString());
        assertEquals("100", ((TextView) row.findViewById(R.id.count_tv)).getText().toString());
        assertEquals("52.00", ((TextView) row.findViewById(R.id.total_price_tv)).getText().toString());

        // The eye icon toggles: the first click masks the total with PasswordTransformationMethod,
        // and the second removes that mask.
        activity.findViewById(R.id.eys_iv).performClick();
        assertSame(PasswordTransformationMethod.getInstance(), total.getTransformationMethod());
        activity.findViewById(R.id.eys_iv).performClick();
        assertNotSame(PasswordTransformationMethod.getInstance(), total.getTransformationMethod());

        // The coin tapped is the one the coin page is opened for.
        shadowOf(list).performItemClick(2);
        // The fallback of -9 makes a missing IS_PASS extra fail the check instead of passing as a
        // default value.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CoinRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SPG", next.getStringExtra("TITLE_CONTENT"));
        assertEquals("10", next.getStringExtra("COIN_MUMBER"));
        assertEquals(1, next.getIntExtra("IS_PASS", -9));
    }

    @Test
    public void addingACoinMakesTheWalletShowIt() throws Exception {
        Backend.User user = newUser();
        user.balances.put("SPU", new BigDecimal("5"));
        signIn(user);
        MyAssetsActivity wallet = Robolectric.buildActivity(MyAssetsActivity.class).setup().get();
        final ListView walletList = wallet.findViewById(R.id.listview);
        // One balance gives two rows, one more than the number of coins, as in the first test.
        waitFor(() -> walletList.getAdapter() != null && walletList.getAdapter().getCount() == 2);

        AddAssertsActivity add = Robolectric.buildActivity(AddAssertsActivity.class).setup().get();
        final ListView coins = add.findViewById(R.id.listview);
        // The add list offers five coins; SPU at index 0 is already marked as added, and ETH at
        // index 3 is not.
        waitFor(() -> coins.getAdapter().getCount() == 5);
        android.view.View spu = coins.getAdapter().getView(0, null, coins);
        assertEquals(android.view.View.VISIBLE, spu.findViewById(R.id.added_tv).getVisibility());
        android.view.View eth = coins.getAdapter().getView(3, null, coins);
        assertEquals("ETH", ((TextView) eth.findViewById(R.id.coin_name_tv)).getText().toString());
        assertEquals(android.view.View.GONE, eth.findViewById(R.id.added_tv).getVisibility());

        shadowOf(coins).performItemClick(3);
        // Clicking ETH must reach the backend and then refresh the wallet list that is already
        // open, taking it from 2 rows to 3.
        waitFor(() -> user.balances.containsKey("ETH"));
        waitFor(() -> walletList.getAdapter().getCount() == 3);
        // The row view is rebuilt because the earlier one was bound before the change.
        eth = coins.getAdapter().getView(3, null, coins);
        assertEquals(android.view.View.VISIBLE, eth.findViewById(R.id.added_tv).getVisibility());
    }

    @Test
    public void anEmptyWalletAsksToAddACoin() throws Exception {
        signIn(newUser());
        // A user with no balances triggers the prompt during setup; the dialog is read once it
        // exists.
        Robolectric.buildActivity(MyAssetsActivity.class).setup();
        waitFor(() -> latestDialog() != null);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("添加币种", ((TextView) dialog.findViewById(R.id.btn_sure)).getText().toString());
        assertEquals("您还没有添加币种，是否去添加？", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
    }
}
