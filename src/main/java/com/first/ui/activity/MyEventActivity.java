/*
 * Shows the user's events on three swipeable pages, with a header of three labels above them. The
 * pager's page order comes from the fragments array: page 0 is the ongoing events, page 1 is the
 * waiting events and page 2 is the history. The header's left-to-right order is waiting, ongoing,
 * history, so header clicks map to pages 1, 0 and 2. Both a header click and a swipe recolor the
 * labels: select greys all three labels, then the active label is highlighted.
 */
package com.first.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.ui.fragment.GoingEventFragment;
import com.first.ui.fragment.HistoryEventFragment;
import com.first.ui.fragment.WaitEventFragment;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;

public class MyEventActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.myevent_top_wait)
    TextView myevent_top_wait;
    @BindView(R.id.myevent_top_goon)
    TextView myevent_top_goon;
    @BindView(R.id.myevent_top_history)
    TextView myevent_top_history;
    @BindView(R.id.fragment_myevent_pager)
    ViewPager mViewPager;

    /**
     * Holds a reference to the activity itself, set in init.
     */
    private MyEventActivity instance;
    private GoingEventFragment mGoingEventFragment;
    private WaitEventFragment mWaitEventFragment;
    private HistoryEventFragment mHistoryEventFragment;
    private Fragment[] fragments;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_event;
    }

    @Override
    protected void init() {
        instance = this;
        topbar_title.setText("我的赛事");
        top_bar_next.setText("创建");
        top_bar_next.setVisibility(View.GONE);
        myevent_top_wait.setText("待进行");
        myevent_top_goon.setText("进行中");
        myevent_top_history.setText("历史赛事");
        mGoingEventFragment = new GoingEventFragment();
        mWaitEventFragment = new WaitEventFragment();
        mHistoryEventFragment = new HistoryEventFragment();
        // The array order fixes the page indices that onClick and onPageSelected rely on.
        fragments = new Fragment[]{mGoingEventFragment, mWaitEventFragment, mHistoryEventFragment};
        FragmentManager fm = getSupportFragmentManager();
        mViewPager.setOnPageChangeListener(this);
        // A limit of 2 keeps all three pages alive, so swiping never recreates a fragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        });
    }

    /**
     * Any bound id with no matching case below does nothing.
     */
    @OnClick({R.id.top_back_bg, 2131297845, R.id.rel_top_first, R.id.rel_top_second, R.id.rel_top_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            // The first header label is the waiting tab, which is page 1, not page 0.
            case R.id.rel_top_first:
                select();
                myevent_top_wait.setTextColor(getResources().getColor(R.color.color_6b55f5));
                // Changing the page also fires onPageSelected, which applies the same colors
                // again; clicking the page already shown recolors only here.
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rel_top_second:
                select();
                myevent_top_goon.setTextColor(getResources().getColor(R.color.color_6b55f5));
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rel_top_three:
                select();
                myevent_top_history.setTextColor(getResources().getColor(R.color.color_6b55f5));
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * Sets all three labels to the inactive grey, so callers can then highlight just one.
     */
    private void select() {
        myevent_top_goon.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        myevent_top_wait.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        myevent_top_history.setTextColor(getResources().getColor(R.color.color_b6b6b6));
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Maps page index to label: 0 is ongoing, 1 is waiting, 2 is history; any other index
        // leaves the colors unchanged.
        switch (i) {
            case 0:
                select();
                myevent_top_goon.setTextColor(getResources().getColor(R.color.color_6b55f5));
                break;
            case 1:
                select();
                myevent_top_wait.setTextColor(getResources().getColor(R.color.color_6b55f5));
                break;
            case 2:
                select();
                myevent_top_history.setTextColor(getResources().getColor(R.color.color_6b55f5));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
