/*
 * Order list screen with five tabs, each backed by its own fragment in R.id.content: tab 0 is
 * AllOrderFragment and tabs 1 to 4 are the waiting-state fragments. init recovers any fragments
 * the fragment manager already holds under the tags "tab0" to "tab4", then selects tab 0. Every
 * tab click goes through setTabSelection. It greys all headers, hides every fragment that exists,
 * then highlights the chosen header and either adds that tab's fragment on first use or shows it,
 * all in one transaction. The tag strings used at lookup and at add must stay equal, or a
 * recreated screen would add duplicate fragments.
 */
package com.brivotra.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.brivotra.ui.fragment.AllOrderFragment;
import com.brivotra.ui.fragment.WaitCommentFragment;
import com.brivotra.ui.fragment.WaitDeliveryFragment;
import com.brivotra.ui.fragment.WaitGoodsFragment;
import com.brivotra.ui.fragment.WaitPayFragment;

public class MyAllOrderActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    //顶部的title
    @BindView(R.id.tv_top_first)
    TextView tv_top_first;
    @BindView(R.id.line_top_first)
    View line_top_first;
    @BindView(R.id.tv_top_second)
    TextView tv_top_second;
    @BindView(R.id.line_top_second)
    View line_top_second;
    @BindView(R.id.tv_top_three)
    TextView tv_top_three;
    @BindView(R.id.line_top_three)
    View line_top_three;
    @BindView(R.id.tv_top_four)
    TextView tv_top_four;
    @BindView(R.id.line_top_four)
    View line_top_four;
    @BindView(R.id.tv_top_five)
    TextView tv_top_five;
    @BindView(R.id.line_top_five)
    View line_top_five;
    /**
     * One reference per tab; each stays null until its tab is first opened or it is recovered by
     * tag in init.
     */
    private Fragment firstFragment;
    private Fragment secondFragment;
    private Fragment threeFragment;
    private Fragment fourFragment;
    private Fragment fiveFragment;
    private FragmentManager fragmentManager;
    /**
     * Reused field; setTabSelection begins a fresh transaction into it on every call.
     */
    private FragmentTransaction fragmentTransaction;



    @Override
    protected int setLayout() {
        return R.layout.activity_my_all_order;
    }

    @Override
    protected void init() {
        topbar_title.setText("我的订单");
        top_bar_next.setVisibility(View.GONE);

        fragmentManager = getSupportFragmentManager();
        // After recreation the manager may already hold these fragments, and finding them by tag
        // lets setTabSelection show them instead of adding new copies.
        firstFragment = fragmentManager.findFragmentByTag("tab0");
        secondFragment = fragmentManager.findFragmentByTag("tab1");
        threeFragment = fragmentManager.findFragmentByTag("tab2");
        fourFragment = fragmentManager.findFragmentByTag("tab3");
        fiveFragment = fragmentManager.findFragmentByTag("tab4");
        // Opens on the all-orders tab.
        setTabSelection(0);
    }

    @OnClick({R.id.top_back_bg,R.id.rel_top_first,R.id.rel_top_second,R.id.rel_top_three,R.id.rel_top_four,R.id.rel_top_five})
    public void onClick(View view){
        // The five tab containers map to indices 0 to 4 in header order; the back button closes
        // the screen.
        switch (view.getId()){
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.rel_top_first:   //全部订单
                setTabSelection(0);
                break;
            case R.id.rel_top_second:  //待付款
                setTabSelection(1);
                break;
            case R.id.rel_top_three:  //待发货
                setTabSelection(2);
                break;
            case R.id.rel_top_four: //待收货
                setTabSelection(3);
                break;
            case R.id.rel_top_five:  //待评价
                setTabSelection(4);
                break;
        }
    }

    public void setTabSelection(int i) {
        // All five headers are reset first, so only the chosen one ends up highlighted.
        clearSelection();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Hides are queued before the show or add in the same transaction, so the switch applies
        // at once with only the selected fragment visible.
        hideFragments(fragmentTransaction);
        // An index outside 0 to 4 matches no case, so the transaction is never committed and every
        // header stays grey.
        switch (i) {
            case 0:
                tv_top_first.setTextColor(getResources().getColor(R.color.color_6548F5));
                line_top_first.setVisibility(View.VISIBLE);
                if (firstFragment == null) {
                    // Created lazily on first selection and added under tag "tab0", the same tag
                    // init looks up.
                    firstFragment = new AllOrderFragment();
                    fragmentTransaction.add(R.id.content, firstFragment, "tab0").commit();
                } else {
                    // Already exists, so it is only made visible again and keeps its state.
                    fragmentTransaction.show(firstFragment).commit();
                }
                break;

            case 1:
                tv_top_second.setTextColor(getResources().getColor(R.color.color_6548F5));
                line_top_second.setVisibility(View.VISIBLE);
                if (secondFragment == null) {
                    secondFragment = new WaitPayFragment();
                    fragmentTransaction.add(R.id.content, secondFragment, "tab1").commit();
                } else {
                    fragmentTransaction.show(secondFragment).commit();
                }
                break;

            case 2:
                tv_top_three.setTextColor(getResources().getColor(R.color.color_6548F5));
                line_top_three.setVisibility(View.VISIBLE);
                if (threeFragment == null) {
                    threeFragment = new WaitDeliveryFragment();
                    fragmentTransaction.add(R.id.content, threeFragment, "tab2").commit();
                } else {
                    fragmentTransaction.show(threeFragment).commit();
                }
                break;

            case 3:
                tv_top_four.setTextColor(getResources().getColor(R.color.color_6548F5));
                line_top_four.setVisibility(View.VISIBLE);
                if (fourFragment == null) {
                    fourFragment = new WaitGoodsFragment();
                    fragmentTransaction.add(R.id.content, fourFragment, "tab3").commit();
                } else {
                    fragmentTransaction.show(fourFragment).commit();
                }
                break;

            // Each remaining case follows the same pattern with its own header views, fragment
            // class and tag.
            case 4: //待评价
                tv_top_five.setTextColor(getResources().getColor(R.color.color_6548F5));
                line_top_five.setVisibility(View.VISIBLE);
                if (fiveFragment == null) {
                    fiveFragment = new WaitCommentFragment();
                    fragmentTransaction.add(R.id.content, fiveFragment, "tab4").commit();
                } else {
                    fragmentTransaction.show(fiveFragment).commit();
                }
                break;


        }
    }

    /**
     * The null checks skip tabs whose fragment has not been created or recovered yet.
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
        if (fourFragment != null) {
            transaction.hide(fourFragment);
        }
        if (fiveFragment != null) {
            transaction.hide(fiveFragment);
        }
    }
    /**
     * 清除所有填充
     */
    private void clearSelection() {
        // Unselected style is grey text and an INVISIBLE underline; INVISIBLE rather than GONE
        // keeps the underline's space, so the header row does not shift.
        tv_top_first.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        line_top_first.setVisibility(View.INVISIBLE);

        tv_top_second.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        line_top_second.setVisibility(View.INVISIBLE);

        tv_top_three.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        line_top_three.setVisibility(View.INVISIBLE);

        tv_top_four.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        line_top_four.setVisibility(View.INVISIBLE);

        tv_top_five.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        line_top_five.setVisibility(View.INVISIBLE);
    }

}
