package com.calderia.spupool.wallet.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;

import org.robolectric.Robolectric;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Wallet screens started as their callers start them, and the steps a user takes on them. */
public abstract class WalletScreens extends AppTest {

    /** The coin page as the wallet opens it for the signed-in user's coin. */
    static CoinRecordActivity coinPage(Backend.User user, String coin) {
        Intent intent = new Intent().putExtra("TITLE_CONTENT", coin)
                .putExtra("COIN_MUMBER", user.balance(coin).toPlainString())
                .putExtra("COIN_TOTAL_PRICE", "0").putExtra("IS_PASS", user.isPass);
        intent.setClassName("com.calderia.spupool", CoinRecordActivity.class.getName());
        return Robolectric.buildActivity(CoinRecordActivity.class, intent).setup().get();
    }

    /** The transfer screen, opened from the coin page's transfer button. */
    static TransferOperationActivity transferScreen(Backend.User user, String coin) {
        signIn(user);
        CoinRecordActivity page = coinPage(user, coin);
        click(page.findViewById(R.id.transfer_accounts_tv));
        Intent next = shadowOf(page).getNextStartedActivity();
        return Robolectric.buildActivity(TransferOperationActivity.class, next).setup().get();
    }

    /** Next, then in the safety dialog: ask for the SMS code, type it (or a given one) and the password, send. */
    static void confirm(TransferOperationActivity screen, Backend.User user, String password, String code) throws Exception {
        click(screen.findViewById(R.id.next_tv));
        Dialog dialog = latestDialog();
        backend.smsCodes.remove(user.phone + "#5");
        click(dialog.findViewById(R.id.get_code_tv));
        waitFor(() -> backend.smsCode(user.phone, "5") != null);
        ((EditText) dialog.findViewById(R.id.code_et)).setText(code != null ? code : backend.smsCode(user.phone, "5"));
        ((EditText) dialog.findViewById(R.id.password_et)).setText(password);
        click(dialog.findViewById(R.id.transfer_tv));
    }

    /** A transfer typed by country code + phone that goes through. */
    public static void transfer(Backend.User from, Backend.User to, String coin, String count) throws Exception {
        TransferOperationActivity screen = transferScreen(from, coin);
        ((EditText) screen.findViewById(R.id.phone_tv)).setText(to.phone);
        ((EditText) screen.findViewById(R.id.count_tv)).setText(count);
        confirm(screen, from, "123456", null);
        waitFor(screen::isFinishing);
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
