/*
 * Hosts five fragments in a ViewPager behind a bottom bar of five icon-and-label tabs. selectTab
 * keeps the selected tab, the pager page and the chat top bar in step. The fragment list, the
 * images array and the texts array share one index order set in init, so index i names the same
 * tab in all three. init also registers an unread-count observer with RongIM and starts a location
 * source and a step source, and onDestroy undoes all three. Location is started again once the
 * fine-location permission is granted.
 */
package com.calderia.spupool.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.fragment.FirstFragment;
import com.calderia.spupool.fragment.IndexFragment;
import com.calderia.spupool.fragment.MineFragment;
import com.calderia.spupool.fragment.MsgFragment;
import com.calderia.spupool.fragment.TradingFragment;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.LocationSource;
import com.calderia.spupool.utils.StepSource;
import com.calderia.spupool.utils.ToolToast;
import com.chat.ui.activity.NewFriendListActivity;
import com.chat.ui.widget.DragPointView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

/**
 * 主页: 首页、朋友、矿机、市场、我的 五个标签
 */
public class MainManagerActivity extends BaseActivity {

    @BindView(R.id.first_image)
    ImageView first_image;
    @BindView(R.id.friend_image)
    ImageView friend_image;
    @BindView(R.id.index_image)
    ImageView indexImage;
    @BindView(R.id.first_image_text)
    TextView first_image_text;
    @BindView(R.id.friend_image_text)
    TextView friend_image_text;
    @BindView(R.id.index_image_text)
    TextView indexImageText;
    @BindView(R.id.index_layout)
    RelativeLayout indexLayout;
    @BindView(R.id.wallet_image)
    ImageView walletImage;
    @BindView(R.id.wallet_image_text)
    TextView marketImageText;
    @BindView(R.id.wallet_layout)
    RelativeLayout walletLayout;
    @BindView(R.id.mine_image)
    ImageView mineImage;
    @BindView(R.id.mine_image_text)
    TextView mineImageText;
    @BindView(R.id.main_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.chat_num)
    DragPointView mUnreadNumView;
    @BindView(R.id.relat_top_bars)
    RelativeLayout relat_top_bars;
    @BindView(R.id.img_chat_friend)
    ImageView img_chat_friend;
    @BindView(R.id.img_chat_addfriend)
    ImageView img_chat_addfriend;

    /**
     * Request code that onRequestPermissionsResult matches, so it only reacts to the answer for
     * the location request made in init.
     */
    private static final int REQUEST_LOCATION = 1002;

    /**
     * Filled once in init; its order fixes the page index of each tab used by selectTab and
     * onViewClicked.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private LocationSource locationSource;
    private StepSource stepSource;
    /**
     * Parallel to texts. selectTab loops over images.length and indexes texts the same way, so
     * both arrays must have the same length.
     */
    private ImageView[] images;
    private TextView[] texts;
    // 朋友标签的未读消息数
    private final IUnReadMessageObserver unreadObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            mUnreadNumView.setUnreadCount(count);
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_main_manager;
    }

    @Override
    protected void init() {
        fragments.add(new FirstFragment());
        fragments.add(new MsgFragment());
        fragments.add(new IndexFragment());
        fragments.add(new TradingFragment());
        fragments.add(new MineFragment());
        // This order must match the fragment order above. Position 1 is MsgFragment, the friend
        // tab, which selectTab uses to show the chat top bar.
        images = new ImageView[]{first_image, friend_image, indexImage, walletImage, mineImage};
        texts = new TextView[]{first_image_text, friend_image_text, indexImageText, marketImageText, mineImageText};
        // A limit equal to the page count keeps every page within reach of the current one alive,
        // so switching among the five tabs never recreates a page.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // getItem returns the instances built above rather than new ones, so the adapter serves
        // exactly the fragments in this list.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Swipes reach selectTab through here. By then getCurrentItem already equals position, so
        // selectTab only restyles the tabs.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Counts only private and group conversations; the observer is removed again in onDestroy.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
        // Sets the initial look for tab 0. The pager is already on item 0, so no page change
        // happens.
        selectTab(0);
        // 部落、团队和首页用到的位置
        locationSource = LocationSource.start(this);
        // A null result is treated as missing permission: fine location is requested, and start is
        // tried again in onRequestPermissionsResult.
        if (locationSource == null) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
        // 首页的步数
        stepSource = StepSource.start(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for this request code retries. A denial, or an empty result array from a
        // cancelled request, leaves locationSource null, which onDestroy allows for.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationSource = LocationSource.start(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the observer first stops count callbacks from reaching mUnreadNumView once the
        // activity is gone.
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
        // The location source stays null after a refused permission, so each stop is guarded.
        if (locationSource != null) {
            locationSource.stop();
        }
        if (stepSource != null) {
            stepSource.stop();
        }
        super.onDestroy();
    }

    /**
     * Example: tapping the wallet tab calls selectTab(3). images[3] and texts[3] become selected
     * in the first colour and the other four get the second colour. The chat bar hides, and the
     * pager jumps to page 3 without animation. That jump fires onPageSelected(3), which calls
     * selectTab(3) again; getCurrentItem is now 3, so the guard below ends the cycle.
     */
    private void selectTab(int position) {
        for (int i = 0; i < images.length; i++) {
            images[i].setSelected(i == position);
            texts[i].setSelected(i == position);
            texts[i].setTextColor(getResources().getColor(i == position ? R.color.color_6548F5 : R.color.color_b6b6b6));
        }
        // 朋友标签显示聊天的顶部栏
        relat_top_bars.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position, false);
        }
    }

    @OnClick({R.id.first_layout, R.id.friend_layout, R.id.index_layout, R.id.wallet_layout, R.id.mine_layout,
            R.id.img_chat_friend, R.id.img_chat_addfriend, R.id.img_chat_search})
    public void onViewClicked(View view) {
        // The five bar layouts map to pager indices 0 to 4 in fragment order. img_chat_addfriend
        // and img_chat_search share one case and only show a toast.
        switch (view.getId()) {
            case R.id.first_layout:
                selectTab(0);
                break;
            case R.id.friend_layout:
                selectTab(1);
                break;
            case R.id.index_layout:
                selectTab(2);
                break;
            case R.id.wallet_layout:
                selectTab(3);
                break;
            case R.id.mine_layout:
                selectTab(4);
                break;
            case R.id.img_chat_friend:
                IntentUtil.gotoActivity(mContext, NewFriendListActivity.class, false);
                break;
            case R.id.img_chat_addfriend:
            case R.id.img_chat_search:
                ToolToast.showToast(mContext, "功能开发中");
                break;
        }
    }
}
