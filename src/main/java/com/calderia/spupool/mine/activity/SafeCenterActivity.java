/*
 * Shows the security-center screen: init sets the title and hides the top-bar action. onClick
 * either closes the screen or opens the login-password or payment-password setup screen.
 */
package com.calderia.spupool.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.utils.IntentUtil;

/**
 * @Description:  安全中心界面
 */

public class SafeCenterActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.login_psw_tv)
    TextView loginPswTv;
    @BindView(R.id.deal_psw_tv)
    TextView dealPswTv;

    @Override
    protected int setLayout() {
        return R.layout.activity_safe_center;
    }

    @Override
    protected void init() {



        topbar_title.setText(getString(R.string.safe_center));
        top_bar_next.setVisibility(View.GONE);

    }

    @OnClick({R.id.top_back_bg, R.id.login_psw_tv, R.id.deal_psw_tv})
    public void onClick(View view) {
        // Only the three ids listed in @OnClick are dispatched here, so there is no default
        // branch.
        switch (view.getId()) {
            case R.id.top_back_bg:    // 返回键
                finish();
                break;
            case R.id.login_psw_tv:    // 修改登录密码
                // The same false flag is passed to IntentUtil for both password screens, so they
                // open the same way.
                IntentUtil.gotoActivity(mContext, LoginPswSetActivity.class,false);
                break;
            case R.id.deal_psw_tv:    // 设置支付密码
                IntentUtil.gotoActivity(mContext, DealPswSetActivity.class,false);
                break;
        }
    }

    /**
     * onResume and onPause only call through to the superclass and add no behaviour of their own.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
