/*
 * Checks whether the system download provider is enabled and, if not, opens its settings page; one
 * shared instance holds the application context for both.
 */
package com.calderia.spupool.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * 系统下载管理器是否可用
 */
public class DownLoadUtils {

    private static final String DOWNLOAD_MANAGER = "com.android.providers.downloads";

    private static DownLoadUtils instance;
    private final Context context;

    private DownLoadUtils(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context, not the caller's, so the shared instance holds no Activity
     * alive.
     */
    public static DownLoadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadUtils(context.getApplicationContext());
        }
        return instance;
    }

    public boolean canDownload() {
        try {
            // Any state other than the three disabled ones, such as the default or enabled state,
            // counts as usable.
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_MANAGER);
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            // The lookup throws when the provider package is not installed, which also means
            // downloads are unavailable.
            return false;
        }
    }

    /** 打开下载管理器的设置页, 让用户启用它 */
    public void skipToDownloadManager() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + DOWNLOAD_MANAGER));
        // Needed because the stored context is the application context, which cannot start an
        // activity outside a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
