/*
 * Robolectric tests that walk the shop screens reached from TradingHost. Each test builds and sets
 * up the host and follows a click by taking the started Intent from the activity's shadow. It then
 * builds the target activity from that Intent, so its extras arrive as in a real start. The first
 * test covers the goods grid, goods detail, the spec chooser and the parameter popup. The second
 * covers the category page, the cart, and the cancel reasons in order detail.
 */
package com.ralvelio.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.fragment.TradingHost;
import com.calderia.spupool.view.taglayout.FlowTagLayout;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.ralvelio.ui.activity.GoodsClassActivity;
import com.ralvelio.ui.activity.GoodsDetailActivity;
import com.ralvelio.ui.activity.OrderDetailActivity;
import com.ralvelio.ui.activity.ShopCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.calderia.spupool.fragment.TradingHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BusinessFragmentTest extends AppTest {

    /**
     * Each call gives a fresh, fully set-up TradingHost after a click on rel_top_first, so the
     * tests do not share activity state.
     */
    private static TradingHost shop() {
        TradingHost host = Robolectric.buildActivity(TradingHost.class).setup().get();
        click(host.findViewById(R.id.rel_top_first));
        return host;
    }

    @Test
    public void goodsDetailShowsItsImagesAndOpensSpecAndParameterPopups() {
        TradingHost host = shop();
        GridView grid = host.findViewById(R.id.gridview);
        assertEquals(4, grid.getAdapter().getCount());
        // Passing a null view still runs the grid's item listener. For position 2 the test expects
        // the id extra "2".
        grid.performItemClick(null, 2, 0);
        // getNextStartedActivity removes the Intent it returns, so each call yields the next
        // activity started, in order.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("id"));

        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        ListView images = detail.findViewById(R.id.listview_detail);
        assertEquals(23, images.getAdapter().getCount());

        click(detail.findViewById(R.id.rel_choose));
        Dialog choose = latestDialog();
        FlowTagLayout picked = choose.findViewById(R.id.flowtag_choose);
        assertEquals("灰色", picked.getAdapter().getItem(0));
        ListView rows = choose.findViewById(R.id.choose_listview);
        // getView(0, null, rows) inflates a new row that is not the one on screen. The assertions
        // below pass only if a tag click in that detached row selects the tag and updates the
        // picked layout of the dialog.
        FlowTagLayout colours = rows.getAdapter().getView(0, null, rows).findViewById(R.id.flowtag);
        click(colours.getChildAt(1));
        assertTrue(colours.getChildAt(1).isSelected());
        // After the second colour tag is chosen, picked holds two items and the new colour comes
        // first.
        assertEquals("黑色", picked.getAdapter().getItem(0));
        assertEquals(2, picked.getAdapter().getCount());

        click(detail.findViewById(R.id.rel_parameter));
        // The dialog is fetched again after the click, so this is the parameter dialog opened by
        // rel_parameter, not the chooser.
        ListView parameters = latestDialog().findViewById(R.id.listview);
        assertEquals(4, parameters.getAdapter().getCount());
    }

    @Test
    public void cartOpensOrderDetailWithCancelReasonsAndCategoriesOpen() {
        TradingHost host = shop();
        click(host.findViewById(R.id.img_class));
        // The Intents from img_class and img_car are taken in the order of the clicks, because
        // each getNextStartedActivity call consumes one.
        Intent classes = shadowOf(host).getNextStartedActivity();
        GoodsClassActivity goodsClass = Robolectric.buildActivity(GoodsClassActivity.class, classes).setup().get();
        assertEquals("分类", ((TextView) goodsClass.findViewById(R.id.topbar_title)).getText().toString());

        click(host.findViewById(R.id.img_car));
        Intent cart = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopCarActivity.class.getName(), cart.getComponent().getClassName());
        ShopCarActivity car = Robolectric.buildActivity(ShopCarActivity.class, cart).setup().get();
        AutoLoadRecyclerView rcv = car.findViewById(R.id.rcv_pub);
        // findViewHolderForAdapterPosition gives null when the second row is not laid out, so this
        // line needs the rows bound by setup().
        rcv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent order = shadowOf(car).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, order).setup().get();
        click(detail.findViewById(R.id.pay_esc));
        ListView reasons = latestDialog().findViewById(R.id.listview);
        assertEquals(4, reasons.getAdapter().getCount());
    }
}
