/*
 * Shows the current user's pending friend applications in a list and lets the user accept one.
 * onCreate shows a loading dialog and issues GET_ALL. Each request code goes through
 * doInBackground, and its result comes back to onSuccess or onFailure under the same code. A row
 * button reaches onButtonClick, which stores the row position and the applicant's id, image and
 * nickname in fields that doInBackground reads for AGREE_FRIENDS. A 200 reply adds the friend
 * locally, broadcasts "update_friend" and reloads the list.
 */
package com.chat.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.SealUserInfoManager;
import com.chat.bean.FriendRequestListVo;
import com.chat.db.Friend;
import com.chat.server.broadcast.BroadcastManager;
import com.chat.server.network.http.HttpException;
import com.chat.server.pinyin.CharacterParser;
import com.chat.server.response.AgreeFriendsResponse;
import com.chat.server.utils.CommonUtils;
import com.chat.server.utils.NToast;
import com.chat.server.widget.LoadDialog;
import com.chat.ui.adapter.NewFriendListAdapter;
import com.calderia.spupool.R;
import com.calderia.spupool.mine.bean.LoginUserBean;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class NewFriendListActivity extends BaseActivity implements NewFriendListAdapter.OnItemButtonClick, View.OnClickListener {

    private ListView shipListView;
    private NewFriendListAdapter adapter;
    private static final int GET_ALL = 11;
    private static final int AGREE_FRIENDS = 12;
    private TextView isData;
    /**
     * Latest GET_ALL reply; adapter positions index straight into its apply-message list, both on
     * click and after an accept succeeds.
     */
    private FriendRequestListVo userRelationshipResponse;
    /**
     * Set by onButtonClick just before AGREE_FRIENDS is requested and read back in doInBackground,
     * so they always describe the row last accepted.
     */
    private String friendId;
    private String friendimage;
    private String friendnickname;

    public static final int FRIEND_LIST_REQUEST_CODE = 1001;
    /**
     * Position of the last clicked row, used after a successful accept to pick the matching entry
     * from userRelationshipResponse.
     */
    private int index;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friendlist);
        initView();
        // When offline, the method returns before the adapter exists, so no request is made and
        // the list stays unbound.
        if (!CommonUtils.isNetworkConnected(mContext)) {
            NToast.shortToast(mContext, R.string.check_network);
            return;
        }

        LoadDialog.show(mContext);
        request(GET_ALL);
        adapter = new NewFriendListAdapter(mContext);
        shipListView.setAdapter(adapter);
    }

    protected void initView() {
        setHeadVisibility(View.GONE);
        topBar();
        shipListView = (ListView) findViewById(R.id.shiplistview);
        isData = (TextView) findViewById(R.id.isData);
    }

    private void topBar() {
        findViewById(R.id.top_back_bg).setOnClickListener(this);
        TextView titleName = (TextView) findViewById(R.id.topbar_title);
        titleName.setText("新朋友");
        TextView nextText = (TextView) findViewById(R.id.top_bar_next);
        nextText.setVisibility(View.GONE);
    }

    @Override
    public Object doInBackground(int requestCode, String id) throws HttpException {
        switch (requestCode) {
            case GET_ALL:
                return action.getfindApply(SharedPreferenceUtil.getUserId());
            case AGREE_FRIENDS:
                LoginUserBean loginUserBean = (LoginUserBean) SharedPreferenceUtil.getInstance(mContext).get("MINE");
                // Sends the user's own avatar (a fixed image URL when it is empty), phone and
                // numeric id, plus the applicant's image, nickname and id captured on click, an
                // empty string and 1.
                return action.getAgreeFriend(Util.isEmpty(loginUserBean.getHead_image_url())?"https://assets.example/chat/1.jpg":loginUserBean.getHead_image_url(),
                        loginUserBean.getPhone(), friendimage, friendnickname,
                        friendId,"",String.valueOf(loginUserBean.getId()), 1);


        }

        return super.doInBackground(requestCode, id);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (result != null) {
            switch (requestCode) {
                case GET_ALL:
                    userRelationshipResponse = (FriendRequestListVo) result;
                    // Three empty-state exits: a non-200 status, empty data, or an empty message
                    // list. Only the last one also clears the adapter, so the first two leave
                    // earlier rows on screen.
                    if (userRelationshipResponse.getStatus() != 200) {
                        isData.setVisibility(View.VISIBLE);
                        LoadDialog.dismiss(mContext);

                        return;
                    }
                    if (Util.isEmpty(userRelationshipResponse.getData())){
                        isData.setVisibility(View.VISIBLE);
                        LoadDialog.dismiss(mContext);
                        return;
                    }
                    if (userRelationshipResponse.getData().getApplyMessage().size() == 0) {
                        isData.setVisibility(View.VISIBLE);
                        adapter.removeAll();
                        LoadDialog.dismiss(mContext);

                        return;
                    }

                    List<FriendRequestListVo.DataBean.ApplyMessageBean> userList = new ArrayList<>();
                    for (FriendRequestListVo.DataBean.ApplyMessageBean entity : userRelationshipResponse.getData().getApplyMessage()
                    ) {
                        userList.add(entity);

                    }
                    // Rows are replaced rather than appended, and the click listener is attached
                    // again on every load.
                    adapter.removeAll();

                    adapter.addData(userList);
                    adapter.notifyDataSetChanged();
                    adapter.setOnItemButtonClick(this);
                    LoadDialog.dismiss(mContext);
                    break;
                case AGREE_FRIENDS:

                    AgreeFriendsResponse afres = (AgreeFriendsResponse) result;
                    // Only status 200 updates anything. Any other status leaves the list as it is,
                    // dismisses the dialog and shows a message.
                    if (afres.getStatus() == 200) {

                        // Looks up the entry through the stored index in the list from the last
                        // load, before the reload below replaces it. The local Friend takes
                        // applyid as its id, the agree value as a string and the nickname's pinyin
                        // spelling.
                        FriendRequestListVo.DataBean.ApplyMessageBean bean = userRelationshipResponse.getData().getApplyMessage().get(index);
                        SealUserInfoManager.getInstance().addFriend(new Friend(String.valueOf(bean.getApplyid()), bean.getFriendnickname(), Uri.parse(bean.getFriendimage()), "", String.valueOf(bean.getAgree()), null, null, null, CharacterParser.getInstance().getSpelling(bean.getFriendnickname()), CharacterParser.getInstance().getSpelling("")));
                        NToast.shortToast(mContext, R.string.agreed_friend);
                        LoadDialog.dismiss(mContext);
                        BroadcastManager.getInstance(mContext).sendBroadcast("update_friend");
                        // Reloading refreshes the list so the accepted application shows its new
                        // state.
                        request(GET_ALL);

                    } else {
                        LoadDialog.dismiss(mContext);
                        NToast.shortToast(mContext, R.string.operation_failed);
                    }
                    break;
            }
        }

    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // Every failure, whatever its request code, dismisses the dialog and shows the same
        // message.
        LoadDialog.dismiss(mContext);
        NToast.shortToast(mContext, R.string.operation_failed);
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onButtonClick(int position, View v, int message) {
        // The index is stored before the switch, so even message 10 updates it. Message 10 does
        // nothing, 0 sends an accept, and any other value is ignored.
        index=position;
        switch (message) {
            case 10:
                break;
            case 0:
                // When offline, no dialog is shown and no request is sent.
                if (!CommonUtils.isNetworkConnected(mContext)) {
                    NToast.shortToast(mContext, R.string.check_network);
                    break;
                }

                LoadDialog.show(mContext);
                FriendRequestListVo.DataBean.ApplyMessageBean applyMessageBean = userRelationshipResponse.getData().getApplyMessage().get(position);
                friendId = String.valueOf(applyMessageBean.getApplyid());
                friendimage=applyMessageBean.getFriendimage();
                friendnickname=applyMessageBean.getFriendnickname();
                request(AGREE_FRIENDS);
                break;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.top_back_bg){
            finish();
        }
    }
}
