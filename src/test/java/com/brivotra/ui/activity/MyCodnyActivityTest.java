/*
 * Drives the candy balance screen and the transfer screen it opens against the test backend, with
 * a signed-in user who holds 100 CANDY before each test. transferScreen waits for the balance to
 * load, clicks the header's transfer entry and builds the started activity from the recorded
 * intent. transfer types an amount and taps next, and fills the pay dialog only when it is given a
 * password. The tests check both screens' texts, the toasts and the backend balance, once after an
 * accepted transfer and once after refused ones.
 */
package com.brivotra.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.fragment.TradingHost;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import backend.Backend;

import static com.calderia.spupool.fragment.TradingHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyCodnyActivityTest extends AppTest {

    private Backend.User user;

    @Before
    public void signInWithCandy() {
        user = newUser();
        // The 100 is the balance that transferScreen waits to see as "100.0", and the limit the
        // over-balance case is measured against.
        user.balances.put("CANDY", new BigDecimal("100"));
        signIn(user);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    /** Opens the transfer screen as the candy screen's header does. */
    private OutCandyActivity transferScreen(MyCodnyActivity candy) throws Exception {
        // The balance text shows that the screen's request has been answered, so the header is
        // clicked only after that.
        waitFor(() -> "100.0".equals(text(candy, R.id.tv_condynum)));
        click(candy.findViewById(R.id.tv_head_out));
        Intent next = shadowOf(candy).getNextStartedActivity();
        // Robolectric only records the started intent, so the transfer screen is built from it
        // here.
        return Robolectric.buildActivity(OutCandyActivity.class, next).setup().get();
    }

    private static void transfer(OutCandyActivity out, String amount, String password) {
        ((EditText) out.findViewById(R.id.edit_condy_num)).setText(amount);
        click(out.findViewById(R.id.next_tv));
        // A null password is used for amounts the screen refuses before any dialog opens, so no
        // dialog is looked up then.
        if (password != null) {
            // latestDialog passes over loading dialogs, so this is the pay-password dialog.
            Dialog pay = latestDialog();
            ((EditText) pay.findViewById(R.id.edit_pay_password)).setText(password);
            click(pay.findViewById(R.id.tv_pay_ok));
        }
    }

    @Test
    public void transferOutLowersTheBalanceOnBothScreens() throws Exception {
        MyCodnyActivity candy = Robolectric.buildActivity(MyCodnyActivity.class).setup().get();
        OutCandyActivity out = transferScreen(candy);
        assertEquals("≈ 50.0 CNY", text(candy, R.id.tv_total_rmb));
        assertEquals("可用：100.0糖果", text(out, R.id.tv_condy_nums));

        // Moving 40 out of 100 leaves 60, which the transfer screen, the backend and the candy
        // screen must each show, and the candy screen's list gets a -40.0 row.
        transfer(out, "40", "123456");
        waitFor(() -> "可用：60.0糖果".equals(text(out, R.id.tv_condy_nums)));
        assertEquals("划转成功！", toast());
        assertEquals(0, new BigDecimal("60").compareTo(user.balance("CANDY")));
        waitFor(() -> "60.0".equals(text(candy, R.id.tv_condynum)));
        // The row's view is absent until the list has a row, so the test waits for it before
        // reading its text.
        waitFor(() -> candy.findViewById(R.id.tv_candy_num) != null);
        assertEquals("-40.0", text(candy, R.id.tv_candy_num));
    }

    @Test
    public void refusesUnder33OverTheBalanceAndAWrongPassword() throws Exception {
        OutCandyActivity out = transferScreen(Robolectric.buildActivity(MyCodnyActivity.class).setup().get());
        // A lone dot carries no amount, 32.5 is below the 33 minimum and 100.5 is over the 100
        // balance; none of the three may open the pay dialog.
        transfer(out, ".", null);
        assertEquals("请输入要划转糖果数量", toast());
        transfer(out, "32.5", null);
        assertEquals("划转数量不得低于33个糖果", toast());
        transfer(out, "100.5", null);
        assertEquals("您的可划转糖果数量不足", toast());
        assertNull(latestDialog());

        // newUser sets the trade password to 123456, so 654321 is refused and the balance must
        // stay 100 on both the backend and the screen.
        transfer(out, "100", "654321");
        waitFor(() -> "交易密码错误".equals(toast()));
        assertEquals(0, new BigDecimal("100").compareTo(user.balance("CANDY")));
        assertEquals("可用：100.0糖果", text(out, R.id.tv_condy_nums));
    }
}
