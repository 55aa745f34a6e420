/*
 * Checks the server for a newer app version and offers an update dialog. checkUpdate sends a
 * signed GET request and scans the returned key/value list for the "client_version" and
 * "android_download_url" entries. It compares the server version with the installed versionCode,
 * and if the server's is newer it hands both entries to showUpdateDialog. The dialog's confirm
 * button either downloads an APK or opens the URL with a VIEW intent. If downloading is
 * unavailable it goes to the download manager instead. The preference flags UPDATE_CHECK and
 * DIALOG_SHOW record the check and dialog state.
 */
package com.calderia.spupool.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.calderia.spupool.R;
import com.calderia.spupool.application.AppApplication;
import com.calderia.spupool.bean.AppUpdateInfo;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import java.util.List;

public class AppUpdateUtils {

    private static String TAG = AppUpdateUtils.class.getSimpleName();

    /**
     * Request identifier passed to AsyncRequest as "what"; the callbacks receive it back.
     */
    private static final int SUCCESS = 1000;

    public static void checkUpdate(final Context mContext) {
        // Only onSucceed2 and add2 do work; the start, failure and finish hooks are empty, so a
        // failed check shows nothing.
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SUCCESS, Path.getAll) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String json, ResponseBean responseBean) {
                // Only code "200" is parsed; any other code shows the server's message as a toast
                // when that message is non-empty.
                if (responseBean.getCode().equals("200")) {
                    String data = responseBean.getData().toString();

                    List<AppUpdateInfo> appUpdateInfoList = GsonParse.jsonToArrayList(data, AppUpdateInfo.class);

                    AppUpdateInfo appUpdateInfo = null;

                    String downLoadUrl = "";

                    // Every entry is scanned, so if a key appears more than once the last match
                    // wins.
                    for(int i = 0; i < appUpdateInfoList.size(); i++){
                        if(appUpdateInfoList.get(i).getKey().equals("client_version")){
                            appUpdateInfo = appUpdateInfoList.get(i) ;
                        }
                        if(appUpdateInfoList.get(i).getKey().equals("android_download_url")){
                            downLoadUrl = appUpdateInfoList.get(i).getValue();
                        }
                    }
                    // Without a "client_version" entry no prompt is shown, even if a download URL
                    // was found.
                    if (appUpdateInfo != null) {
                        String lastVersion = appUpdateInfo.getValue();
                        // The server value is compared with the integer versionCode, not
                        // versionName: server "16" against installed 15 gives compareVersion 1 and
                        // the dialog opens.
                        String appVersion = String.valueOf(getAppVersionCode(mContext));

                        // Equal (0) or older (-1) server versions do nothing.
                        if (compareVersion(lastVersion, appVersion) == 1) {
                            SharedPreferenceUtil.getInstance(mContext).set("UPDATE_CHECK", true);
                            showUpdateDialog(mContext, appUpdateInfo, downLoadUrl);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(responseBean.getMsg()))
                        ToolToast.showToast(mContext, responseBean.getMsg());
                }
            }

            @Override
            public void onFailed2(int what, String msg) {

            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> mRequest) {
                // The sign is computed without request parameters and sent as "sign" before the
                // shared headers are added.
                String sortSign = Util.getNoParamSign(mContext);
                mRequest.add("sign", sortSign);
                addHeads(mRequest);
            }
        };
        // Turns off the request's loading dialog.
        asyncRequest.mIsShowDialog = false;
        asyncRequest.executeGetRequest();

    }

    /**
     * Compares dot-separated numeric segments left to right, treating missing segments as 0: "1.2"
     * vs "1.10" gives -1 at the second segment (2 < 10), and "1.0" vs "1" gives 0. A non-integer
     * segment makes parseInt throw NumberFormatException.
     */
    public static int compareVersion(String version1, String version2) {
        String[] versionArray1 = version1.split("\\.");//注意此处为正则匹配，不能用"."；
        String[] versionArray2 = version2.split("\\.");
        for (int i = 0; i < Math.max(versionArray1.length, versionArray2.length); i++) {//如果位数只有一位则自动补0
            int num1 = i < versionArray1.length ? Integer.parseInt(versionArray1[i]) : 0;
            int num2 = i < versionArray2.length ? Integer.parseInt(versionArray2[i]) : 0;
            if (num1 < num2) {
                return -1;
            } else if (num1 > num2) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * @return 当前应用的版本号
     */
    public static int getAppVersionCode(Context ctx) {
        // A null context yields 0, the same result as a package lookup that fails.
        if (ctx == null) {
            return 0;
        }
        int versionCode = 0;
        try {
            PackageInfo packageinfo = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionCode = packageinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Builds the update alert from the server entry; the button label and the confirm action both
     * depend on the URL suffix.
     */
    private static void showUpdateDialog(final Context activity, final AppUpdateInfo updateInfo, final String url) {

        if (activity == null) {
            return;
        }

        boolean isFrace;

        //0:不强制更新（选填）1： 强制更新（必填）
        if (updateInfo.getStatus() == 1) {
            // Both branches reset UPDATE_CHECK to false; only the forced flag differs.
            SharedPreferenceUtil.getInstance(activity).set("UPDATE_CHECK", false);
            isFrace = true;
        } else {

            SharedPreferenceUtil.getInstance(activity).set("UPDATE_CHECK", false);
            isFrace = false;
        }
        String content = "";

        // A URL ending in "apk" labels the button to_download, and any other URL labels it
        // update_immediately. An empty URL, or one of three characters or fewer, leaves the label
        // empty.
        if (!TextUtils.isEmpty(url) && url.length() > 3) {

            // The suffix check is case-sensitive, so "APK" takes the web route.
            if (url.substring(url.length() - 3).equals("apk")) {
                content = activity.getString(R.string.to_download);
            } else {

                content = activity.getString(R.string.update_immediately);
            }

        }

        String desc = updateInfo.getDesc();

        // Newlines are removed first so that ';' alone separates items, e.g. "Fix A;Fix B" becomes
        // "Fix A\nFix B\n".
        if (!TextUtils.isEmpty(desc)) {
            if (desc.contains("\n")) {
                desc = desc.replace("\n", "");
            }
        }
        if (!TextUtils.isEmpty(desc) && desc.contains(";")) {
            //分割字符串，将内容一条一条输出
            StringBuffer sb = null;
            String[] str = desc.split(";");
            sb = new StringBuffer();
            for (int i = 0; i < str.length; i++) {
                sb.append(str[i] + "\n");
            }
            desc = sb.toString();
        }

        final AppUpdateAlert loginAlert = new AppUpdateAlert(activity,
                activity.getString(R.string.find_new_version), desc,
                activity.getString(R.string.cancel), content, isFrace, "");
        loginAlert.setClickListener(new AppUpdateAlert.ClickListenerInterface() {

            @Override
            public void doConfirm() {

                // For a forced update (status 1) the dialog stays open after confirm.
                if (updateInfo.getStatus() != 1) {
                    loginAlert.dismiss();
                }

                SharedPreferenceUtil.getInstance(activity).set("DIALOG_SHOW", false);


                // When canDownload is false, the user is sent to skipToDownloadManager instead of
                // downloading.
                if (DownLoadUtils.getInstance(AppApplication.getInstance().getApplicationContext()).canDownload()) {
                    // The length check is repeated because a short or empty URL still lets the
                    // dialog show, just with an empty label.
                    if (TextUtils.isEmpty(url) || url.length() <= 3) {
                        return;
                    }
                    String path = url;
                    // Uses the same suffix rule as the label, so the action matches the button
                    // text.
                    if (path.substring(path.length() - 3).equals("apk")) {
                        Log.d(TAG, "APK:" + url);
                        Util.toast(activity, activity.getString(R.string.start_download), "2");
                        DownloadApk.downloadApk(AppApplication.getInstance().getApplicationContext(), path, "Let\u2018s go" + activity.getString(R.string.update), "Let\u2018s go");

                    } else {
                        Log.d(TAG, "WEB:" + url);
                        String url1 = path;
                        // A non-APK URL is handed to whatever activity handles ACTION_VIEW for it.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url1);
                        intent.setData(content_url);
                        activity.startActivity(intent);
                    }
                } else {
                    DownLoadUtils.getInstance(AppApplication.getInstance().getApplicationContext()).skipToDownloadManager();
                }
            }

            @Override
            public void doCancel() {

                loginAlert.dismiss();
                // Cancel always dismisses and clears DIALOG_SHOW, whether or not the update is
                // forced.
                SharedPreferenceUtil.getInstance(activity).set("DIALOG_SHOW", false);
            }
        });

        loginAlert.setCancelable(false);
        Log.d("aaa", loginAlert.isShowing() + "");

        SharedPreferenceUtil.getInstance(activity).get("DIALOG_SHOW", false);

        // An IllegalStateException from show is logged rather than thrown, so the request callback
        // does not crash.
        try {
            loginAlert.show();
        } catch (IllegalStateException ex) {
            Log.d(TAG, ex.getMessage());
        }
        // DIALOG_SHOW is set true once show has been attempted, and either button sets it back to
        // false.
        SharedPreferenceUtil.getInstance(activity).set("DIALOG_SHOW", true);
    }
}
