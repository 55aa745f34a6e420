/*
 * Shows the category screen. init titles the top bar "分类", hides the next text and shows the
 * right-hand area with a search icon, while the back area finishes the activity.
 */
package com.ralvelio.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;

public class GoodsClassActivity extends BaseActivity {


    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.linear_topbar_right)
    LinearLayout linear_topbar_right;
    @BindView(R.id.app_topbar_right)
    ImageView app_topbar_right;

    @Override
    protected int setLayout() {
        return R.layout.activity_goods_class;
    }

    @Override
    protected void init() {
        topbar_title.setText("分类");
        top_bar_next.setVisibility(View.GONE);
        linear_topbar_right.setVisibility(View.VISIBLE);
        // Sets only the icon image and attaches no click handler to it.
        app_topbar_right.setImageResource(R.mipmap.img_club_search);

    }


    @OnClick({R.id.top_back_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
        }
    }
}
