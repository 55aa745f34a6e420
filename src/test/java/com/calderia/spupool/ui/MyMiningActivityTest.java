/*
 * Binds three machines for one user, approves the first, rejects the third and leaves the second
 * pending. It then checks the count header, that tapping the pending or rejected row only shows a
 * toast and starts nothing, and that the approved row opens the details screen carrying its
 * BindDevicesBean.
 */
package com.calderia.spupool.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.BindDevicesBean;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyMiningActivityTest extends MiningTest {

    @Test
    public void opensAnApprovedMachineAndOnlyToastsOthers() throws Exception {
        Backend.User user = miner("0", "0");
        for (String n : new String[]{"1", "2", "3"}) {
            mining.bind(user, user.phone + "-" + n, "机" + n);
        }
        // Machine 2 is never reviewed, so it stays pending and its tap gives the apply_binding
        // toast.
        mining.review(user.phone + "-1", true);
        mining.review(user.phone + "-3", false);
        MyMiningActivity list = myMachines(3);
        RecyclerView recycler = list.findViewById(R.id.recyclerview_horizontal);
        assertEquals(list.getString(R.string.list_number, "3"), text(list, R.id.mining_num_tv));

        click(recycler.getChildAt(1));
        assertEquals(list.getString(R.string.apply_binding), toast());
        click(recycler.getChildAt(2));
        assertEquals(list.getString(R.string.binding_fail), toast());
        // Neither of the two taps above started a screen.
        assertNull(shadowOf(list).getNextStartedActivity());

        click(recycler.getChildAt(0));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MiningMachineDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen receives the machine as the serializable "bindDevice" extra,
        // identified here by its imei.
        assertEquals(user.phone + "-1", ((BindDevicesBean) next.getSerializableExtra("bindDevice")).getImei());
    }
}
