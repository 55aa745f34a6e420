/*
 * Carries one bound mining device as the server describes it. Being Serializable, it can be handed
 * between screens in an Intent or Bundle. Every field is read-only except the nickname, which app
 * code can overwrite.
 */
package com.calderia.spupool.bean;

import java.io.Serializable;

/**
 * 绑定的矿机: one device from userDevice/getDevices. status 0 待审核, 1 已通过, 2 已拒绝;
 * isLine "0" 离线, "1" 在线; deviceTypeId 1 高配, 2 低配; miningTime in seconds.
 */
public class BindDevicesBean implements Serializable {

    private int id;
    private int status;
    private int deviceTypeId;
    private int lockStatus;
    private String imei;
    private String nikename;
    /**
     * The online flag is text, so compare with "1".equals(isLine) rather than as a number or with
     * ==.
     */
    private String isLine;
    private String miningTotal;
    /**
     * Seconds held as text; parse before converting, e.g. "3600" is one hour.
     */
    private String miningTime;
    private String serviceTime;
    private String lockAmount;
    private String endLockTime;
    private String model;
    private String caretTime;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public String getImei() {
        return imei;
    }

    public String getNikename() {
        return nikename;
    }

    public void setNikename(String nikename) {
        this.nikename = nikename;
    }

    public String getIsLine() {
        return isLine;
    }

    public String getMiningTotal() {
        return miningTotal;
    }

    public String getMiningTime() {
        return miningTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getLockAmount() {
        return lockAmount;
    }

    public String getEndLockTime() {
        return endLockTime;
    }

    public String getModel() {
        return model;
    }

    public String getCaretTime() {
        return caretTime;
    }
}
