/*
 * Hosts three child fragments as tabs (OtcFragment, BusinessFragment and MerchantsFragment) in the
 * container R.id.content, with three header labels whose color marks the selected tab. init reuses
 * any children already attached under the tags "otc", "business" and "merchants", then opens tab
 * 0. Each selection greys all labels and hides every existing child. It then shows the chosen
 * child, or adds it on first use, and commits everything in one transaction.
 */
package com.calderia.spupool.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvelio.ui.fragment.BusinessFragment;
import com.ralvelio.ui.fragment.MerchantsFragment;
import com.ralvelio.ui.fragment.OtcFragment;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;

public class TradingFragment extends BaseFragment {


    @BindView(R.id.myevent_top_wait)
    TextView tv_tab_mytask;
    @BindView(R.id.myevent_top_goon)
    TextView tv_tab_task;
    @BindView(R.id.myevent_top_history)
    TextView tv_tab_histask;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment  firstFragment,secondFragment,threeFragment;

    @Override
    protected int setLayout() {
        return R.layout.trading_fragment;
    }

    @Override
    protected void init()
    {
        tv_tab_task.setText("发现");
        tv_tab_mytask.setText("商圈");
        tv_tab_histask.setText("精选商家");
        // Children go through this fragment's child FragmentManager into the container R.id.content.
        fragmentManager = getChildFragmentManager();
        // Looking up by tag picks up children restored by the FragmentManager after recreation, so
        // they are shown again rather than added a second time over the old ones.
        firstFragment = fragmentManager.findFragmentByTag("otc");
        secondFragment = fragmentManager.findFragmentByTag("business");
        threeFragment = fragmentManager.findFragmentByTag("merchants");
        // Tab 0 is OtcFragment, whose label is tv_tab_task ("发现").
        setTabSelection(0);
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @OnClick({R.id.rel_top_first,R.id.rel_top_second,R.id.rel_top_three})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // Buttons and indexes are not in the same order: rel_top_first picks index 1,
            // rel_top_second picks 0 and rel_top_three picks 2.
            case R.id.rel_top_first:
                //商圈
                setTabSelection(1);
                break;

            case R.id.rel_top_second:
                //发现
                setTabSelection(0);
                break;

            case R.id.rel_top_three:
                //精选商家
                setTabSelection(2);
                break;
        }
    }

    /**
     * Each call builds a new transaction. An index outside 0 to 2 matches no case, so that
     * transaction is never committed and only the label colors change.
     */
    public void setTabSelection(int index)
    {
        clearSelection();
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (index) {

            case 0:
                tv_tab_task.setTextColor(getResources().getColor(R.color.color_6548F5));
                // A child is created only the first time its tab is picked; the tag given to add
                // is what init searches for after recreation.
                if (firstFragment == null) {
                    firstFragment = new OtcFragment();// 没找到新建一个并且需要添加下Transaction，否则不能正确显示
                    fragmentTransaction.add(R.id.content, firstFragment, "otc").commit();
                }else {
                    fragmentTransaction.show(firstFragment).commit();
                }
                break;
            case 1:
                tv_tab_mytask.setTextColor(getResources().getColor(R.color.color_6548F5));
                if (secondFragment == null) {
                    secondFragment = new BusinessFragment();// 没找到新建一个并且需要添加下Transaction，否则不能正确显示
                    fragmentTransaction.add(R.id.content, secondFragment, "business").commit();
                }else {
                    fragmentTransaction.show(secondFragment).commit();
                }
                break;
            case 2:
                tv_tab_histask.setTextColor(getResources().getColor(R.color.color_6548F5));
                if (threeFragment == null) {
                    threeFragment = new MerchantsFragment();// 没找到新建一个并且需要添加下Transaction，否则不能正确显示
                    fragmentTransaction.add(R.id.content, threeFragment, "merchants").commit();
                }else {
                    fragmentTransaction.show(threeFragment).commit();
                }

                break;
        }

    }


    /**
     * Children not yet created are null and skipped. The caller then shows or adds the selected
     * child in the same transaction, so only that one ends up visible.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (firstFragment != null) {
            transaction.hide(firstFragment);
        }
        if (secondFragment != null) {
            transaction.hide(secondFragment);
        }
        if (threeFragment != null) {
            transaction.hide(threeFragment);
        }
    }
    /**
     * Resets every label to grey so that exactly one label, set afterwards in setTabSelection, has
     * the accent color.
     */
    private void clearSelection()
    {
        tv_tab_task.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        tv_tab_mytask.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        tv_tab_histask.setTextColor(getResources().getColor(R.color.color_b6b6b6));
    }

}
