/*
 * One key/value configuration entry as the server sends it, plus a status flag and a description;
 * all fields are read-only.
 */
package com.calderia.spupool.bean;

/**
 * 配置项 (config/getAll): client_version, android_download_url ...
 */
public class AppUpdateInfo {

    private String key;
    private String value;
    /** 0:不强制更新 1:强制更新 */
    private int status;
    private String desc;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
