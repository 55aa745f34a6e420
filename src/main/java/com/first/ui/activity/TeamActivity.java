/*
 * Hosts the team screen, where a ViewPager swipes between three fragments and three tab headers
 * both move the pager and are recoloured as pages are selected. Team state arrives from outside:
 * an isMember broadcast sets a flag, and SendMessageValue reports whether team data exists along
 * with its TeamManager, which toggles the top-right manage button. While the flag is set, a back
 * press from the toolbar or the key broadcasts TeamClose and clears the flag instead of leaving,
 * so the next back press finishes the activity. The receiver is registered in onStart and
 * unregistered in onDestroy.
 */
package com.first.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.bean.CallTeamValue;
import com.first.bean.TeamManager;
import com.first.ui.fragment.MyTeamFragment;
import com.first.ui.fragment.NearPeopleFragment;
import com.first.ui.fragment.NearTeamFragment;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.utils.IntentUtil;

public class TeamActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CallTeamValue {
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.app_topbar_right)
    ImageView app_topbar_right;
    @BindView(R.id.myevent_top_wait)
    TextView myevent_top_wait;
    @BindView(R.id.myevent_top_goon)
    TextView myevent_top_goon;
    @BindView(R.id.myevent_top_history)
    TextView myevent_top_history;
    @BindView(R.id.fragment_myevent_pager)
    ViewPager mViewPager;
    @BindView(R.id.linear_topbar_right)
    LinearLayout linear_topbar_right;
    private TeamActivity instance;
    private NearTeamFragment mNearTeamFragment;
    private NearPeopleFragment mNearPeopleFragment;
    private MyTeamFragment mMyTeamFragment;
    /**
     * Pager order is my team at 0, nearby teams at 1 and nearby people at 2, matching the header
     * clicks and onPageSelected.
     */
    private Fragment[] fragments;
    private BroadcastReceiver mReceiver;
    /**
     * Set by the isMember broadcast and cleared when a back press sends TeamClose instead of
     * closing.
     */
    private boolean isMember;
    /**
     * Whether the last SendMessageValue call reported team data; onPageSelected uses it to decide
     * whether page 0 shows the manage button.
     */
    private boolean isHasData = false;
    /**
     * Sent to ClubManagerActivity when the manage button is tapped; each SendMessageValue call
     * replaces it.
     */
    private TeamManager mTeamManager = new TeamManager();
    /**
     * Cleared in onDestroy so that SendMessageValue calls arriving afterwards leave the views
     * alone.
     */
    private boolean isNow = true;
    @Override
    protected int setLayout() {
        return R.layout.activity_team;
    }

    @Override
    protected void init() {
        instance = this;
        topbar_title.setText("组队");
        top_bar_next.setVisibility(View.GONE); //隐藏右上
        app_topbar_right.setImageResource(R.mipmap.img_chat_more);
        myevent_top_wait.setText("附近队伍");
        myevent_top_goon.setText("我的队伍");
        myevent_top_history.setText("附近的人");
        mMyTeamFragment = new MyTeamFragment();
        mNearTeamFragment = new NearTeamFragment();
        mNearPeopleFragment = new NearPeopleFragment();
        fragments = new Fragment[]{mMyTeamFragment, mNearTeamFragment, mNearPeopleFragment};
        FragmentManager frag_manager = getSupportFragmentManager();
        mViewPager.setOnPageChangeListener(this);
        // A limit of 2 keeps all three pages alive, so no fragment is torn down while the user
        // swipes.
        mViewPager.setOffscreenPageLimit(2);
        // getItem returns the instances built above rather than new ones, so the activity's fields
        // and the pages refer to the same fragments.
        mViewPager.setAdapter(new FragmentPagerAdapter(frag_manager) {

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int paramInt) {
                return fragments[paramInt];
            }

        });
    }

    @OnClick({R.id.top_back_bg, 2131297845, R.id.rel_top_second, R.id.rel_top_first, R.id.rel_top_three, R.id.linear_topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                // The first back press while a member only broadcasts TeamClose; clearing the flag
                // lets the next press finish.
                if (isMember) {//发广播
                    Intent intent = new Intent();
                    intent.setAction("TeamClose");
                    sendBroadcast(intent);
                    isMember = false;
                } else {
                    finish();
                }
                break;
            case R.id.rel_top_second:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rel_top_first:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rel_top_three:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.linear_topbar_right:
                // The latest TeamManager is passed in serialized form under the key TeamManager.
                Bundle bundle = new Bundle();
                bundle.putSerializable("TeamManager", mTeamManager);
                IntentUtil.gotoActivity(mContext, ClubManagerActivity.class, bundle, false);
                break;
        }
    }

    /**
     * Resets every header to grey and hides the manage button; onPageSelected then recolours one
     * header and may show the button again.
     */
    private void select() {
        linear_topbar_right.setVisibility(View.GONE);
        myevent_top_goon.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        myevent_top_wait.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        myevent_top_history.setTextColor(getResources().getColor(R.color.color_b6b6b6));
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Page 0 is the only page where this method shows the manage button, and only when
        // isHasData is true.
        switch (i) {
            case 0:
                select();
                if (isHasData){
                    linear_topbar_right.setVisibility(View.VISIBLE);
                }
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same rule as top_back_bg. After finish() the key event is still passed to super.
            if (isMember) {
                Intent intent = new Intent();
                intent.setAction("TeamClose");
                sendBroadcast(intent);
                isMember = false;
                // Returning true consumes the key, so super.onKeyDown does not also close the
                // activity.
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity returns to the foreground; registerReciver returns
        // early once mReceiver exists.
        registerReciver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        isNow = false;
    }

    private void registerReciver() {
        // 只注册一次，onDestroy中注销
        if (mReceiver != null) {
            return;
        }
        mReceiver = new MyBroadcast();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("isMember");
        mContext.registerReceiver(mReceiver, myIntentFilter);
    }

    @Override
    public void SendMessageValue(boolean hasData, TeamManager teamManager) {
        if (!isNow) return;
        isHasData = hasData;
        mTeamManager = teamManager;
        // The button is toggled here whatever page is showing, not only page 0.
        if (isHasData) {
            linear_topbar_right.setVisibility(View.VISIBLE);
        } else {
            linear_topbar_right.setVisibility(View.GONE);
        }
    }

    class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registers only the isMember action, so that is the only action this
            // receiver is given.
            switch (action) {
                case "isMember":
                    isMember = true;
                    break;
            }
        }
    }
}
