/*
 * Robolectric tests for two activities. MyActiveActivity must show a total taken from a cached
 * home record. MyAllOrderActivity must show exactly one fragment for each selected tab, and still
 * only one after the activity is recreated.
 */
package com.brivotra.ui.activity;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.brivotra.ui.fragment.AllOrderFragment;
import com.brivotra.ui.fragment.WaitCommentFragment;
import com.brivotra.ui.fragment.WaitDeliveryFragment;
import com.brivotra.ui.fragment.WaitGoodsFragment;
import com.brivotra.ui.fragment.WaitPayFragment;
import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;
import com.calderia.spupool.bean.DataSupPublic;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.calderia.spupool.fragment.TradingHost.click;
import static org.junit.Assert.assertEquals;

public class MyActiveActivityTest extends AppTest {

    @Test
    public void showsTheCachedTotalAndSixRows() {
        signIn(newUser());
        // What the home tab caches from CHAT_FINDINDEX.
        DataSupPublic home = new DataSupPublic();
        // The screen shows liveness as the total; candy is present but not asserted.
        home.setJson("{\"status\":200,\"data\":{\"liveness\":\"37\",\"candy\":5}}");
        // The record is keyed by the signed-in user's id and the parent model label, so it is
        // saved after signIn supplies that id.
        home.setPersionId(com.calderia.spupool.utils.SharedPreferenceUtil.getUserId());
        home.setParentModel("首页统计");
        home.saveThrows();

        MyActiveActivity active = Robolectric.buildActivity(MyActiveActivity.class).setup().get();
        assertEquals("37", ((TextView) active.findViewById(R.id.tv_all_active)).getText().toString());
        // The expected adapter count of 9 is 2 header rows, plus 6 rows, plus 1 load tip.
        AutoLoadRecyclerView rcv = active.findViewById(R.id.rcv_pub);
        // refresh tip + total header, six rows, load tip
        assertEquals(9, rcv.getAdapter().getItemCount());
    }

    @Test
    public void allOrdersSwitchesItsFiveTabs() {
        ActivityController<MyAllOrderActivity> controller = Robolectric.buildActivity(MyAllOrderActivity.class).setup();
        MyAllOrderActivity orders = controller.get();
        int[] tabs = {R.id.rel_top_first, R.id.rel_top_second, R.id.rel_top_three, R.id.rel_top_four, R.id.rel_top_five};
        Class<?>[] shown = {AllOrderFragment.class, WaitPayFragment.class, WaitDeliveryFragment.class,
                WaitGoodsFragment.class, WaitCommentFragment.class};
        // Tabs are clicked from the last back to the first, so the loop ends with the first tab
        // selected, which matches what the recreate check expects.
        for (int i = 4; i >= 0; i--) {
            click(orders.findViewById(tabs[i]));
            String visible = "";
            // Names of visible fragments are joined, so two visible fragments, or none, give a
            // string that fails the equality.
            for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
                visible += fragment.isVisible() ? fragment.getClass().getSimpleName() : "";
            }
            assertEquals(shown[i].getSimpleName(), visible);
        }
        // recreated (as a language switch does): the restored tabs are reused, not added again
        String visible = "";
        // recreate() tears the activity down and builds a new instance from the saved state; a
        // duplicated AllOrderFragment would show its name twice.
        for (Fragment fragment : controller.recreate().get().getSupportFragmentManager().getFragments()) {
            visible += fragment.isVisible() ? fragment.getClass().getSimpleName() : "";
        }
        assertEquals(AllOrderFragment.class.getSimpleName(), visible);
    }
}
