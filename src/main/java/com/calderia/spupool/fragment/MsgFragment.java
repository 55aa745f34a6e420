/*
 * Shows a conversation-list layout and gives its top bar fixed title and next-button texts; the
 * two TextViews are assigned by MsgFragment_ViewBinding.
 */
package com.calderia.spupool.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;

public class MsgFragment extends BaseFragment {

    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.topbar_title)
    TextView topbar_title;

    @Override
    protected int setLayout() {
        return R.layout.conversationlist;
    }

    @Override
    protected void init() {
        topbar_title.setText("朋友");
        top_bar_next.setText("通讯录");
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }


}
