package com.calderia.spupool.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;

import org.robolectric.Robolectric;

import java.math.BigDecimal;

import backend.Backend;
import backend.MiningRoutes;

import static org.robolectric.Shadows.shadowOf;

/** Base of the mining tests: the stand-in's mining state and the dialogs and toasts the screens show. */
public abstract class MiningTest extends AppTest {

    protected static final MiningRoutes mining = MiningRoutes.of(backend);

    /** A signed-in user holding the given SPU and SPG. */
    protected static Backend.User miner(String spu, String spg) {
        Backend.User user = newUser();
        user.balances.put("SPU", new BigDecimal(spu));
        user.balances.put("SPG", new BigDecimal(spg));
        signIn(user);
        return user;
    }

    /** The signed-in user's list of machines once it shows count rows. */
    protected static MyMiningActivity myMachines(int count) throws Exception {
        MyMiningActivity list = Robolectric.buildActivity(MyMiningActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerview_horizontal);
        waitFor(() -> recycler.getAdapter().getItemCount() == count && recycler.getChildCount() == count);
        return list;
    }

    /** The details of the user's only (approved) machine, opened from its list as the app does. */
    protected static MiningMachineDetailsActivity details(String imei) throws Exception {
        MyMiningActivity list = myMachines(1);
        click(((RecyclerView) list.findViewById(R.id.recyclerview_horizontal)).getChildAt(0));
        Intent intent = shadowOf(list).getNextStartedActivity();
        MiningMachineDetailsActivity details = Robolectric.buildActivity(MiningMachineDetailsActivity.class, intent).setup().get();
        waitFor(() -> text(details, R.id.imei_tv).equals(imei));
        return details;
    }

    /** Clicks and lets ButterKnife's click guard (a post to the main looper) open again. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A text of the latest dialog, "" while it has no such view. */
    protected static String dialogText(int id) {
        View view = latestDialog().findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** In the open code-and-password dialog: asks for the code of smsType, then submits it (or wrongCode) with password. */
    protected static void submitCode(Backend.User user, String smsType, String wrongCode, String password) throws Exception {
        Dialog dialog = latestDialog();
        backend.smsCodes.remove(user.phone + "#" + smsType);
        click(dialog.findViewById(R.id.get_code_tv));
        waitFor(() -> backend.smsCode(user.phone, smsType) != null);
        String code = wrongCode != null ? wrongCode : backend.smsCode(user.phone, smsType);
        ((TextView) dialog.findViewById(R.id.code_et)).setText(code);
        ((TextView) dialog.findViewById(R.id.password_et)).setText(password);
        click(dialog.findViewById(R.id.transfer_tv));
    }
}
