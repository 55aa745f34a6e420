/*
 * Checks the trading tab's three-way switch inside TradingHost. After each top-bar click it reads
 * which child fragment is visible. It also checks the label colors: the first label in
 * color_6548F5 at start, and the history label in color_b6b6b6 at the end.
 */
package com.calderia.spupool.fragment;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.ralvelio.ui.fragment.BusinessFragment;
import com.ralvelio.ui.fragment.MerchantsFragment;
import com.ralvelio.ui.fragment.OtcFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.calderia.spupool.fragment.TradingHost.click;
import static org.junit.Assert.assertEquals;

public class TradingFragmentTest extends AppTest {

    private static String shown(TradingHost host) {
        StringBuilder sb = new StringBuilder();
        // TradingFragment is the only fragment the host adds, so it is at index 0.
        Fragment trading = host.getSupportFragmentManager().getFragments().get(0);
        // The names of all visible child fragments are joined, so if two were visible at once the
        // comparison with a single name would fail.
        for (Fragment fragment : trading.getChildFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                sb.append(fragment.getClass().getSimpleName());
            }
        }
        return sb.toString();
    }

    @Test
    public void switchesOtcShopAndMerchants() {
        TradingHost host = Robolectric.buildActivity(TradingHost.class).setup().get();
        TextView otc = host.findViewById(R.id.myevent_top_goon);
        assertEquals("发现", otc.getText().toString());
        assertEquals(host.getResources().getColor(R.color.color_6548F5), otc.getCurrentTextColor());
        assertEquals(OtcFragment.class.getSimpleName(), shown(host));

        // Three clicks in turn: first shows Business, three shows Merchants, and second returns to
        // Otc, which checks switching back from a later tab.
        click(host.findViewById(R.id.rel_top_first));
        assertEquals(BusinessFragment.class.getSimpleName(), shown(host));
        click(host.findViewById(R.id.rel_top_three));
        assertEquals(MerchantsFragment.class.getSimpleName(), shown(host));
        click(host.findViewById(R.id.rel_top_second));
        assertEquals(OtcFragment.class.getSimpleName(), shown(host));
        // After the switch back, the history label has color_b6b6b6.
        assertEquals(host.getResources().getColor(R.color.color_b6b6b6),
                ((TextView) host.findViewById(R.id.myevent_top_history)).getCurrentTextColor());
    }
}
