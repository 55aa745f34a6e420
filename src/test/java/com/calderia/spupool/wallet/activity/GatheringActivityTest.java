/*
 * Tests the receive screen: it shows the signed-in user's phone, an SPU deposit address with its
 * QR image, and two copy buttons that put text on the clipboard. The screen is reached from the
 * coin page's receive button. receiveCode builds it directly from the same extras, so
 * TransferOperationActivityTest can get a code to feed back as a scanner result.
 */
package com.calderia.spupool.wallet.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.utils.Util;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class GatheringActivityTest extends WalletScreens {

    /** The receive code the signed-in user copies for an amount of coin. */
    static String receiveCode(String coin, String amount) {
        // The balance extra is "0", since only the copied code is used.
        Intent intent = new Intent().putExtra("TITLE_CONTENT", coin).putExtra("COIN_MUMBER", "0");
        GatheringActivity screen = Robolectric.buildActivity(GatheringActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.count_tv)).setText(amount);
        click(screen.findViewById(R.id.copy));
        // The code holds the phone of whoever is signed in, so callers sign in the receiver first.
        return Util.getPaste(screen);
    }

    @Test
    public void showsThePhoneTheAddressAsQrAndACopyableReceiveCode() throws Exception {
        Backend.User user = newUser();
        user.balances.put("SPU", new BigDecimal("3"));
        signIn(user);
        CoinRecordActivity page = coinPage(user, "SPU");
        click(page.findViewById(R.id.gathering_tv));
        GatheringActivity screen = Robolectric.buildActivity(GatheringActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();

        assertEquals(user.phone, ((TextView) screen.findViewById(R.id.account_tv)).getText().toString());
        final TextView address = screen.findViewById(R.id.coin_address_tv);
        // The address arrives asynchronously; the wait ends once the field shows text starting
        // with "S".
        waitFor(() -> address.getText().toString().startsWith("S"));
        assertNotNull(((ImageView) screen.findViewById(R.id.qr_code)).getDrawable());

        ((EditText) screen.findViewById(R.id.count_tv)).setText("2.5");
        click(screen.findViewById(R.id.copy));
        // The copied code is semicolon-separated key:value fields: the zone, the phone, the coin
        // type and the amount exactly as typed.
        assertEquals("SpgZone:86;Phone:" + user.phone + ";Type:SPU;Numbers:2.5", Util.getPaste(screen));
        click(screen.findViewById(R.id.copy_rl));
        // The second copy button copies just the phone.
        assertEquals(user.phone, Util.getPaste(screen));
    }

    @Test
    public void otherCoinsHaveNoDepositAddress() {
        signIn(newUser());
        Intent intent = new Intent().putExtra("TITLE_CONTENT", "SPG").putExtra("COIN_MUMBER", "0");
        GatheringActivity screen = Robolectric.buildActivity(GatheringActivity.class, intent).setup().get();
        // For SPG the address block is hidden with GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.address_rl).getVisibility());
    }
}
