/*
 * Shows the order detail for a buy or a sell, chosen by the "title" extra passed from
 * BuySellActivity. For "卖出", init trims the layout by hiding the payment rows and the confirm
 * button. On a confirm tap, onClick opens BuyOrderWaitActivity for "买入"; for any other title it
 * shows CustomPopupPay, a centred popup that asks for the trade password.
 */
package com.ralvelio.ui.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

public class BuySellDetailActivity extends BaseActivity {

    private String title;

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;

    @BindView(R.id.linear_1)
    LinearLayout linear_1;
    @BindView(R.id.linear_2)
    RelativeLayout linear_2;
    @BindView(R.id.linear_3)
    RelativeLayout linear_3;
    @BindView(R.id.linear_4)
    RelativeLayout linear_4;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_esc)
    TextView tv_esc;

    @Override
    protected int setLayout() {
        return R.layout.activity_buy_sell_detail;
    }

    @Override
    protected void init() {
        // A missing "title" extra makes both equals calls throw NullPointerException, so the
        // launcher must always supply it.
        title = getIntent().getStringExtra("title");
        topbar_title.setVisibility(View.GONE);
        top_bar_next.setVisibility(View.GONE);
        tv_title.setText(title);
        // Only "卖出" changes the layout here; every other title, including "买入", keeps all rows and
        // the confirm button visible.
        if (title.equals("卖出")) {
            tv_nickname.setText("买家：卖家昵称");
            tv_pay_type.setVisibility(View.GONE);
            linear_1.setVisibility(View.GONE);
            linear_2.setVisibility(View.GONE);
            linear_3.setVisibility(View.GONE);
            linear_4.setVisibility(View.GONE);
            tv_ok.setVisibility(View.GONE);
            tv_esc.setText("等待对方打款");
        }
    }

    @OnClick({R.id.top_back_bg, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.tv_ok:
                // Only the exact title "买入" opens the waiting screen; any other title goes to the
                // password popup.
                if (title.equals("买入")) {
                    IntentUtil.gotoActivity(mContext, BuyOrderWaitActivity.class, false);
                } else {
                    new XPopup.Builder(mContext).asCustom(new CustomPopupPay(mContext)).show();
                }
                break;
        }
    }


    /**
     * A non-static inner class, so it can reach the enclosing activity's mContext for its toast.
     */
    class CustomPopupPay extends CenterPopupView {

        public CustomPopupPay(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            // The layout the XPopup base class inflates as the popup body.
            return R.layout.task_pay_ok_dialog;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();

            // Hides the amount row of the shared dialog layout, leaving the password entry in
            // view.
            findViewById(R.id.linear_paynum).setVisibility(View.GONE);
            EditText edit_pay_password = findViewById(R.id.edit_pay_password);
            findViewById(R.id.tv_pay_ok).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is trimmed, so a password made only of spaces counts as empty and
                    // shows the toast; any non-empty password passes this check.
                    if (Util.isEmpty(edit_pay_password.getText().toString().trim())) {
                        ToolToast.showToast(BuySellDetailActivity.this.mContext, "请输入交易密码");
                        return;
                    }
                }
            });
        }
    }
}
