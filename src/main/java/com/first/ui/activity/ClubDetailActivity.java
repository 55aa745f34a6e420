/*
 * Shows the details of one club. init reads the club id from the launching intent, sets up the top
 * bar and calls getData. getData posts that id to the club-detail endpoint and fills the views
 * from the first record of the JSON reply. Tapping the join label calls upJoinData, which posts
 * the current user and the club fields that getData stored, and hides the label when the reply has
 * status 200. A receiver registered in onStart reloads the details on an "Updatemess" broadcast
 * and closes the screen on "dismissClub". The isNow flag is cleared in onDestroy so that late
 * detail replies are ignored.
 */
package com.first.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.first.bean.ClubList;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.PubGson;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.LoadingDialog;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import java.util.List;

public class ClubDetailActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.img_club_conver)
    SimpleDraweeView img_club_conver;
    @BindView(R.id.tv_club_detail_name)
    TextView tv_club_detail_name;
    @BindView(R.id.tv_club_detail_address)
    TextView tv_club_detail_address;
    @BindView(R.id.tv_club_detail_hot)
    TextView tv_club_detail_hot;
    @BindView(R.id.tv_create_name)
    TextView tv_create_name;
    @BindView(R.id.tv_club_members)
    TextView tv_club_members;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_create_club)
    TextView tv_create_club;
    @BindView(R.id.img_create_head)
    SimpleDraweeView img_create_head;
    @BindView(R.id.linear_topbar_right)
    LinearLayout linear_topbar_right;
    @BindView(R.id.app_topbar_right)
    ImageView app_topbar_right;

    /**
     * clubId comes from the intent. headPhoto, clubName and clubManifestos keep their empty-string
     * start value unless a detail reply has a non-empty value for them. businesslicense takes
     * whatever the reply holds.
     */
    private String clubId,headPhoto="",clubName="",clubManifestos="",businesslicense="";
    private LoadingDialog loadingDialog;
    /**
     * Reference to this activity, used as the starting activity for IntentUtil navigation in
     * onClick.
     */
    private ClubDetailActivity instance;
    /**
     * Id of the club's creator, taken from the detail reply and sent as clubCreateUserId when
     * joining; it stays unset until getData succeeds.
     */
    private String userId;
    /**
     * True until onDestroy, so that getData's success callback returns without touching views once
     * the activity is being destroyed.
     */
    private boolean isNow = true;

    @Override
    protected int setLayout() {
        return R.layout.activity_club_detail;
    }

    @Override
    protected void init() {
        instance = this;
        clubId = getIntent().getStringExtra("clubId");
        // The title stays blank until a detail reply with a non-empty club name fills it in.
        topbar_title.setText("");
        top_bar_next.setVisibility(View.GONE);
        linear_topbar_right.setVisibility(View.VISIBLE);
        // The right top-bar slot is shown with a message icon; onClick opens ClubMessageActivity
        // when it is tapped.
        app_topbar_right.setImageResource(R.drawable.img_club_message);
        loadingDialog = new LoadingDialog(mContext);
        getData();
    }

    private void getData() {
        // Request code 1000 is passed back to every callback as i, but none of these callbacks
        // read it. The request is sent by executePostHeadRequest at the end, with parameters
        // supplied by add2.
        new AsyncRequest(mContext, 1000, Path.CLUB_DETAIL) {

            @Override
            public void onStart2(int i) {

            }

            @Override
            public void onSucceed2(int i, String s, ResponseBean responseBean) {

                if (!isNow) {
                    return;
                }
                // Skips empty bodies and bodies that begin with "<html><body>" once CR and LF
                // characters are removed, so HTML error pages are never handed to Gson.
                if (!Util.isEmpty(s) && !s.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                        Gson gson = new Gson();
                        ClubList clubDetail = gson.fromJson(s, ClubList.class);
                        // Views change only for status 200 with a non-empty data list; in any
                        // other case the screen keeps what it shows and no message appears.
                        if (clubDetail.getStatus() == 200) {
                            if (!Util.isEmpty(clubDetail.getData())) {
                                List<ClubList.DataBean> data = clubDetail.getData();
                                // Only the first record is read; any further entries in the list
                                // are ignored.
                                ClubList.DataBean db = data.get(0);
                                userId = db.getUserId();
                                businesslicense = db.getBusinesslicense();

                                // The join label is shown only when getIsExits is empty according
                                // to Util.isEmpty; otherwise it is hidden.
                                if (Util.isEmpty(db.getIsExits())) {
                                    tv_create_club.setVisibility(View.VISIBLE);
                                } else {
                                    tv_create_club.setVisibility(View.GONE);
                                }
                                // headPhoto is updated only for a non-empty photo, so a reload
                                // without a photo keeps the earlier value for the members screen
                                // while the cover falls back to the fixed default image.
                                if (!Util.isEmpty(db.getHeadPhoto())) {
                                    headPhoto = db.getHeadPhoto();
                                    img_club_conver.setImageURI(Uri.parse(db.getHeadPhoto()));
                                } else {
                                    img_club_conver.setImageURI(Uri.parse("https://images.example/chat/1.jpg"));
                                }
                                if (!Util.isEmpty(db.getCreateUserHeadImg())) {
                                    img_create_head.setImageURI(Uri.parse(db.getCreateUserHeadImg()));
                                } else {
                                    img_create_head.setImageURI(Uri.parse("https://images.example/chat/1.jpg"));
                                }
                                // The name fills both the title and the name view. When the name
                                // is empty, the title and clubName keep their earlier values.
                                if (!Util.isEmpty(db.getClubName())) {
                                    clubName = db.getClubName();
                                    topbar_title.setText(clubName);
                                    tv_club_detail_name.setText(db.getClubName());
                                } else {
                                    tv_club_detail_name.setText("");
                                }
                                if (!Util.isEmpty(db.getCity())) {
                                    tv_club_detail_address.setText("地区：" + db.getCity());
                                } else {
                                    tv_club_detail_address.setText("地区：");
                                }
                                // Activity and member count are concatenated without any empty
                                // check; for example, a count of 12 renders as "12成员".
                                tv_club_detail_hot.setText("活跃度：" + db.getActive());
                                if (!Util.isEmpty(db.getCreateUserName())) {
                                    tv_create_name.setText(db.getCreateUserName());
                                } else {
                                    tv_create_name.setText("");
                                }
                                tv_club_members.setText(db.getMemberCount() + "成员");
                                if (!Util.isEmpty(db.getClubManifestos())) {
                                    clubManifestos = db.getClubManifestos();
                                    tv_content.setText(db.getClubManifestos());
                                } else {
                                    tv_content.setText("");
                                }
                                if (!Util.isEmpty(db.getCreateTime())) {
                                    tv_create_time.setText(db.getCreateTime());
                                } else {
                                    tv_create_time.setText("");
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any parse or view exception ends the update where it happened, leaving
                        // the views partly filled.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed2(int i, String s) {

            }

            @Override
            public void onFinish2(int i) {

            }

            @Override
            public void add2(Request<String> request) {
                // The detail request carries only the club id from the intent.
                request.add("clubId", clubId);
            }

        }.executePostHeadRequest();
    }

    /**
     * Shows the loading dialog and posts the join request; both the success and the failure
     * callbacks dismiss the dialog.
     */
    private void upJoinData() {
        loadingDialog.show();
        new AsyncRequest(mContext, 1000, Path.CLUB_JOIN) {

            @Override
            public void onStart2(int i) {

            }

            @Override
            public void onSucceed2(int i, String s, ResponseBean responseBean) {
                if (!Util.isEmpty(s) && !s.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                        Gson gson = new Gson();
                        PubGson pg = gson.fromJson(s, PubGson.class);
                        // The server's data text is shown as a toast whatever the status is.
                        ToolToast.showToast(mContext, pg.getData());
                        if (pg.getStatus()==200) {
                            // On success the join label is hidden, so it can't be tapped again
                            // from this screen.
                            tv_create_club.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs after the parsing block, so the dialog also closes when the body was
                // skipped or parsing threw.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed2(int i, String s) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFinish2(int i) {

            }

            @Override
            public void add2(Request<String> request) {
                // The current user id is sent twice, as userId and as userIds. clubName and the
                // creator's userId come from the last successful getData; before that, clubName is
                // "" and userId is unset.
                request.add("userId", SharedPreferenceUtil.getUserId());
                request.add("userIds", SharedPreferenceUtil.getUserId());
                request.add("clubName", clubName);
                request.add("clubCreateUserId", userId);
                request.add("clubId", clubId);
                // The phone number is read from shared preferences under "PHONE", defaulting to
                // "".
                request.add("userPhone", SharedPreferenceUtil.getInstance(mContext).getString("PHONE", ""));
            }

        }.executePostHeadRequest();
    }

    /**
     * One handler for four views, chosen by view id; ClubDetailActivity_ViewBinding attaches the
     * listeners that call it.
     */
    @OnClick({R.id.top_back_bg, R.id.tv_club_members, R.id.tv_create_club,R.id.linear_topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_topbar_right:
                IntentUtil.gotoActivity(instance,ClubMessageActivity.class,false);
                break;
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.tv_club_members:
                // Passes the values cached by the last successful getData, or their initial empty
                // strings if no reply has arrived yet.
                Bundle bundle = new Bundle();
                bundle.putString("clubId", clubId);
                bundle.putString("headPhoto", headPhoto);
                bundle.putString("clubName", clubName);
                bundle.putString("clubManifestos", clubManifestos);
                bundle.putString("licensePath", businesslicense);
                IntentUtil.gotoActivity(instance, ClubsMemberActivity.class, bundle, false);
                break;
            case R.id.tv_create_club:
                upJoinData();
                break;
        }
    }

    /**
     * Non-null once a receiver has been created; it serves both as the guard against registering
     * twice and as the handle for unregistering.
     */
    private BroadcastReceiver mReceiver;

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on every start, with registerReciver's guard keeping it to one
        // receiver.
        registerReciver();
    }

    private void registerReciver() {
        // onStart runs again after returning from another screen; keep a single registration
        if (mReceiver != null) {
            return;
        }
        mReceiver = new MyBroadcast();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("Updatemess");
        myIntentFilter.addAction("dismissClub");
        if(mContext!=null){
            mContext.registerReceiver(mReceiver, myIntentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from registerReciver and clears isNow, so later broadcasts and
        // detail replies no longer act on this screen.
        mContext.unregisterReceiver(mReceiver);
        isNow = false;
    }

    class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions in the filter reach this switch; any other action matches no
            // case and does nothing.
            switch (intent.getAction()) {
                case "Updatemess":
                    // Re-runs the detail request, which rewrites every detail view from the new
                    // reply.
                    getData();
                    break;
                case  "dismissClub":
                    // Closes the screen when the club is dismissed.
                    finish();
                    break;
            }
        }
    }
}
