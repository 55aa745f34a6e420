/*
 * Shows the notice list and opens a notice's detail when it is tapped. init wires the list to an
 * adapter over mDatas and requests the notices at once, and the response appends parsed NoticeBean
 * items to mDatas. A tap opens MessageDetailActivity with the tapped item in its extras. The one
 * POST request is tagged with SEND_CODE, and its callbacks check that code. onDestroy clears
 * isNow, so a response that arrives after the screen is gone changes no views.
 */
package com.calderia.spupool.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.adapter.MessageAdapter;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.NoticeBean;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    private MessageAdapter messageAdapter = null;

    //请求标识
    private final int SEND_CODE = 1000;

    private List<NoticeBean> mDatas = new ArrayList<NoticeBean>();
    /**
     * Stays true from creation until onDestroy; the success callback returns early once it is
     * false.
     */
    private boolean isNow = true;

    @Override
    protected int setLayout() {
        return R.layout.activity_message_record;
    }

    @Override
    protected void init() {
        topbar_title.setText(getString(R.string.message));
        top_bar_next.setVisibility(View.GONE);


        messageAdapter = new MessageAdapter(mContext, mDatas);
        listview.setAdapter(messageAdapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Guards against a tap before any notices have loaded; position indexes mDatas,
                // the list given to the adapter.
                if (mDatas != null && mDatas.size() > 0) {
                    NoticeBean noticeBean = mDatas.get(position);
                    Bundle bundle = new Bundle();
                    // MessageDetailActivity reads the NoticeBean back from this dealId key.
                    bundle.putSerializable("dealId", noticeBean);
                    IntentUtil.gotoActivity(mContext, MessageDetailActivity.class, bundle, false);
                }
            }
        });

        getNotices();

    }


    /**
     * Both the back area and the top background close the screen.
     */
    @OnClick({R.id.back_ll, R.id.top_back_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();

                break;

            case R.id.top_back_bg:
                finish();
                break;

        }
    }

    /**
     * 消息通知
     */
    public void getNotices() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getNotices) {

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String url, ResponseBean responseBean) {
                if (!isNow) {
                    return;
                }
                if (SEND_CODE == what) {

                    try {
                        // Success is the string code 200. Any other code shows the server message,
                        // if one was sent, and leaves the list as it is.
                        if (responseBean.getCode().equals("200")) {
                            String data = responseBean.getData().toString();
                            // An empty data string means no notices, so the empty-state view
                            // replaces the list without any parsing.
                            if (TextUtils.isEmpty(data)) {
                                listview.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                return;
                            }

                            List<NoticeBean> list = GsonParse.jsonToArrayList(data, NoticeBean.class);

                            // Items are appended, not replaced, so mDatas grows with each
                            // successful response; a parsed empty array leads to the no-data
                            // branch below.
                            mDatas.addAll(list);
                            if (mDatas != null && mDatas.size() != 0) {
                                listview.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                                messageAdapter.notifyDataSetChanged();
                            } else {
                                listview.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (!TextUtils.isEmpty(responseBean.getMsg())) {
                                ToolToast.showToast(mContext, responseBean.getMsg());
                            }

                        }
                    } catch (Exception e) {
                        // Any exception, such as a null code or data field or unparsable JSON, is
                        // printed and swallowed, leaving the views as they were.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailed2(int what, String url) {
                // Shows the second callback argument as the toast text when it is not empty.
                if (SEND_CODE == what && !TextUtils.isEmpty(url)) {
                    ToolToast.showToast(mContext, url);
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {

                // The request carries a sign parameter from Util.getNoParamSign plus whatever
                // headers addHeads sets.
                String sortSign = Util.getNoParamSign(mContext);
                request.add("sign", sortSign);

                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown; pending responses are not cancelled, only ignored.
        isNow = false;
    }
}
