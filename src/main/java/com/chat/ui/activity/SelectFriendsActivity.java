/*
 * Lets the user tick friends in a multi-choice list and returns their ids. init sets up the title
 * bar, the list and two buttons, then getData posts the user id to the club or team endpoint and
 * fills the list. The confirm button maps the ticked rows back to ids and finishes with them in
 * the result.
 */
package com.chat.ui.activity;

import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.bean.FriendListVo;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.Util;
import com.google.gson.Gson;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择好友（俱乐部/队伍添加成员）：勾选的好友id以 "clubMember" 返回
 */
public class SelectFriendsActivity extends BaseActivity {

    private ListView listView;
    /**
     * friends and names are appended together, so row i of the list shows names[i] and stands for
     * friends[i].
     */
    private final List<FriendListVo.DataBean.ListBean> friends = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_select_friends;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.topbar_title)).setText("选择好友");
        TextView send = (TextView) findViewById(R.id.tv_top_send);
        send.setText("确定");
        listView = (ListView) findViewById(R.id.shiplistview);
        // Multiple choice lets getCheckedItemPositions report every ticked row.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_multiple_choice, names);
        listView.setAdapter(adapter);
        findViewById(R.id.top_back_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> ids = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                // Example: with three friends and rows 0 and 2 ticked, ids holds the first and
                // third userId; rows missing from the sparse array read as false.
                for (int i = 0; i < friends.size(); i++) {
                    if (checked.get(i)) {
                        ids.add(friends.get(i).getUserId());
                    }
                }
                // Always returns RESULT_OK, even when nothing is ticked or the list is empty.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("clubMember", ids));
                finish();
            }
        });
        getData();
    }

    private void getData() {
        // isClub true picks the club endpoint; a missing extra counts as false and picks the team
        // endpoint.
        String url = getIntent().getBooleanExtra("isClub", false) ? Path.CHAT_CLUBFINDRRIEND : Path.CHAT_TEAMFINDRRIEND;
        new AsyncRequest(mContext, 1000, url) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // An empty reply returns before the empty-state view is updated, so that view
                // keeps its layout visibility.
                if (Util.isEmpty(result)) {
                    return;
                }
                FriendListVo vo = new Gson().fromJson(result, FriendListVo.class);
                // Rows are added only for status 200 with non-empty data and list; any other reply
                // adds nothing.
                if (vo.getStatus() == 200 && !Util.isEmpty(vo.getData()) && !Util.isEmpty(vo.getData().getList())) {
                    for (FriendListVo.DataBean.ListBean bean : vo.getData().getList()) {
                        friends.add(bean);
                        names.add(bean.getNickname());
                    }
                    // New rows are appended to those already held; notifying the adapter redraws
                    // the list with them.
                    adapter.notifyDataSetChanged();
                }
                // Shows the no-data view whenever the list is still empty after this reply.
                findViewById(R.id.isData).setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed2(int what, String result) {
            }

            @Override
            public void onFinish2(int what) {
            }

            @Override
            public void add2(Request<String> request) {
                // The logged-in user id is the only form parameter sent.
                request.add("userId", SharedPreferenceUtil.getUserId());
            }
        }.executePostHeadRequest();
    }
}
