/*
 * Covers binding a mining machine by code. A scan goes through CaptureActivity, whose manual-entry
 * field and button are reached by their child positions, and the scanner's result is handed back
 * to AddMachineActivity. The backend then holds the device with status 0, and the machine list
 * shows it as pending review. A second test checks that an empty code and a code another user
 * already bound are both refused without closing the screen. The MiningTest helpers supply the
 * user, clicks, text reads and the machine list.
 */
package com.calderia.spupool.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calderia.spupool.R;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AddMachineActivityTest extends MiningTest {

    @Test
    public void bindsAScannedImeiThatTheListShowsAsPending() throws Exception {
        Backend.User user = miner("0", "0");
        AddMachineActivity activity = Robolectric.buildActivity(AddMachineActivity.class).setup().get();
        click(activity.findViewById(R.id.scan_iv));
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The scanner's content root has the text field at child 0, and its submit button is child
        // 1 of child 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(user.phone + "-s");
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        // Hands the scanner's result back against the original scan request, so the code lands in
        // the machine-code field.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals(user.phone + "-s", text(activity, R.id.machine_code_et));

        ((EditText) activity.findViewById(R.id.machine_name_et)).setText("一号机");
        click(activity.findViewById(R.id.confirm_tv));
        // A successful bind finishes the screen; the backend must then hold the device with status
        // 0.
        waitFor(activity::isFinishing);
        assertEquals(0, mining.deviceInfo(user.phone + "-s").get("status"));

        MyMiningActivity list = myMachines(1);
        RecyclerView recycler = list.findViewById(R.id.recyclerview_horizontal);
        assertEquals(list.getString(R.string.pending_trial), text(recycler.getChildAt(0), R.id.review_state_tv));
    }

    @Test
    public void refusesAnEmptyImeiAndTellsOfOneAlreadyBound() throws Exception {
        Backend.User user = miner("0", "0");
        // Binds the same code to another user first, so the later attempt hits the already-bound
        // case.
        mining.bind(newUser(), user.phone + "-d", "他人");
        AddMachineActivity activity = Robolectric.buildActivity(AddMachineActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.machine_name_et)).setText("二号机");
        click(activity.findViewById(R.id.confirm_tv));
        // With the code empty, the screen only toasts the enter-code message.
        assertEquals(activity.getString(R.string.input_mining_machine_code), toast());

        ((EditText) activity.findViewById(R.id.machine_code_et)).setText(user.phone + "-d");
        click(activity.findViewById(R.id.confirm_tv));
        // The backend's refusal comes back as a toast, and the screen stays open.
        waitFor(() -> toast().equals("该矿机已被绑定"));
        assertFalse(activity.isFinishing());
        assertNull(mining.deviceInfo(user.phone + "-x"));
    }
}
