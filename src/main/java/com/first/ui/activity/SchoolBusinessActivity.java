/*
 * Shows a three-tab screen titled 商学院 in which tapping a header changes which of three fragments
 * (video, audio, newbie guide) is visible in R.id.content. init sets the header texts, picks up
 * any fragments the fragment manager already holds under the tags tab0 to tab2, and opens tab 0.
 * setTabSelection greys every header and hides every known fragment. In the same transaction it
 * then either adds the chosen fragment with its tag or shows the existing one. Each fragment is
 * created on its first visit and kept afterwards, so switching tabs does not rebuild it.
 */
package com.first.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.ui.fragment.NewbieGuideFragment;
import com.first.ui.fragment.VideoFragment;
import com.first.ui.fragment.VoiceFragment;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;

public class SchoolBusinessActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    /**
     * Despite the field name, this header shows 音频区 and is the one coloured for index 1.
     */
    @BindView(R.id.myevent_top_wait)
    TextView tv_tab_mytask;
    /**
     * Header for index 0, 视频区.
     */
    @BindView(R.id.myevent_top_goon)
    TextView tv_tab_task;
    /**
     * Header for index 2, 新手指南.
     */
    @BindView(R.id.myevent_top_history)
    TextView tv_tab_histask;
    /**
     * Holds only the latest transaction, which setTabSelection commits; it is not reused.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Stays null until the tab is first opened or is found by tag in init; non-null means the
     * fragment is already in the manager.
     */
    private Fragment videoFragment;
    private Fragment voiceFragment;
    private Fragment newguideFragment;

    @Override
    protected int setLayout() {
        return R.layout.activity_school_business;
    }

    @Override
    protected void init() {
        topbar_title.setText("商学院");
        top_bar_next.setVisibility(View.GONE); //隐藏右上
        tv_tab_task.setText("视频区");
        tv_tab_mytask.setText("音频区");
        tv_tab_histask.setText("新手指南");
        fragmentManager = getSupportFragmentManager();
        // The manager may already hold fragments under these tags, for example after the activity
        // is recreated. Without this lookup the tab would add a second copy over the restored one.
        videoFragment = fragmentManager.findFragmentByTag("tab0");
        voiceFragment = fragmentManager.findFragmentByTag("tab1");
        newguideFragment = fragmentManager.findFragmentByTag("tab2");
        // Runs after the lookups, so a restored video fragment is shown again rather than
        // duplicated.
        setTabSelection(0);
    }

    @OnClick({R.id.top_back_bg, R.id.rel_top_second, R.id.rel_top_first, R.id.rel_top_three})
    public void onClick(View view) {
        // Header ids do not follow index order: rel_top_second opens index 0 and rel_top_first
        // opens index 1.
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.rel_top_second://视频区
                setTabSelection(0);
                break;
            case R.id.rel_top_first://音频区
                setTabSelection(1);
                break;
            case R.id.rel_top_three://新手指南
                setTabSelection(2);
                break;
        }
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0 : 视频区 1 : 音频区 2 : 新手指南
     */
    public void setTabSelection(int index) {
        // 每次选中之前先清除掉上次的选中状态
        clearSelection();
        // 开启一个Fragment事务
        fragmentTransaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(fragmentTransaction);
        // An index outside 0 to 2 leaves every header grey and commits nothing, so the hides
        // queued above are never applied.
        switch (index) {
            case 0:
                // 选中视频区tab时，改变文字颜色
                tv_tab_task.setTextColor(getResources().getColor(R.color.color_6548F5));
                // The tag tab0 must match the lookup in init so that the fragment can be found
                // again after recreation.
                if (videoFragment == null) {
                    // 如果VideoFragment为空，则创建一个并添加到界面上
                    videoFragment = new VideoFragment();
                    // 将Fragment显示出来
                    fragmentTransaction.add(R.id.content, videoFragment, "tab0").commit();
                } else { // 如果VideoFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(videoFragment).commit();
                }
                break;
            case 1:
                tv_tab_mytask.setTextColor(getResources().getColor(R.color.color_6548F5));
                if (voiceFragment == null) {
                    voiceFragment = new VoiceFragment();
                    fragmentTransaction.add(R.id.content, voiceFragment, "tab1").commit();
                } else {
                    fragmentTransaction.show(voiceFragment).commit();
                }
                break;
            case 2:
                tv_tab_histask.setTextColor(getResources().getColor(R.color.color_6548F5));
                if (newguideFragment == null) {
                    newguideFragment = new NewbieGuideFragment();
                    fragmentTransaction.add(R.id.content, newguideFragment, "tab2").commit();
                } else {
                    fragmentTransaction.show(newguideFragment).commit();
                }
                break;
        }
    }

    //隐藏所有Fragment
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Only fragments that exist are hidden, because tabs that have never been opened have no
        // fragment yet.
        if (videoFragment != null) {
            fragmentTransaction.hide(videoFragment);
        }
        if (voiceFragment != null) {
            fragmentTransaction.hide(voiceFragment);
        }
        if (newguideFragment != null) {
            fragmentTransaction.hide(newguideFragment);
        }
    }

    //清空tab文字的选中颜色
    private void clearSelection() {
        // color_b6b6b6 is the unselected colour; setTabSelection then paints the chosen header
        // color_6548F5.
        tv_tab_task.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        tv_tab_mytask.setTextColor(getResources().getColor(R.color.color_b6b6b6));
        tv_tab_histask.setTextColor(getResources().getColor(R.color.color_b6b6b6));
    }
}
