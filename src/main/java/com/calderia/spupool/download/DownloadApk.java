/*
 * Downloads an APK through the system download manager and opens the installer when that download
 * finishes. downloadApk deletes any earlier file and enqueues the request, keeping its id in a
 * static field; registerBroadcast installs one receiver that matches completion broadcasts against
 * that id. The receiver has to be registered before the download ends, or its completion broadcast
 * is missed.
 */
package com.calderia.spupool.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import com.calderia.spupool.application.AppApplication;

import java.io.File;

/**
 * 用系统下载管理器下载新版本 APK, 下载完成后打开安装
 */
public class DownloadApk {

    private static final String APK_NAME = "spupool.apk";
    /**
     * Id of the most recently enqueued download; each new call overwrites it, so only the latest
     * download triggers an install.
     */
    private static long downloadId = -1;
    private static BroadcastReceiver receiver;

    public static void downloadApk(Context context, String url, String title, String desc) {
        // Runs first so the destination path holds no earlier APK when the new one is written.
        removeFile(context);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(desc);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = manager.enqueue(request);
    }

    /** 下载完成后打开安装 */
    public static void registerBroadcast() {
        // Registering once keeps a second call from adding a duplicate receiver that would launch
        // the installer twice.
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id != downloadId) {
                    return;
                }
                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // Null when the download did not succeed, so a failed download opens nothing.
                Uri uri = manager.getUriForDownloadedFile(id);
                if (uri != null) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(uri, "application/vnd.android.package-archive");
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(install);
                }
            }
        };
        AppApplication.context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /** 删除上次下载的安装包 */
    public static void removeFile(Context context) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        if (file.exists()) {
            file.delete();
        }
    }
}
