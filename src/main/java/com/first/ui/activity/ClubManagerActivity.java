/*
 * Shows the settings screen for one club or team and sends a member's or owner's edits to the
 * server. The screen is in club mode when the licensePath extra is non-empty and in team mode
 * otherwise, and every action chooses its club or team request on that basis. Edits come back
 * through onActivityResult: new text from UpDataInfoActivity, picked ids from
 * SelectFriendsActivity or ManagerMemberActivity, and head photos from the gallery or the camera.
 * Each edit updates teamManager or the views and then posts an AsyncRequest that fills its form
 * fields in add2, parses the reply as PubGson and toasts its data, broadcasting on status 200. The
 * tv_club_esc label doubles as state, because the confirm popup reads its text to choose between
 * dissolving and quitting.
 */
package com.first.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.ui.activity.SelectFriendsActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.first.bean.TeamManager;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.LocationDataSup;
import com.calderia.spupool.bean.PubGson;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.Alert;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.utils.aliyunsso.UploadHelper;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

/**
 * Activity for the one club or team passed in as the TeamManager extra. Every server call reads
 * that object's id, name or creator id.
 */
public class ClubManagerActivity extends BaseActivity {
    /**
     * Request codes for the screens opened from here. They differ from each other and from the
     * gallery, camera and permission codes (3, 4369, 256, 1001), so onActivityResult can tell each
     * result apart.
     */
    public static final int clubMember_Request_code = 10086;
    public static final int clubTitle_Request_code = 10087;
    public static final int clubMess_Request_code = 10088;
    public static final int clubMemberManager_Request_code = 10089;

    @BindView(R.id.linear_manager)
    LinearLayout linear_manager;
    @BindView(R.id.img_club_head)
    SimpleDraweeView img_club_head;
    @BindView(R.id.tv_clubname)
    TextView tv_clubname;
    @BindView(R.id.tv_club_xuanyan)
    TextView tv_club_xuanyan;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.tv_club_esc)
    TextView tv_club_esc;
    @BindView(R.id.topbar_title)
    TextView topbar_title;

    /**
     * Joins picked user ids into one comma-separated string for an add or remove request. A fresh
     * buffer replaces it after each request, so ids from one result never leak into the next.
     */
    private StringBuffer sbClubManager = new StringBuffer();

    /**
     * Head photo value sent as headPhoto for clubs or icon for teams. It starts as the existing
     * photo and is replaced by the upload result in sendUserPicture, so it stays null when the
     * group had no photo and nothing has been uploaded.
     */
    private String imgIcon;
    /**
     * First stored location row, or null when the table is empty. When it is null, both update
     * requests leave out every location field.
     */
    private LocationDataSup locationDataSup;
    private TeamManager teamManager;

    private String TAG = "ClubManagerActivity";
    /**
     * Used as the request code for the gallery's storage-permission request, not as an activity
     * result.
     */
    private final int RESULT_PICK = 1001;

    /**
     * Empty file the camera app writes into. createPhotoFile sets it and leaves it null when the
     * file cannot be made.
     */
    private File mPhotoFile;
    private static final String APP_FOLDER_NAME = "spu";
    private static final String PHOTO_FOLDER_NAME = "photo";
    public static final int CAPTURE_PHOTO_REQUEST_CODE = 4369;
    private File mPhotoFolder;
    private String path;
    private Dialog dlg;
    private String imageSelPath;
    private String upHeadPath;
    /**
     * Static, so every instance of this activity shares it; it keeps the last URI returned by the
     * gallery.
     */
    private static Uri imageUri;
    private String licensePath;
    /**
     * True only while a member removal started from the member-manager screen is waiting for its
     * reply. The success handlers read it to choose between staying open and finishing, then reset
     * it.
     */
    private boolean isMove;


    /**
     * On API 23 and above, the camera path needs all three of these granted before capture runs.
     */
    private static final String[] permissionsArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Holds the permissions that were missing when the camera was last requested;
     * onRequestPermissionsResult clears it.
     */
    private List<String> permissionsList = new ArrayList<>();
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 256;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;//相册


    @Override
    protected int setLayout() {
        return R.layout.activity_club_manager;
    }

    @Override
    protected void init() {
        // Throws if the Intent has no extras or no TeamManager entry, and every later method
        // assumes teamManager is non-null.
        teamManager = (TeamManager) getIntent().getExtras().getSerializable("TeamManager");
        licensePath = getIntent().getStringExtra("licensePath");
        topbar_title.setText(teamManager.getName());
        top_bar_next.setVisibility(View.GONE);
        // A non-empty licensePath selects club mode, and the same test picks the club or team
        // branch everywhere below.
        if (!Util.isEmpty(licensePath)) {
            // Only the creator sees the management row and the dissolve label; everyone else gets
            // the quit label. CustomPopup compares tv_club_esc with these exact strings, so a
            // label changed here must also change in its comparisons.
            if (teamManager.getCreatePersonUserId().equals(SharedPreferenceUtil.getUserId())) {
                linear_manager.setVisibility(View.VISIBLE);
                tv_club_esc.setText("解散俱乐部");
            } else {
                linear_manager.setVisibility(View.GONE);
                tv_club_esc.setText("退出俱乐部");
            }
        } else {
            if (teamManager.getCreatePersonUserId().equals(SharedPreferenceUtil.getUserId())) {
                linear_manager.setVisibility(View.VISIBLE);
                tv_club_esc.setText("解散队伍");
            } else {
                linear_manager.setVisibility(View.GONE);
                tv_club_esc.setText("退出队伍");
            }
        }

        tv_clubname.setText(teamManager.getName());
        tv_club_xuanyan.setText(teamManager.getManifestos());
        // imgIcon is set only from an existing photo, so the placeholder image shown otherwise is
        // never sent back as the head photo.
        if (!Util.isEmpty(teamManager.getHeadPhoto())) {
            imgIcon = teamManager.getHeadPhoto();
            img_club_head.setImageURI(Uri.parse(teamManager.getHeadPhoto()));
        } else {
            img_club_head.setImageURI(Uri.parse("https://cdn.example/chat/1.jpg"));
        }
        // Only the first stored location is used, whatever the row count.
        List<LocationDataSup> all = LitePal.findAll(LocationDataSup.class);
        if (!Util.isEmpty(all)) {
            locationDataSup = all.get(0);
        }

    }

    /**
     * Routes each tapped view. The edit screens and member pickers are opened for a result, so
     * onActivityResult can send the matching request when they return.
     */
    @OnClick({R.id.top_back_bg, R.id.tv_addmember, R.id.tv_member, R.id.tv_clubname, R.id.tv_club_xuanyan, R.id.tv_club_esc, R.id.rel_cover})
    public void onClick(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.rel_cover:
                showDialog();
                break;

            case R.id.tv_clubname:
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "修改名称");
                // The edit screen returns the new text in its message extra, which is handled
                // under clubTitle_Request_code.
                IntentUtil.gotoActivityForResult(mContext, UpDataInfoActivity.class, bundle3, clubTitle_Request_code);
                break;
            case R.id.tv_club_esc:
                // This only opens the confirmation; the popup decides between dissolving and
                // quitting when OK is pressed.
                new XPopup.Builder(mContext)
                        .asCustom(new CustomPopup(mContext))
                        .show();
                break;
            case R.id.tv_club_xuanyan:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "修改宣言");
                IntentUtil.gotoActivityForResult(mContext, UpDataInfoActivity.class, bundle2, clubMess_Request_code);
                break;
            case R.id.tv_addmember:
                intent = new Intent(mContext, SelectFriendsActivity.class);
                // isClub tells the friend picker which kind of group it serves, and the chosen ids
                // come back in the clubMember extra.
                intent.putExtra("isClubMemberManager", true);
                if (!Util.isEmpty(licensePath)) {
                    intent.putExtra("isClub", true);
                } else {
                    intent.putExtra("isClub", false);
                }
                startActivityForResult(intent, clubMember_Request_code);
                break;
            case R.id.tv_member:
                bundle = new Bundle();
                // from, clubId and createId tell the member screen which group to manage; the ids
                // it returns in clubmemberlist are then removed.
                if (!Util.isEmpty(licensePath)) {
                    bundle.putString("from", "club");
                } else {
                    bundle.putString("from", "team");
                }
                bundle.putString("clubId", teamManager.getId());
                bundle.putString("createId", teamManager.getCreatePersonUserId());
                IntentUtil.gotoActivityForResult(mContext, ManagerMemberActivity.class, bundle, clubMemberManager_Request_code);
                break;
        }
    }


    /**
     * Confirmation popup for leaving or dissolving. It chooses its title and action from club mode
     * and the current tv_club_esc text, so it repeats the creator decision made in init without
     * checking the user id again.
     */
    class CustomPopup extends CenterPopupView {

        public CustomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.public_dialog;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            TextView tv_dialog_title = findViewById(R.id.tv_dialog_title);
            if (!Util.isEmpty(licensePath)) {
                // The title must match the action run by OK below, since both read the same label.
                if (tv_club_esc.getText().toString().equals("解散俱乐部")) {
                    tv_dialog_title.setText("您确定要解散俱乐部吗？");
                } else {
                    tv_dialog_title.setText("您确定要退出俱乐部吗？");
                }
            } else {
                if (tv_club_esc.getText().toString().equals("解散队伍")) {
                    tv_dialog_title.setText("您确定要解散队伍吗？");
                } else {
                    tv_dialog_title.setText("您确定要退出队伍吗？");
                }
            }
            findViewById(R.id.tv_dialog_ok).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clubs are dissolved with disClubData or quit by passing the user's own id to
                    // escClubData with isMove false; teams use getDiss or getOut. The popup closes
                    // at once, before any reply arrives.
                    if (!Util.isEmpty(licensePath)) {
                        if (tv_club_esc.getText().toString().equals("解散俱乐部")) {
                            disClubData();

                        } else {
                            escClubData(SharedPreferenceUtil.getUserId());
                        }
                    } else {
                        if (tv_club_esc.getText().toString().equals("解散队伍")) {
                            getDiss();
                        } else {
                            getOut();
                        }
                    }
                    dismiss();
                }
            });
            findViewById(R.id.tv_dialog_esc).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }


    }


    //                                                  更新俱乐部基本信息接口
    private void UpCliubData() {
        // Sends the whole club record rather than only the changed field, so name and manifesto
        // come from the current views and the photo, licence and location from the fields.
        new AsyncRequest(mContext, 1000, Path.CLUB_UPDECLUB) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (Util.isEmpty(result)) {
                    return;
                }
                // Line breaks are stripped and a leading "<html><body>" is tested. It drops HTML
                // error pages before Gson tries to parse them as JSON.
                if (result.replaceAll("\r|\n", "").startsWith("<html><body>"))
                    return;
                try {
                    Gson gson = new Gson();
                    PubGson pubGson = gson.fromJson(result, PubGson.class);
                    ToolToast.showToast(mContext, pubGson.getData());
                    // On status 200 the current name is broadcast as Updatemess for other screens
                    // to refresh, and this screen stays open.
                    if (pubGson.getStatus() == 200) {
                        Intent intent = new Intent();
                        intent.setAction("Updatemess");
                        intent.putExtra("title", tv_clubname.getText().toString());
                        sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("id", teamManager.getId());
                request.add("clubName", tv_clubname.getText().toString());
                request.add("userId", SharedPreferenceUtil.getUserId());
                request.add("clubManifestos", tv_club_xuanyan.getText().toString());
                // Address and coordinates are sent only when a stored location exists; otherwise
                // those fields are left out of the request.
                if (locationDataSup != null) {
                    request.add("clubLocation", locationDataSup.getmAddresss());
                }
                request.add("headPhoto", imgIcon);
                // licensePath is always non-empty here, because only club mode calls this method.
                request.add("businesslicense", licensePath);
                if (locationDataSup != null) {
                    request.add("longitude", locationDataSup.getmLongitudes());
                    request.add("latitude", locationDataSup.getmLatitudes());
                    request.add("province", locationDataSup.getmProvinces());
                    request.add("city", locationDataSup.getmCtys());
                    request.add("county", locationDataSup.getmCountrys());
                }
                SimpleDateFormat sdf;
                String time = null;
                // createTime is the device's current time formatted with Util.pattern4, and it is
                // sent on every update, not only on creation.
                sdf = new SimpleDateFormat(Util.pattern4);
                Date date = new Date();
                time = sdf.format(date);
                request.add("createTime", time);
            }
        }.executePostHeadRequest();
    }

    //                                                  更新队伍基本信息接口
    private void upTeamData() {
        // Team version of the record update, with its own field names (name, icon, address,
        // captainId, declaration). It is sent with executePostRequest, while the club calls use
        // executePostHeadRequest.
        new AsyncRequest(mContext, 1000, Path.TEAM_UPDATETEAM) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (Util.isEmpty(result)) {
                    return;
                }
                if (result.replaceAll("\r|\n", "").startsWith("<html><body>"))
                    return;
                try {
                    Gson gson = new Gson();
                    PubGson createTeam = gson.fromJson(result, PubGson.class);
                    ToolToast.showToast(mContext, createTeam.getData());
                    // A successful team update broadcasts createTeam and closes the screen,
                    // whereas a club update stays open.
                    if (createTeam.getStatus() == 200) {
                        Intent intent = new Intent();
                        intent.setAction("createTeam");
                        sendBroadcast(intent);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("id", teamManager.getId());
                request.add("name", tv_clubname.getText().toString());
                request.add("icon", imgIcon);
                if (locationDataSup != null) {
                    request.add("address", locationDataSup.getmAddresss());
                }
                // captainId is the current user's id, not the creator id stored in teamManager.
                request.add("captainId", SharedPreferenceUtil.getUserId());
                request.add("declaration", tv_club_xuanyan.getText().toString());
                if (locationDataSup != null) {
                    request.add("longitude", locationDataSup.getmLongitudes());
                    request.add("latitude", locationDataSup.getmLatitudes());
                }
            }
        }.executePostRequest();
    }


    //                                                  解散
    private void disClubData() {
        // Dissolves the club by id. On success it broadcasts dismissClub and closes this screen,
        // because the group no longer exists.
        new AsyncRequest(mContext, 1000, Path.CLUB_DISCLUB) {

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (Util.isEmpty(result)) {
                    return;
                }
                if (result.replaceAll("\r|\n", "").startsWith("<html><body>"))
                    return;
                try {
                    Gson gson = new Gson();
                    PubGson pubGson = gson.fromJson(result, PubGson.class);
                    ToolToast.showToast(mContext, pubGson.getData());
                    if (pubGson.getStatus() == 200) {
                        Intent intent = new Intent();
                        intent.setAction("dismissClub");
                        sendBroadcast(intent);
                        finish();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("clubId", teamManager.getId());
            }
        }.executePostHeadRequest();
    }


    //                                                  俱乐部加入成员成员接口
    private void addClubData(String userIds) {
        // Adds the comma-separated userIds to the club. The request also carries the club name,
        // the creator id and the PHONE preference, which is an empty string when unset. Success
        // only shows the toast.
        new AsyncRequest(mContext, 1000, Path.CLUB_JOIN) {

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (Util.isEmpty(result)) {
                    return;
                }
                if (result.replaceAll("\r|\n", "").startsWith("<html><body>"))
                    return;
                try {
                    Gson gson = new Gson();
                    PubGson pubGson = gson.fromJson(result, PubGson.class);
                    ToolToast.showToast(mContext, pubGson.getData());


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("clubId", teamManager.getId());
                request.add("userId", SharedPreferenceUtil.getUserId());
                request.add("clubCreateUserId", teamManager.getCreatePersonUserId());
                request.add("clubName", teamManager.getName());
                request.add("userIds", userIds);
                request.add("userPhone", SharedPreferenceUtil.getInstance(mContext).getString("PHONE", ""));
            }
        }.executePostHeadRequest();
    }

    //                                                  队伍加入成员接口
    private void addTeamData(String userIds) {
        // Adds the comma-separated ids to the team. On success it broadcasts createTeam but leaves
        // the screen open so more edits can follow.
        new AsyncRequest(mContext, 1000, Path.TEAM_ADDTEAM) {

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (Util.isEmpty(result)) {
                    return;
                }
                if (result.replaceAll("\r|\n", "").startsWith("<html><body>"))
                    return;
                try {
                    Gson gson = new Gson();
                    PubGson pubGson = gson.fromJson(result, PubGson.class);
                    ToolToast.showToast(mContext, pubGson.getData());
                    if (pubGson.getStatus() == 200) {
                        Intent intent = new Intent();
                        intent.setAction("createTeam");
                        sendBroadcast(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("teamId", teamManager.getId());
                request.add("ids", userIds);
            }
        }.executePostHeadRequest();


    }

    //                                                  退出俱乐部
    private void escClubData(String userIds) {
        // Removes userIds from the club. The quit popup calls it with the user's own id while
        // isMove is false, and member management calls it with the picked ids after setting isMove
        // true.
        new AsyncRequest(mContext, 1000, Path.CLUB_QUITCLUB) {

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (Util.isEmpty(result)) {
                    return;
                }
                if (result.replaceAll("\r|\n", "").startsWith("<html><body>"))
                    return;
                try {
                    Gson gson = new Gson();
                    PubGson pubGson = gson.fromJson(result, PubGson.class);
                    ToolToast.showToast(mContext, pubGson.getData());
                    if (pubGson.getStatus() == 200) {
                        Intent intent = new Intent();
                        // A quit broadcasts dismissClub and finishes. A member removal broadcasts
                        // Updatemess with the current name, stays open and clears isMove for the
                        // next request.
                        if (!isMove) {
                            intent.setAction("dismissClub");
                            sendBroadcast(intent);
                            finish();
                        } else {
                            intent.setAction("Updatemess");
                            intent.putExtra("title", tv_clubname.getText().toString());
                            sendBroadcast(intent);
                            isMove = false;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("clubId", teamManager.getId());
                request.add("userId", SharedPreferenceUtil.getUserId());
                request.add("clubCreateUserId", teamManager.getCreatePersonUserId());
                request.add("clubName", teamManager.getName());
                request.add("userIds", userIds);
            }
        }.executePostHeadRequest();
    }

    //                                                  解散
    private void getDiss() {
        // Dissolves the team; captainId is the creator id stored in teamManager. Success
        // broadcasts createTeam and closes the screen.
        new AsyncRequest(mContext, 1000, Path.TEAM_DISSOLUT) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (Util.isEmpty(result)) {
                    return;
                }
                if (result.replaceAll("\r|\n", "").startsWith("<html><body>"))
                    return;
                try {
                    Gson gson = new Gson();
                    PubGson createTeam = gson.fromJson(result, PubGson.class);
                    ToolToast.showToast(mContext, createTeam.getData());
                    if (createTeam.getStatus() == 200) {
                        Intent intent = new Intent();
                        intent.setAction("createTeam");
                        sendBroadcast(intent);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("teamId", teamManager.getId());
                request.add("captainId", teamManager.getCreatePersonUserId());
            }
        }.executePostRequest();
    }

    //                                                  退出队伍
    private void getOut() {
        // Quits the team the current user belongs to; only the user id is sent, with no team id.
        new AsyncRequest(mContext, 1000, Path.TEAM_OUT) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (Util.isEmpty(result)) {
                    return;
                }
                if (result.replaceAll("\r|\n", "").startsWith("<html><body>"))
                    return;
                try {
                    Gson gson = new Gson();
                    PubGson createTeam = gson.fromJson(result, PubGson.class);
                    ToolToast.showToast(mContext, createTeam.getData());
                    if (createTeam.getStatus() == 200) {
                        Intent intent = new Intent();
                        intent.setAction("createTeam");
                        sendBroadcast(intent);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("userId", SharedPreferenceUtil.getUserId());

            }
        }.executePostRequest();
    }

    //                                                  移出队伍指定成员
    private void escTeamData(String userIds) {
        // Removes the listed ids from the team. Both branches broadcast createTeam; isMove only
        // decides whether the screen finishes, and it is cleared after a removal.
        new AsyncRequest(mContext, 1000, Path.TEAM_MOVEOUTTEAM) {

            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (Util.isEmpty(result)) {
                    return;
                }
                if (result.replaceAll("\r|\n", "").startsWith("<html><body>"))
                    return;
                try {
                    Gson gson = new Gson();
                    PubGson pubGson = gson.fromJson(result, PubGson.class);
                    ToolToast.showToast(mContext, pubGson.getData());
                    if (pubGson.getStatus() == 200) {
                        Intent intent = new Intent();
                        if (!isMove) {
                            intent.setAction("createTeam");
                            sendBroadcast(intent);
                            finish();
                        } else {
                            intent.setAction("createTeam");
                            sendBroadcast(intent);
                            isMove = false;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("teamId", teamManager.getId());
                request.add("ids", userIds);
            }
        }.executePostHeadRequest();
    }


    /**
     * Shows the photo source sheet. Each choice dismisses the sheet first and then starts the
     * camera or gallery flow.
     */
    public void showDialog() {
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // The width is read from the window after show(). For example, a screen 1080 pixels wide
        // gives a 972-pixel dialog.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(R.layout.dialog_update_photo);
        TextView cancel = (TextView) dialogWindow.findViewById(R.id.cancel_tv);
        TextView photographTv = (TextView) dialogWindow.findViewById(R.id.photograph_tv);
        TextView galleryTv = (TextView) dialogWindow.findViewById(R.id.gallery_tv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        photographTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                startTakePhoto();
            }
        });
        galleryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                choosePhoto();
            }
        });
    }


    /**
     * On API 23 and above only WRITE_EXTERNAL_STORAGE is checked. If it is missing, it is
     * requested with RESULT_PICK, and on a grant onRequestPermissionsResult calls this method
     * again.
     */
    void choosePhoto() {
        //android 6.0以上的动态权限
        //判断是否有权限
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            //有权限
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                doSelpic();
            } else {
                //没有权限，获取权限
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, RESULT_PICK);
            }
        } else {
            doSelpic();
        }
    }

    //选择相册获取图片
    private void doSelpic() {
        // Any app that offers images can answer ACTION_GET_CONTENT; onActivityResult resolves the
        // URI it returns to a file path under REQUEST_CODE_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);//REQUEST_CODE_PICK_IMAGE = 3;
    }


    /**
     * 开始拍照
     */
    private void startTakePhoto() {
        //相机权限处理
        if (Build.VERSION.SDK_INT >= 23) {
            // Each permission not yet granted is queued. For example, with only CAMERA denied the
            // request holds just CAMERA.
            for (String permission : permissionsArray) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(permission);
                }
            }
            //如果permissionList不为空，说明需要获取权限。
            if (permissionsList != null && permissionsList.size() > 0) {
                // The result arrives in onRequestPermissionsResult under
                // REQUEST_CODE_ASK_PERMISSIONS, which calls capture only if all are granted.
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_PERMISSIONS);
            } else {
                //说明有权限
                capture();
            }
        } else {
            //检查相机是否可用
            boolean cameraFlag = cameraIsCanUse();
            // Below API 23 permissions are granted at install, so the camera is probed by opening
            // it, and a failed probe sends the user toward Settings.
            if (cameraFlag)
                capture();
            else
                showSettingDialog();
        }
    }

    /**
     * Returns false when opening the camera or setting its parameters throws. The camera is
     * released afterwards in either case, so the capture intent can open it next.
     */
    public boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }

    /**
     * Needs an app that handles ACTION_IMAGE_CAPTURE and a newly created target file; without
     * either, it shows start_camera_fail.
     */
    public void capture() {
        if (hasCamera()) {

            createPhotoFile();
            if (mPhotoFile == null) {
                Toast.makeText(mContext, getString(R.string.start_camera_fail), Toast.LENGTH_SHORT).show();
                return;
            }
            // From API 24 a file URI handed to another app raises FileUriExposedException, so the
            // file is shared through a FileProvider. The authority, the package name plus
            // .FileProvider, must match the provider declared in the manifest.
            if (Build.VERSION.SDK_INT >= 24) {
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", mPhotoFile);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePhotoIntent, CAPTURE_PHOTO_REQUEST_CODE);
            } else {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri fileUri = Uri.fromFile(mPhotoFile);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(captureIntent, CAPTURE_PHOTO_REQUEST_CODE);
            }
        } else {
            Toast.makeText(mContext, getString(R.string.start_camera_fail), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds the empty file the camera writes into, inside the photo folder. It leaves mPhotoFile
     * null and toasts no_directory when no folder can be made.
     */
    private void createPhotoFile() {
        mPhotoFolder = getPhotoFolder();
        if (mPhotoFolder != null) {
            if (!mPhotoFolder.exists()) {
                mPhotoFolder.mkdirs();
            }

            // The name is the stored ID preference, an underscore, the current time in
            // milliseconds and .png. For example, ID 7 at time 123456 gives 7_123456.png.
            mPhotoFile = new File(mPhotoFolder, SharedPreferenceUtil.getInstance(mContext).getString("ID", "") + "_" + new Date().getTime() + ".png");

            // Any file with the same name is deleted and recreated empty, so the camera always
            // writes into a fresh file.
            if (mPhotoFile.exists()) {
                mPhotoFile.delete();
            }

            try {
                mPhotoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed create leaves mPhotoFile null, which capture then reports as
                // start_camera_fail.
                mPhotoFile = null;
            }
        } else {
            mPhotoFile = null;
            Toast.makeText(mContext, getString(R.string.no_directory), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the photo folder inside the app folder, or null if either folder cannot be made.
     */
    private File getPhotoFolder() {
        File appFolder = getAppFolder();
        if (appFolder != null) {
            File photoFolder = new File(appFolder, PHOTO_FOLDER_NAME);
            return createOnNotFound(photoFolder);
        }
        return null;
    }

    /**
     * Uses the spu folder on external storage when it is mounted, and otherwise one under the
     * app's internal files directory.
     */
    private File getAppFolder() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File appFolder = new File(Environment.getExternalStorageDirectory(), APP_FOLDER_NAME);
            return createOnNotFound(appFolder);
        } else {
            File appFolder = new File(mContext.getApplicationContext().getFilesDir(), APP_FOLDER_NAME);
            return createOnNotFound(appFolder);
        }
    }

    /**
     * Creates the folder when it is missing and returns null if it still does not exist
     * afterwards, so callers need only a null check.
     */
    private static File createOnNotFound(File folder) {
        if (folder == null) {
            return null;
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        if (folder.exists()) {
            return folder;
        } else {
            return null;
        }
    }

    /**
     * True when at least one activity can handle ACTION_IMAGE_CAPTURE. This checks for a camera
     * app, not for camera hardware.
     */
    public boolean hasCamera() {
        PackageManager packageManager = mContext.getPackageManager();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A prompt that can't be cancelled by Back. Confirming opens the system Settings root, not
     * this app's details page.
     */
    private void showSettingDialog() {
        final Alert alert = new Alert(mContext, getString(R.string.warm_tip), getString(R.string.open_permission), getString(R.string.submit), getString(R.string.cancel));
        alert.show();
        alert.setCancelable(false);
        alert.setClickListener(new Alert.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                alert.dismiss();
                //获取权限
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                startActivity(intent);
            }

            @Override
            public void doCancel() {
                alert.dismiss();
            }
        });
    }





    /*************************************拍照获取图片管理*********************************************/


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //如果选择的照片成功
        if (resultCode == RESULT_OK) {
            // Every code except the gallery one comes through here. A capture result is handled
            // first, and then the switch below matches none of its cases for it.
            if (requestCode != REQUEST_CODE_PICK_IMAGE) {
                if (requestCode == CAPTURE_PHOTO_REQUEST_CODE) {
                    if (mPhotoFile != null) {
                        if (resultCode == RESULT_OK) {
                            // The camera wrote straight into mPhotoFile, so its path is shown at
                            // once and passed on for upload.
                            path = mPhotoFile.getAbsolutePath();
                            Log.d(TAG, path);

                            if (img_club_head != null) {
                                img_club_head.setImageURI(Uri.fromFile(new File(path)));
                            }
                            upHeadPath = path;
                            sendUserPicture(upHeadPath);

                        } else {
                            if (mPhotoFile.exists()) {
                                mPhotoFile.delete();
                            }
                        }
                    }
                }


                // The group results: ids to add, a new name, a new manifesto, or ids to remove.
                switch (requestCode) {
                    case clubMember_Request_code:
                        ArrayList<String> clubMember = data.getStringArrayListExtra("clubMember");
                        for (int i = 0; i < clubMember.size(); i++) {
                            // Ids are joined into one comma-separated string, and an id is skipped
                            // when it is already one of the ids in the buffer. For example,
                            // ["12","34","12"] gives "12,34".
                            if (("," + sbClubManager + ",").indexOf("," + clubMember.get(i) + ",") < 0) {
                                if (sbClubManager.length() > 0) {
                                    sbClubManager.append(",");
                                }
                                sbClubManager.append(clubMember.get(i));
                            }
                        }
                        // Club mode adds members with addClubData and team mode with addTeamData;
                        // the buffer is reset right after.
                        if (!Util.isEmpty(licensePath))
                            addClubData(sbClubManager.toString());
                        else
                            addTeamData(sbClubManager.toString());

                        sbClubManager = new StringBuffer();
                        System.out.print("");
                        break;
                    case clubTitle_Request_code:
                        // The new name goes into teamManager and both title views before the
                        // request, because the update reads the name from tv_clubname.
                        String message = data.getStringExtra("message");
                        teamManager.setName(message);
                        tv_clubname.setText(teamManager.getName());
                        topbar_title.setText(teamManager.getName());
                        if (!Util.isEmpty(licensePath)) {
                            UpCliubData();
                        } else {
                            upTeamData();
                        }
                        break;
                    case clubMess_Request_code:
                        // The update request reads the manifesto from tv_club_xuanyan, so the view
                        // is set first.
                        String messages = data.getStringExtra("message");
                        teamManager.setManifestos(messages);
                        tv_club_xuanyan.setText(teamManager.getManifestos());
                        if (!Util.isEmpty(licensePath)) {
                            UpCliubData();
                        } else {
                            upTeamData();
                        }
                        break;
                    case clubMemberManager_Request_code://成员管理
                        // The same de-duplicating join as for added members, over the ids picked
                        // for removal.
                        ArrayList<String> clubmemberlist = data.getStringArrayListExtra("clubmemberlist");
                        for (int i = 0; i < clubmemberlist.size(); i++) {
                            if (("," + sbClubManager + ",").indexOf("," + clubmemberlist.get(i) + ",") < 0) {
                                if (sbClubManager.length() > 0) {
                                    sbClubManager.append(",");
                                }
                                sbClubManager.append(clubmemberlist.get(i));
                            }
                        }
                        // Set before the request, so the success handler treats this as a removal
                        // and keeps the screen open instead of handling it as the user quitting.
                        isMove = true;
                        if (!Util.isEmpty(licensePath)) {
                            escClubData(sbClubManager.toString());
                        } else {
                            escTeamData(sbClubManager.toString());
                        }
                        sbClubManager = new StringBuffer();
                        System.out.print(sbClubManager.toString());
                        break;

                }
            } else {
                // API 19 and above may return document URIs, which need the provider-specific
                // lookup. Any exception, such as a path that cannot be resolved, is caught and
                // logged, so the screen keeps running.
                try {
                    //判断手机系统版本号
                    if (Build.VERSION.SDK_INT >= 19) {
                        //4.4及以上系统使用这个方法处理图片
                        handleImageOnKitKat(data);
                    } else {
                        //4.4以下使用这个方法
                        handleImageBeforeKitkat(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("tag", String.valueOf(e.getMessage()));
                }
            }
        } else {
            // Cancelled or failed results of every kind end here and are only logged.
            Log.i("hhhh", "失败");
        }

    }


    /**
     * The picked or captured file is read into a string and uploaded. The returned value becomes
     * imgIcon, and then the whole club or team record is sent again so the server stores the new
     * head photo. The file is compressed and uploaded on a worker thread, and the record is sent
     * from the main thread.
     */
    private void sendUserPicture(final String url) {
        new UploadHelper();
        // Reading, encoding and uploading run off the main thread. Only the field update and the
        // record request go back through runOnUiThread, because they touch views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String baseImg = ImageUtil.getImageString(url, mContext);
                // The same upload folder, Path.imgPath_CLUB, is used for both club and team
                // photos.
                final String uplode = UploadHelper.uploadPortrait(baseImg, Path.imgPath_CLUB);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The uploaded value becomes the new head photo, and the next record
                        // update carries it.
                        imgIcon = uplode;
                        if (!Util.isEmpty(licensePath)) {
                            UpCliubData();
                        } else
                            upTeamData();
                    }
                });
            }
        }).start();

    }

    /**
     * Turns a gallery URI into a file path for preview and upload. A media document carries an id
     * after the colon, so image:42 gives the selection _id=42 on the external images table. A
     * download document's whole id is read as a number and appended to the public downloads URI. A
     * plain content URI is queried directly, and a file URI gives its own path.
     */
    @TargetApi(19)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        //获得图片的uri
        Uri uri = data.getData();
        imageUri = uri;
        if (DocumentsContract.isDocumentUri(mContext, uri)) {
            Log.d(TAG, "获得了图片的Uri信息");
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Throws if the document id has no part after a colon; onActivityResult catches
                // it.
                String id = docId.split(":")[1]; // 解析出数字格式的Id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                Log.d(TAG, "com.android.providers.media.documents");
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Long.valueOf throws NumberFormatException when the download id is not numeric,
                // and the caller catches it.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
                Log.d(TAG, "com.android.providers.downloads.documents");
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
            Log.d(TAG, "content");
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = imageUri.getPath();
        } else {
            Log.d(TAG, "未知类型");
        }
        // If no branch found a path, imagePath is null and new File below throws, so neither the
        // preview nor the upload happens.
        imageSelPath = imagePath;
        if (img_club_head != null) {
            img_club_head.setImageURI(Uri.fromFile(new File(imageSelPath)));
        }
        upHeadPath = imageSelPath;

        sendUserPicture(upHeadPath);
    }

    /**
     * Before API 19 the picker returns plain content URIs, so one direct query is enough.
     */
    private void handleImageBeforeKitkat(Intent data) {
        Uri uri = data.getData();
        imageUri = uri;
        imageSelPath = getImagePath(uri, null);
        if (img_club_head != null) {
            img_club_head.setImageURI(Uri.fromFile(new File(imageSelPath)));
        }
        upHeadPath = imageSelPath;
        sendUserPicture(upHeadPath);
    }

    /**
     * Reads the DATA column of the first matching row. It returns null when the query gives no
     * cursor or no rows, and it closes the cursor after reading.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        //通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The camera request needs every requested permission granted. The gallery request
        // checks its only result.
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // Cleared first, so the next camera attempt rebuilds the list from the current grants.
            permissionsList.clear();
            // An empty result array means the request was interrupted, and then nothing happens.
            if (grantResults.length > 0) {
                if (Util.allGranted(grantResults)) {
                    capture();
                } else {
                    //如果用户没有授权，那么应该说明意图，引导用户去设置里面授权。
                    ToolToast.showToast(mContext, getString(R.string.photo_permission));
                }
            }
        } else if (requestCode == RESULT_PICK) {
            //用户授权读写存储，选择相册
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // choosePhoto runs again, now finds the permission granted, and opens the
                    // picker.
                    choosePhoto();
                } else {
                    //如果用户没有授权，那么应该说明意图，引导用户去设置里面授权。
                    ToolToast.showToast(mContext, getString(R.string.read_permission));
                }
            }
        } else {
            // Any other request code goes to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
