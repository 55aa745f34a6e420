/*
 * Hosts the index fragment in a plain AppCompatActivity and checks it against mining data set up
 * through MiningTest's mining helper. It covers the device counts, a paid speed, the network speed
 * ticker and the cloud-miner entry. That entry opens its screen only while the cloud miner is
 * open. The After hook turns the cloud miner back on, because the backend is static in AppTest and
 * shared by every test.
 */
package com.calderia.spupool.fragment;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.calderia.spupool.R;
import com.calderia.spupool.ui.CloudMiningMachineActivity;
import com.calderia.spupool.ui.MiningTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class IndexFragmentTest extends MiningTest {

    @After
    public void reopenCloud() {
        mining.setCloudOpen(true);
    }

    private AppCompatActivity host() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow makes the fragment's views exist as soon as host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new IndexFragment()).commitNow();
        return host;
    }

    @Test
    public void countsDevicesTicksTheSpeedAndOpensTheCloudMiner() throws Exception {
        Backend.User user = miner("0", "0");
        // Two devices are bound: A is left as bound, and B is reviewed and paid 12.5. The expected
        // result is one device online, one offline, 12.5 shown with four decimals and a total of
        // 2.
        mining.bind(user, user.phone + "-1", "A");
        mining.bind(user, user.phone + "-2", "B");
        mining.review(user.phone + "-2", true);
        mining.payMining(user.phone + "-2", "12.5");
        AppCompatActivity host = host();
        View root = host.findViewById(android.R.id.content);
        waitFor(() -> text(root, R.id.online_count_tv).equals("1"));
        assertEquals("1", text(root, R.id.outline_count_tv));
        assertEquals("12.5000", text(root, R.id.p_review_state_tv));
        assertEquals(host.getString(R.string.total, "2"), text(root, R.id.py_total_tv));
        // The speed keeps ticking, so the test only waits for some text.
        waitFor(() -> !text(root, R.id.net_speed_tv).isEmpty());

        // The label shows the no_open string here as well; the difference from the closed case is
        // that the click starts the cloud-miner screen.
        waitFor(() -> text(root, R.id.cloud_state_tv).equals(host.getString(R.string.no_open)));
        click(root.findViewById(R.id.linear_cloud));
        assertEquals(CloudMiningMachineActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClosedCloudMinerSaysSoAndStaysShut() throws Exception {
        miner("0", "0");
        mining.setCloudOpen(false);
        AppCompatActivity host = host();
        View root = host.findViewById(android.R.id.content);
        // The test also waits for the label to be visible, since it can stay hidden until the
        // reply arrives.
        waitFor(() -> root.findViewById(R.id.cloud_state_tv).getVisibility() == View.VISIBLE
                && text(root, R.id.cloud_state_tv).equals(host.getString(R.string.no_open)));
        click(root.findViewById(R.id.linear_cloud));
        // While the cloud miner is closed, the click starts no screen.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
