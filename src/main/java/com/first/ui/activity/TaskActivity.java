/*
 * Shows the task screen, where three tab headers choose which of three fragments (task scroll, my
 * tasks, task history) is visible in R.id.content. A strip above the tabs shows the user's
 * liveness, candy and step totals fetched from the server. init reads the starting tab from the
 * launching intent's tasklever extra and picks up any fragments the fragment manager already holds
 * under tags tab0 to tab2. It then selects that tab and starts the fetch. setTabSelection greys
 * every header, hides every known fragment, and adds or shows the chosen one in a single committed
 * transaction.
 */
package com.first.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.ui.fragment.HistoryTaskragment;
import com.first.ui.fragment.MyTaskFragment;
import com.first.ui.fragment.TaskFragment;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class TaskActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.myevent_top_wait)
    TextView tv_tab_mytask;
    @BindView(R.id.myevent_top_goon)
    TextView tv_tab_task;
    @BindView(R.id.myevent_top_history)
    TextView tv_tab_histask;
    @BindView(R.id.tv_current_liveness)
    TextView tv_current_liveness;
    @BindView(R.id.tv_total_sugar)
    TextView tv_total_sugar;
    @BindView(R.id.tv_total_step)
    TextView tv_total_step;

    /**
     * Starting tab index taken from the intent; 0, 1 and 2 select a tab, and any other value
     * leaves no fragment shown.
     */
    private int tasklever;
    /**
     * 用于对Fragment进行管理
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment taskFragment;
    private Fragment mytaskFragment;
    private Fragment historyFragment;

    @Override
    protected int setLayout() {
        return R.layout.activity_task;
    }

    @Override
    protected void init() {
        // getExtras returns null when the intent carries no extras, so the caller must pass a
        // bundle. A missing tasklever key gives 0, the task scroll tab.
        Bundle bundle = this.getIntent().getExtras();
        tasklever = bundle.getInt("tasklever");
        topbar_title.setText("任务");
        top_bar_next.setVisibility(View.GONE); //隐藏右上
        tv_tab_task.setText("任务卷轴");
        tv_tab_mytask.setText("我的任务");
        tv_tab_histask.setText("历史任务");

        fragmentManager = getSupportFragmentManager();
        // Picks up fragments restored under these tags so that setTabSelection shows them instead
        // of adding duplicates.
        taskFragment = fragmentManager.findFragmentByTag("tab0");
        mytaskFragment = fragmentManager.findFragmentByTag("tab1");
        historyFragment = fragmentManager.findFragmentByTag("tab2");
        // 启动时选中传入的tab
        setTabSelection(tasklever);
        //获取当前用户活跃度 糖果 步数
        getData();
    }

    private void getData() {
        // Posts to Path.TACK_UPDACANDY with request code 1000 and adds the userId parameter in
        // add2. Only the success callback does anything, so on failure the three labels keep their
        // current text.
        new AsyncRequest(mContext, 1000, Path.TACK_UPDACANDY) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean bean) {
                Log.e("领取任务", result.toString());
                // Skips empty bodies and bodies that start with <html><body> once line breaks are
                // removed, meaning an HTML page arrived instead of JSON.
                if (!Util.isEmpty(result)&&!result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                        // A parse error, such as a missing data object or a missing key, jumps to
                        // the catch below. Labels set before the failing key stay updated; for
                        // example, a missing candy key leaves the new liveness shown but the old
                        // candy and step text.
                        JSONObject jsonObject = new JSONObject(result.toString());
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (!Util.isEmpty(data)) {
                            //活跃度
                            String liveness = data.getString("liveness");
                            // An empty value still resets the label to its bare prefix, so stale
                            // numbers are not left on screen.
                            if (!Util.isEmpty(liveness)) {
                                tv_current_liveness.setText("当前活跃度:" + liveness);
                            } else {
                                tv_current_liveness.setText("当前活跃度:");
                            }
                            //糖果
                            String num = data.getString("candy");
                            if (!Util.isEmpty(num)) {
                                tv_total_sugar.setText("总糖果:" + num);
                            } else {
                                tv_total_sugar.setText("总糖果:");
                            }
                            //步数
                            String sumStep = data.getString("sumStep");
                            if (!Util.isEmpty(sumStep)) {
                                tv_total_step.setText("总步数:" + sumStep);
                            } else {
                                tv_total_step.setText("总步数:");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // Reads the stored user id when the request is built, just before it is sent.
                request.add("userId", SharedPreferenceUtil.getUserId());
            }
        }.executePostHeadRequest();
    }

    @OnClick({R.id.top_back_bg, R.id.rel_top_second, R.id.rel_top_first, R.id.rel_top_three})
    public void onClick(View view) {
        // Header ids do not follow index order: rel_top_second opens index 0 and rel_top_first
        // opens index 1.
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.rel_top_second://任务卷轴
                setTabSelection(0);
                break;
            case R.id.rel_top_first://我的任务
                setTabSelection(1);
                break;
            case R.id.rel_top_three://历史任务
                setTabSelection(2);
                break;
        }
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param index 每个tab页对应的下标。0 : 任务卷轴 1 : 我的任务 2 : 历史任务
     */
    public void setTabSelection(int index) {
        // 每次选中之前先清除掉上次的选中状态
        clearSelection();
        // 开启一个Fragment事务
        fragmentTransaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(fragmentTransaction);
        // A tasklever outside 0 to 2 lands here with no matching case, so nothing is committed and
        // no tab appears selected.
        switch (index) {
            case 0:
                // 选中任务卷轴tab时，改变文字颜色
                tv_tab_task.setTextColor(getResources().getColor(R.color.color_6548F5));
                // The tag tab0 must match the lookup in init so that the fragment can be found
                // again after recreation.
                if (taskFragment == null) {
                    // 如果TaskFragment为空，则创建一个并添加到界面上
                    taskFragment = new TaskFragment();

                    // 将Fragment显示出来
                    fragmentTransaction.add(R.id.content, taskFragment, "tab0").commit();
                } else { // 如果TaskFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(taskFragment).commit();
                }
                break;
            case 1:
                tv_tab_mytask.setTextColor(getResources().getColor(R.color.color_6548F5));
                if (mytaskFragment == null) {
                    mytaskFragment = new MyTaskFragment();
                    fragmentTransaction.add(R.id.content, mytaskFragment, "tab1").commit();
                } else {
                    fragmentTransaction.show(mytaskFragment).commit();
                }
                break;
            case 2:
                tv_tab_histask.setTextColor(getResources().getColor(R.color.color_6548F5));
                if (historyFragment == null) {
                    historyFragment = new HistoryTaskragment();
                    fragmentTransaction.add(R.id.content, historyFragment, "tab2").commit();
                } else {
                    fragmentTransaction.show(historyFragment).commit();
                }
                break;
        }
    }

    //隐藏所有Fragment
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // Only fragments that exist are hidden, because tabs that have never been opened have no
        // fragment yet.
        if (taskFragment != null) {
            fragmentTransaction.hide(taskFragment);
        }
        if (mytaskFragment != null) {
            fragmentTransaction.hide(mytaskFragment);
        }
        if (historyFragment != null) {
            fragmentTransaction.hide(historyFragment);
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
