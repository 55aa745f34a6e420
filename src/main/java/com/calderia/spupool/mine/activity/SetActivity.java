/*
 * Runs the settings screen, which shows the app version, checks the server for a newer client
 * version and a group link, toggles push, switches language, starts an APK update and logs out.
 * init loads the stored language flag, builds the two-item language list, labels the version and
 * starts checkUpdate. The checkUpdate response fills url, which a communication-group click opens
 * later in a web page, and shows or hides the new-version tip. Language changes are stored in
 * preferences and announced over EventBus. The isNow flag, cleared in onDestroy, keeps a late
 * response away from the views.
 */
package com.calderia.spupool.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.server.broadcast.BroadcastManager;
import com.calderia.spupool.R;
import com.calderia.spupool.application.AppApplication;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.AppUpdateInfo;
import com.calderia.spupool.bean.DataSupPublic;
import com.calderia.spupool.bean.LocationDataSup;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.download.AppUpdateUtils;
import com.calderia.spupool.download.DownloadApk;
import com.calderia.spupool.index.activity.MarketWebActivity;
import com.calderia.spupool.myview.SpinerPopWindow;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.ui.LoginActivity;
import com.calderia.spupool.utils.AppManager;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * @Description:  设置界面
 */

public class SetActivity extends BaseActivity {
    private final String TAG = SetActivity.class.getSimpleName();
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.version_rl)
    RelativeLayout versionRl;
    @BindView(R.id.show_version_tip)
    TextView showVersionTip;
    @BindView(R.id.language_tv)
    TextView languageTv;
    @BindView(R.id.exit_account_tv)
    TextView exitAccountTv;
    private Dialog dlg;
    private SpinerPopWindow<String> mSpinerPopWindow;
    private List<String> listStr = new ArrayList<>();
    @BindView(R.id.communication_group_tv)
    TextView communicationGroupTv;
    private String url = "";

    /**
     * Copy of the is_chinese preference; init reloads it with a default of false, so English is
     * shown until a language has been saved.
     */
    private boolean isChinese = true;
    // 判断活动是否存在
    private boolean isNow = true;
    @BindView(R.id.push_tv)
    ImageView pushTv;
    /**
     * Compared with Path.mPath in init: when they are equal the version label is plain, and any
     * other value appends T after the code.
     */
    public static String mPath = "http://mine.example/spu_superMining/";

    /**
     * Links the storage permission request in updateVersion to its answer in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_ASK_PERMISSION_STORAGE = 1001;

    @Override
    protected int setLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void init() {
        // Clearing first keeps the list at exactly the two language entries, even if init runs on
        // a list that already holds items.
        listStr.clear();

        isChinese = SharedPreferenceUtil.getInstance(mContext).get("is_chinese", false);
        // The label here follows the saved flag; the dialog handlers later change only its colour.
        if (isChinese) {
            languageTv.setText("中文");
        } else {
            languageTv.setText("English");
        }

        topbar_title.setText(getString(R.string.set));
        top_bar_next.setVisibility(View.GONE);
        listStr.add(getString(R.string.chinese));
        listStr.add(getString(R.string.english));

        // The popup and itemClickListener share listStr, so index 0 is Chinese and index 1 is
        // English in both.
        mSpinerPopWindow = new SpinerPopWindow<String>(mContext, listStr, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);

        // 获取版本号
        PackageInfo info = getPackageInfo();
        String name = info.versionName;
        int code = info.versionCode;
        // For example, versionName 1.2 with versionCode 5 gives 1.2(5) when the paths match and
        // 1.2(5T) otherwise.
        if (Path.mPath.equals(mPath)) {
            versionTv.setText(name + "(" + String.valueOf(code) + ")");
        } else {
            versionTv.setText(name + "(" + String.valueOf(code) + "T)");
        }

        Log.d(TAG, "name:" + name + "(" + String.valueOf(code) + "T)");

        // url keeps its initial value until this response supplies a group_url, so an early group
        // click opens that initial value.
        checkUpdate();
    }

    @OnClick({R.id.back, R.id.push_tv, R.id.top_back_bg, R.id.version_rl, R.id.communication_group_tv, R.id.language_tv, R.id.exit_account_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // back and top_back_bg fall through to the same finish call.
            case R.id.back:
            case R.id.top_back_bg:    // 返回键
                finish();
                break;
            case R.id.push_tv:    // 推送开关
                choice();
                break;
            case R.id.version_rl:    // App版本更新
                updateVersion();
                break;
            case R.id.communication_group_tv:
                String title = getString(R.string.communication_group);
                Bundle bun = new Bundle();
                bun.putString("TITLE_CONTENT", title);
                // The page opened is whatever group_url the most recent checkUpdate response set.
                bun.putString("WEB_URL", url);
                IntentUtil.gotoActivity(mContext, MarketWebActivity.class, bun, false);
                break;
            case R.id.language_tv:
                // Language is picked through showDialog's two-option dialog, not through
                // mSpinerPopWindow.
                showDialog();
                break;
            case R.id.exit_account_tv:
                showExitDialog();
                break;
        }
    }

    /**
     * 退出账号
     */
    public void showExitDialog() {
        // dlg is a shared field, so the cancel and sure handlers dismiss whichever dialog was
        // assigned to it most recently.
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The dialog is 80% of screen width; on a 1080 px wide screen that is 864 px.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(R.layout.dialog_exit);

        TextView cancel = (TextView) dialogWindow.findViewById(R.id.btn_cancel);
        TextView sure = (TextView) dialogWindow.findViewById(R.id.btn_sure);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout runs in this order: dismiss, clear all preferences, delete the two
                // LitePal tables, broadcast EXIT, finish every activity AppManager tracks, then
                // open the login screen.
                dlg.dismiss();

                // 清空缓存
                SharedPreferenceUtil.getInstance(mContext).clear();
                // 清空数据
                LitePal.deleteAll(DataSupPublic.class);
                LitePal.deleteAll(LocationDataSup.class);
                BroadcastManager.getInstance(mContext).sendBroadcast("EXIT");
                // 退出账号
                AppManager.getAppManager().finishAllActivity();
                // 重新登录
                IntentUtil.gotoActivity(mContext, LoginActivity.class, false);

            }
        });
    }


    /**
     * 切换语言
     */
    public void showDialog() {
        // Reuses the photo-picker dialog layout, with its two options relabelled as Chinese and
        // English.
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // 90% of screen width here, so a 1080 px screen gives 972 px.
        lp.width = (int) (d.widthPixels * 0.9);

        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(R.layout.dialog_update_photo);

        TextView cancel = (TextView) dialogWindow.findViewById(R.id.cancel_tv);
        TextView photographTv = (TextView) dialogWindow.findViewById(R.id.photograph_tv);
        photographTv.setText(getString(R.string.chinese));
        TextView galleryTv = (TextView) dialogWindow.findViewById(R.id.gallery_tv);
        galleryTv.setText(getString(R.string.english));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        photographTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                // Only the colour changes here. The choice is saved to is_chinese, and subscribers
                // to EVENT_REFRESH_LANGUAGE apply it.
                languageTv.setTextColor(mContext.getResources().getColor(R.color.color_5bc79c));
                SharedPreferenceUtil.getInstance(mContext).set("is_chinese", true);
                EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
            }
        });
        galleryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                languageTv.setTextColor(mContext.getResources().getColor(R.color.color_5bc79c));
                SharedPreferenceUtil.getInstance(mContext).set("is_chinese", false);
                EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");
            }
        });

    }


    /**
     * 更新版本请求
     */
    private void updateVersion() {
        // The download broadcast is registered before the version branch, so it is in place on
        // every path that can start a download.
        DownloadApk.registerBroadcast();
        // Runtime storage permission applies only from API 23; older versions skip straight to
        // deleting the old file and checking for an update.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(AppApplication.context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // With permission already granted, the old APK file is removed before the update
            // check, so a new download does not meet a stale file.
            if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                // 先删除再下载
                DownloadApk.removeFile(mContext);
                AppUpdateUtils.checkUpdate(mContext);
            } else {
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The request is made whatever the rationale check returned; the user's answer
                // arrives in onRequestPermissionsResult under REQUEST_CODE_ASK_PERMISSION_STORAGE.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSION_STORAGE);
            }
        } else {
            DownloadApk.removeFile(mContext);
            AppUpdateUtils.checkUpdate(mContext);
        }
    }


    // 成功
    private static final int SUCCESS = 1000;

    /**
     * Posts a signed request with no other parameters to Path.getAll and reads a list of key/value
     * entries from the response data.
     */
    public void checkUpdate() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SUCCESS, Path.getAll) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean bean) {
                // A response that arrives after onDestroy is dropped, so the views of a closed
                // screen are left alone.
                if (isNow == false) {
                    return;
                }

                try {
                    // Only code 200 parses the data; any other code shows the server message if it
                    // has one.
                    if (bean.getCode().equals("200")) {
                        String data = bean.getData().toString();
                        // Empty data ends handling here, leaving url and the tip as they were.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }

                        List<AppUpdateInfo> appUpdateInfoList = GsonParse.jsonToArrayList(data, AppUpdateInfo.class);

                        // If group_url appears more than once, the last entry wins; client_version
                        // is picked the same way below.
                        for (int i = 0; i < appUpdateInfoList.size(); i++) {
                            if (appUpdateInfoList.get(i).getKey().equals("group_url")) {
                                url = appUpdateInfoList.get(i).getValue();
                            }
                        }
                        AppUpdateInfo appInfo = null;
                        for (int i = 0; i < appUpdateInfoList.size(); i++) {
                            if (appUpdateInfoList.get(i).getKey().equals("client_version")) {
                                appInfo = appUpdateInfoList.get(i);
                            }
                        }


                        String lastVersion = appInfo.getValue();
                        String appVersion = String.valueOf(AppUpdateUtils.getAppVersionCode(mContext));
                        // The tip is shown only when compareVersion on the server value and the
                        // installed code returns exactly 1; any other result hides it.
                        if (AppUpdateUtils.compareVersion(lastVersion, appVersion) == 1) {
                            showVersionTip.setVisibility(View.VISIBLE);
                        } else {
                            showVersionTip.setVisibility(View.GONE);
                        }
                    } else {
                        if (!TextUtils.isEmpty(bean.getMsg())) {
                            ToolToast.showToast(mContext, bean.getMsg());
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
            public void add2(Request<String> stringRequest) {
                // The sign is built with no parameters, matching a request whose only field is
                // sign itself.
                String sign = Util.getNoParamSign(mContext);
                stringRequest.add("sign", sign);
                addHeads(stringRequest);
            }
        };
        asyncRequest.executePostRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag here makes any checkUpdate response that is still in flight return
        // early.
        isNow = false;
    }

    /**
     * 推送开关
     */
    private void choice() {
        // whether_pus defaults to true, so push counts as on until first toggled. Each click flips
        // the stored value and shows the icon for the new state.
        boolean state = SharedPreferenceUtil.getInstance(mContext).get("whether_pus", true);
        if (state) {
            pushTv.setBackgroundResource(R.drawable.icon_close);
            SharedPreferenceUtil.getInstance(mContext).set("whether_pus", false);
        } else {
            pushTv.setBackgroundResource(R.drawable.icon_open);
            SharedPreferenceUtil.getInstance(mContext).set("whether_pus", true);
        }
    }

    /**
     * 获取应用包信息
     */
    private PackageInfo getPackageInfo() {
        // Returns null if the package manager cannot find this app's own package name.
        PackageInfo info = null;
        PackageManager manager = mContext.getPackageManager();
        try {
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
            // Index 0 saves Chinese and index 1 saves English; any other index leaves the flag
            // alone but still posts the refresh event.
            mSpinerPopWindow.dismiss();
            languageTv.setTextColor(mContext.getResources().getColor(R.color.color_5bc79c));
            languageTv.setText(listStr.get(i));
            if (i == 0) {
                SharedPreferenceUtil.getInstance(mContext).set("is_chinese", true);
            } else if (i == 1) {
                SharedPreferenceUtil.getInstance(mContext).set("is_chinese", false);
            }
            EventBus.getDefault().post("EVENT_REFRESH_LANGUAGE");

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSION_STORAGE) {
            // The update starts only when the first result is a grant; a denial or an empty result
            // does nothing more.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DownloadApk.removeFile(mContext);
                AppUpdateUtils.checkUpdate(mContext);
            }
        } else {
            // Request codes other than storage are passed to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
