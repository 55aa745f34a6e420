/*
 * Lets the user type a single new value and hands it back to the calling activity. The title comes
 * from the intent's title extra, and the top-right button is restyled as a 保存 button. Saving a
 * non-empty entry finishes with RESULT_OK and puts the text in the message extra. An empty entry
 * shows a toast and keeps the screen open, while back finishes without a result, so the caller
 * gets the default RESULT_CANCELED.
 */
package com.first.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;

public class UpDataInfoActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.tv_top_send)
    TextView tv_top_send;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.edit_name)
    EditText edit_name;

    @Override
    protected int setLayout() {
        return R.layout.activity_up_data_info;
    }

    @Override
    protected void init() {
        // If the title extra is missing this is null, and the title bar shows no text.
        String title = getIntent().getStringExtra("title");
        topbar_title.setText(title);
        top_bar_next.setVisibility(View.GONE);
        tv_top_send.setVisibility(View.VISIBLE);
        tv_top_send.setText("保存");
        tv_top_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_round_6b55f5));
        tv_top_send.setTextColor(getResources().getColor(R.color.white));
    }

    @OnClick({R.id.top_back_bg, R.id.tv_top_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.tv_top_send:
                // Input that Util.isEmpty treats as empty is rejected before any result is set.
                if (Util.isEmpty(edit_name.getText().toString())) {
                    ToolToast.showToast(mContext, "请输入要修改内容");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("message", edit_name.getText().toString());
                    // setResult must run before finish so that the caller's onActivityResult
                    // receives the text.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
