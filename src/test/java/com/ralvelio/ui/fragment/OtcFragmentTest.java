/*
 * Robolectric tests for the OTC part of TradingHost: the buy and sell tabs of the ad list, the buy
 * flow through the order form, and the screens opened from the popup menu. A click that starts an
 * activity is followed by reading the Intent from the shadow and building that activity from it.
 * menu() opens the popup and clicks one of its items. shown() reports which fragment of
 * MyAdvertActivity is visible.
 */
package com.ralvelio.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.fragment.TradingHost;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.ralvelio.ui.activity.BuyOrderWaitActivity;
import com.ralvelio.ui.activity.BuySellActivity;
import com.ralvelio.ui.activity.BuySellDetailActivity;
import com.ralvelio.ui.activity.MyAdvertActivity;
import com.ralvelio.ui.activity.MyOrderActivity;
import com.ralvelio.ui.activity.ReleaseAdvertActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.calderia.spupool.fragment.TradingHost.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OtcFragmentTest extends AppTest {

    private static Intent menu(TradingHost host, int item) {
        click(host.findViewById(R.id.img_otc_pop));
        // The popup is taken from the application's shadow as the latest one shown. The item is
        // then looked up inside its content view, not in the activity's layout.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
        // This returns the Intent started by the menu item and removes it from the shadow's queue,
        // so repeated menu() calls each get their own Intent.
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * This returns the simple name of the first visible fragment in the manager's list order.
     */
    private static String shown(MyAdvertActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getClass().getSimpleName();
            }
        }
        // With no visible fragment the result is "", so the assertions in the test fail with an
        // empty name rather than with null.
        return "";
    }

    @Test
    public void adRowsOpenBuyOrSellAndTheWaitingScreen() {
        TradingHost host = Robolectric.buildActivity(TradingHost.class).setup().get();
        AutoLoadRecyclerView rcv = host.findViewById(R.id.rcv_pub);
        click(host.findViewById(R.id.tv_otc_top_sell));
        // findViewById on the RecyclerView returns the first matching view among the bound rows,
        // so only the first row's action text is checked.
        TextView action = rcv.findViewById(R.id.tv_okc_action);
        assertEquals("卖出", action.getText().toString());
        click(host.findViewById(R.id.tv_otc_top_buy));
        // The tab is switched back to buy before the row action is clicked, so the started Intent
        // is expected to carry the buy title.
        click(rcv.findViewById(R.id.tv_okc_action));
        Intent buy = shadowOf(host).getNextStartedActivity();
        assertEquals("买入", buy.getStringExtra("title"));

        BuySellActivity form = Robolectric.buildActivity(BuySellActivity.class, buy).setup().get();
        assertEquals("最大可买：1000", ((TextView) form.findViewById(R.id.tv_max)).getText().toString());
        click(form.findViewById(R.id.tv_create_order));
        Intent detail = shadowOf(form).getNextStartedActivity();
        BuySellDetailActivity buyDetail = Robolectric.buildActivity(BuySellDetailActivity.class, detail).setup().get();
        click(buyDetail.findViewById(R.id.tv_ok));
        assertEquals(BuyOrderWaitActivity.class.getName(), shadowOf(buyDetail).getNextStartedActivity().getComponent().getClassName());

        // The sell detail is built from a hand-made Intent that carries only the title extra, not
        // through the UI flow. This shows the screen takes its mode from that extra.
        BuySellDetailActivity sellDetail = Robolectric.buildActivity(BuySellDetailActivity.class,
                new Intent(host, BuySellDetailActivity.class).putExtra("title", "卖出")).setup().get();
        assertEquals(View.GONE, sellDetail.findViewById(R.id.tv_ok).getVisibility());
        assertEquals("等待对方打款", ((TextView) sellDetail.findViewById(R.id.tv_esc)).getText().toString());
    }

    @Test
    public void menuOpensMyOrdersMyAdsAndPostAd() {
        TradingHost host = Robolectric.buildActivity(TradingHost.class).setup().get();
        // This is the colour the test expects on the selected tab text.
        int selected = host.getResources().getColor(R.color.color_6548F5);

        // Each menu() call opens the popup again from the same host.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, menu(host, R.id.tv_my_order)).setup().get();
        click(orders.findViewById(R.id.tv_otc_top_sell));
        assertEquals(selected, ((TextView) orders.findViewById(R.id.tv_otc_top_sell)).getCurrentTextColor());

        MyAdvertActivity ads = Robolectric.buildActivity(MyAdvertActivity.class, menu(host, R.id.my_advertising)).setup().get();
        // CurrentEntrustFragment must be visible right after setup. A click on rel_top_first
        // switches the visible fragment to HistoryEntrustFragment.
        assertEquals(CurrentEntrustFragment.class.getSimpleName(), shown(ads));
        click(ads.findViewById(R.id.rel_top_first));
        assertEquals(HistoryEntrustFragment.class.getSimpleName(), shown(ads));

        Intent post = menu(host, R.id.release_advertising);
        ReleaseAdvertActivity release = Robolectric.buildActivity(ReleaseAdvertActivity.class, post).setup().get();
        click(release.findViewById(R.id.tv_release));
        // The toast is expected to use a custom view that contains tv_toast. If it had no custom
        // view, getView() would give null and the test would throw.
        assertEquals("开发中", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
    }
}
