/*
 * Shows a three-page first-run guide with a row of indicator dots, then sends the user on to the
 * main screen or to login. init reads this package's version and wires the start and skip buttons
 * to tryLogin. It then builds the pages, then the dots, and records in preferences that the guide
 * has been seen. onPageSelected keeps the dots and buttons in step with the current page: the
 * start button shows only on the last page and the skip button on the others.
 */
package com.calderia.spupool.ui;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chat.SealAppContext;
import com.calderia.spupool.R;
import com.calderia.spupool.adapter.GuidePageAdapter;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.mine.bean.LoginUserBean;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.SharedPreferenceUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    private ViewPager vp;
    private TextView ib_start;
    private TextView jumpIb;
    private List<View> views;
    private ImageView[] dots;
    private static final String SHAREDPREFERENCES_NAME = "first_pref";
    /**
     * Index of the page whose dot is disabled; a disabled dot marks the current page.
     */
    private int currentIndex;

    /**
     * Package whose PackageInfo supplies the versionCode saved by setGuided.
     */
    private static final String packageName = "com.calderia.spupool";
    private PackageInfo packageInfo;

    @Override
    protected int setLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init() {
        try {
            if (getPackageManager() == null) {
                // Returning here skips all view setup and the guided flags, leaving the screen
                // unwired.
                return;
            }
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ib_start = (TextView) findViewById(R.id.guide_ib_start);
        jumpIb = (TextView) findViewById(R.id.jump_ib);

        // Marks the first launch as done as soon as the guide opens, before any button is pressed.
        SharedPreferenceUtil.getInstance(mContext).set("IS_FIRST", false);

        ib_start.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                tryLogin();
            }
        });

        jumpIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tryLogin();
            }
        });

        // initViewPager must run first, because initPoint sizes the dot array from views, which
        // initViewPager creates.
        initViewPager();
        initPoint();

        setGuided();

    }

    private void tryLogin() {
        String loginToken = "";
        // The user goes to the main screen only when a stored MINE user bean exists and the
        // "config" preferences hold a non-empty loginToken; RongIM is connected with that token
        // first. Otherwise the user goes to login.
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        loginToken = sp.getString("loginToken", "");
        LoginUserBean userBean = (LoginUserBean) SharedPreferenceUtil.getInstance(mContext).get("MINE");
        if (userBean != null && !TextUtils.isEmpty(loginToken)){
            RongIM.connect(loginToken, SealAppContext.getInstance().getConnectCallback());
            IntentUtil.gotoActivity(mContext, MainManagerActivity.class, true);
        }else{
            IntentUtil.gotoActivity(mContext, LoginActivity.class,true);
        }
        finish();
    }

    private void setGuided() {
        SharedPreferences preferences = getSharedPreferences(SHAREDPREFERENCES_NAME,
                MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int versionCode = packageInfo.versionCode;
        // 存入数据
        editor.putBoolean("isFirstIn", false);
        // The installed versionCode is saved together with isFirstIn, and commit writes both
        // synchronously.
        editor.putInt("lastVersion", versionCode);
        // 提交修改
        editor.commit();
    }

    /**
     * 初始化引导页面的小圆点
     * */
    private void initPoint() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear);
        // One dot per page, taken from the first children of the linear layout, which must hold at
        // least that many ImageViews.
        dots = new ImageView[views.size()];
        for (int i = 0; i < views.size(); i++) {
            dots[i] = (ImageView) linearLayout.getChildAt(i);
            dots[i].setEnabled(true);
        }
        currentIndex = 0;
        dots[currentIndex].setEnabled(false);
    }

    /**
     * 初始化引导页面的ViewPager
     */
    private void initViewPager() {
        vp = (ViewPager) findViewById(R.id.guide_vp);
        LayoutInflater inflater = LayoutInflater.from(this);
        views = new ArrayList<>();

        views.add(inflater.inflate(R.layout.guide_one, null));
        views.add(inflater.inflate(R.layout.guide_two, null));
        views.add(inflater.inflate(R.layout.guide_three, null));

        vp.setAdapter(new GuidePageAdapter(views));
        vp.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurrentDot(position);
        // With three pages, position 2 is the last one.
        if (position == views.size() - 1) {
            ib_start.setVisibility(View.VISIBLE);
            jumpIb.setVisibility(View.GONE);
        } else {
            ib_start.setVisibility(View.GONE);
            jumpIb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setCurrentDot(int positon) {
        // Positions out of range or equal to the current one are ignored. Moving from page 0 to
        // page 2 disables dot 2, re-enables dot 0 and sets currentIndex to 2.
        if (positon < 0 || positon > views.size() - 1 || currentIndex == positon) {
            return;
        }
        dots[positon].setEnabled(false);
        dots[currentIndex].setEnabled(true);

        currentIndex = positon;
    }
}
