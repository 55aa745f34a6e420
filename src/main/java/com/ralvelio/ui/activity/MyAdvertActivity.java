/*
 * Hosts two fragments in R.id.content, CurrentEntrustFragment as tab 0 and HistoryEntrustFragment
 * as tab 1, and switches between them by hiding and showing them rather than replacing them. Each
 * tab's fragment is created on first selection and tagged "tab0" or "tab1". init looks up those
 * tags first so that fragments the FragmentManager restored are reused. setTabSelection greys both
 * labels, hides every existing fragment, then shows or adds the chosen one in the same
 * transaction.
 */
package com.ralvelio.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvelio.ui.fragment.CurrentEntrustFragment;
import com.ralvelio.ui.fragment.HistoryEntrustFragment;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;

public class MyAdvertActivity extends BaseActivity {

    @BindView(R.id.myevent_top_wait)
    TextView tv_tab_mytask;
    @BindView(R.id.myevent_top_goon)
    TextView tv_tab_task;
    @BindView(R.id.rel_top_three)
    RelativeLayout rel_top_three;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    private FragmentManager fragmentManager;
    /**
     * A new transaction is begun on each tab switch, because a FragmentTransaction can be
     * committed only once.
     */
    private FragmentTransaction fragmentTransaction;
    private Fragment firstFragment;
    private Fragment secondFragment;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_advert;
    }

    @Override
    protected void init() {
        topbar_title.setText("我的广告");
        top_bar_next.setVisibility(View.GONE);
        rel_top_three.setVisibility(View.GONE);
        tv_tab_task.setText("当前委托");
        tv_tab_mytask.setText("历史委托");
        fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager restores the fragments it had
        // added. Without this lookup the fields would be null and a second copy of each tab would
        // be added on top.
        firstFragment = fragmentManager.findFragmentByTag("tab0");
        secondFragment = fragmentManager.findFragmentByTag("tab1");
        setTabSelection(0);
    }

    @OnClick({R.id.rel_top_first, R.id.rel_top_second, R.id.top_back_bg, R.id.rel_top_three})
    public void onClick(View v) {
        switch (v.getId()) {
            // rel_top_first opens index 1 and rel_top_second opens index 0. rel_top_three has no
            // case, so clicking it does nothing.
            case R.id.rel_top_first:
                setTabSelection(1);
                break;
            case R.id.rel_top_second:
                setTabSelection(0);
                break;
            case R.id.top_back_bg:
                finish();
                break;
        }
    }

    /**
     * Any index other than 0 or 1 still greys both labels. Its transaction is never committed, so
     * no fragment is hidden or shown.
     */
    public void setTabSelection(int index) {
        clearSelection();
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (index) {
            case 0:
                // tv_tab_task is labelled "当前委托" in init and belongs to tab 0. tv_tab_mytask
                // belongs to tab 1.
                tv_tab_task.setTextColor(getResources().getColor(R.color.color_6548F5));
                if (firstFragment == null) {
                    firstFragment = new CurrentEntrustFragment();
                    // The tag must match the one searched in init, or a restored fragment would
                    // not be found again.
                    fragmentTransaction.add(R.id.content, firstFragment, "tab0").commit();
                } else {
                    fragmentTransaction.show(firstFragment).commit();
                }
                break;
            case 1:
                tv_tab_mytask.setTextColor(getResources().getColor(R.color.color_6548F5));
                if (secondFragment == null) {
                    secondFragment = new HistoryEntrustFragment();
                    fragmentTransaction.add(R.id.content, secondFragment, "tab1").commit();
                } else {
                    fragmentTransaction.show(secondFragment).commit();
                }
                break;
        }
    }

    /**
     * Only fragments that already exist are hidden, so after commit the chosen tab is the only
     * visible one.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (firstFragment != null) {
            transaction.hide(firstFragment);
        }
        if (secondFragment != null) {
            transaction.hide(secondFragment);
        }
    }

    private void clearSelection() {
        tv_tab_task.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        tv_tab_mytask.setTextColor(getResources().getColor(R.color.color_b6b6b6));
    }
}
