/*
 * Drives the transfer screen as a user would, opening it from the coin page through WalletScreens.
 * It covers internal transfers by phone, picking a recipient from recent partners, taking
 * recipient and amount from a scanned receive code, and external transfers to an address. Each
 * refusal is checked by its toast and by balances that stay the same. Balances are read straight
 * from the backend's user objects.
 */
package com.calderia.spupool.wallet.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class TransferOperationActivityTest extends WalletScreens {

    /**
     * The balance is built from a string, so its scale matches the plain literals the assertions
     * compare against.
     */
    private static Backend.User withSpu(String amount) {
        Backend.User user = newUser();
        user.balances.put("SPU", new BigDecimal(amount));
        return user;
    }

    @Test
    public void internalTransferMovesTheBalanceAndShowsOnBothRecordLists() throws Exception {
        Backend.User a = withSpu("100");
        Backend.User b = newUser();
        transfer(a, b, "SPU", "30");
        assertEquals("转账成功", toast());
        // 100 - 30 = 70 stays with a and 30 goes to b. assertEquals uses BigDecimal.equals, so the
        // scale must match as well as the value.
        assertEquals(new BigDecimal("70"), a.balance("SPU"));
        assertEquals(new BigDecimal("30"), b.balance("SPU"));

        // Each party signs in and opens its own SPU page. The one record, at row 1 after the
        // leading row, reads as spending for the sender and income for the receiver.
        for (Backend.User user : new Backend.User[]{a, b}) {
            signIn(user);
            CoinRecordActivity page = coinPage(user, "SPU");
            final ListView list = page.findViewById(R.id.listview);
            waitFor(() -> list.getAdapter().getCount() == 2);
            TextView state = list.getAdapter().getView(1, null, list).findViewById(R.id.state_tv);
            assertEquals(user == a ? "支出" : "收入", state.getText().toString());
        }
    }

    @Test
    public void refusesWrongPasswordWrongCodeAndTooMuch() throws Exception {
        Backend.User a = withSpu("10");
        Backend.User b = newUser();
        TransferOperationActivity screen = transferScreen(a, "SPU");
        ((EditText) screen.findViewById(R.id.phone_tv)).setText(b.phone);
        ((EditText) screen.findViewById(R.id.count_tv)).setText("11");
        // 11 is more than the balance of 10, so the screen refuses it with a toast before any
        // dialog opens.
        click(screen.findViewById(R.id.next_tv));
        assertEquals("超出可用数量", toast());

        ((EditText) screen.findViewById(R.id.count_tv)).setText("5");
        // With a null code, confirm types the real SMS code, so only the password "654321" is
        // wrong. "123456" is the password that succeeds in the other tests.
        confirm(screen, a, "654321", null);
        waitFor(() -> "交易密码错误".equals(toast()));
        // The next confirm clicks next again and works on the newly shown dialog.
        latestDialog().dismiss();
        // The password is correct this time, but the code "0000" is wrong.
        confirm(screen, a, "123456", "0000");
        waitFor(() -> "验证码错误".equals(toast()));
        // Both refusals leave the screen open and neither balance moves.
        assertFalse(screen.isFinishing());
        assertEquals(new BigDecimal("10"), a.balance("SPU"));
        assertEquals(BigDecimal.ZERO, b.balance("SPU"));
    }

    @Test
    public void aNotVerifiedAccountCannotOpenTheTransfer() throws Exception {
        Backend.User a = withSpu("10");
        // coinPage passes isPass to the page as IS_PASS. With 0, the transfer button starts
        // nothing and shows a dialog instead.
        a.isPass = 0;
        signIn(a);
        CoinRecordActivity page = coinPage(a, "SPU");
        click(page.findViewById(R.id.transfer_accounts_tv));
        assertNull(shadowOf(page).getNextStartedActivity());
        Dialog dialog = latestDialog();
        assertEquals("实名认证审核中，请耐心等待", ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
    }

    @Test
    public void picksARecentPartner() throws Exception {
        Backend.User a = withSpu("100");
        Backend.User b = newUser();
        b.idcardName = "李四";
        // One earlier transfer makes b a recent partner, listed once in the picker.
        transfer(a, b, "SPU", "1");

        TransferOperationActivity screen = transferScreen(a, "SPU");
        click(screen.findViewById(R.id.record_ll));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        UserRecordActivity record = Robolectric.buildActivity(UserRecordActivity.class, pick).setup().get();
        final ListView list = record.findViewById(R.id.country_lv_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The single entry is filed under the letter L.
        assertEquals("L", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.country_catalog)).getText().toString());
        shadowOf(list).performItemClick(0);
        // The two activities were built separately, so the picker's result intent is delivered
        // with receiveResult; this fills in b as the recipient.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(record).getResultIntent());

        ((EditText) screen.findViewById(R.id.count_tv)).setText("2");
        confirm(screen, a, "123456", null);
        waitFor(screen::isFinishing);
        // b had 1 from the earlier transfer, plus 2 now, giving 3.
        assertEquals(new BigDecimal("3"), b.balance("SPU"));
    }

    @Test
    public void takesTheReceiveCodeFromTheScanner() throws Exception {
        Backend.User a = withSpu("100");
        Backend.User b = newUser();
        signIn(b);
        // b signs in only to produce a receive code for 7.5 SPU holding b's phone; transferScreen
        // then signs a in.
        String code = GatheringActivityTest.receiveCode("SPU", "7.5");

        TransferOperationActivity screen = transferScreen(a, "SPU");
        // With the camera and storage permissions granted, the scan button starts CaptureActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen.findViewById(R.id.right_ll));
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // With the coin swapped to SPG, the scanned code disagrees with this SPU screen and is
        // refused with a toast.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", code.replace("SPU", "SPG")));
        assertEquals("币种类型不一致", toast());
        // The genuine code fills in b's phone and the amount 7.5, exactly as it appears in the
        // code.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", code));
        assertEquals(b.phone, ((EditText) screen.findViewById(R.id.phone_tv)).getText().toString());
        assertEquals("7.5", ((EditText) screen.findViewById(R.id.count_tv)).getText().toString());
        confirm(screen, a, "123456", null);
        waitFor(screen::isFinishing);
        assertEquals(new BigDecimal("7.5"), b.balance("SPU"));
    }

    @Test
    public void externalTransferSendsSpuToAnAddress() throws Exception {
        Backend.User a = withSpu("20");
        TransferOperationActivity screen = transferScreen(a, "SPU");
        // Switches the screen to sending to an address typed in out_address_tv.
        click(screen.findViewById(R.id.external_transfer_tv));
        ((EditText) screen.findViewById(R.id.out_address_tv)).setText("x123456789");
        ((EditText) screen.findViewById(R.id.count_tv)).setText("4");
        click(screen.findViewById(R.id.next_tv));
        // "x123456789" is refused with a toast; the address typed next, starting with S, is
        // accepted.
        assertEquals("地址格式错误", toast());

        ((EditText) screen.findViewById(R.id.out_address_tv)).setText("S0123456789abcdef");
        confirm(screen, a, "000000", null);
        waitFor(() -> "交易密码错误".equals(toast()));
        latestDialog().dismiss();
        confirm(screen, a, "123456", null);
        waitFor(screen::isFinishing);
        // 20 - 4 = 16: only the amount is taken from the balance.
        assertEquals(new BigDecimal("16"), a.balance("SPU"));
    }

    @Test
    public void externalTransferChecksTheAmountOfAnyCoin() throws Exception {
        Backend.User a = newUser();
        a.balances.put("ETH", new BigDecimal("10"));
        TransferOperationActivity screen = transferScreen(a, "ETH");
        click(screen.findViewById(R.id.external_transfer_tv));
        ((EditText) screen.findViewById(R.id.count_tv)).setText("11");
        click(screen.findViewById(R.id.next_tv));
        // The 11 > 10 check also applies to ETH in external mode, not only to SPU.
        assertEquals("超出可用数量", toast());
    }
}
