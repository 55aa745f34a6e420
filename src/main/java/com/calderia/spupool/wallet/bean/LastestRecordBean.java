/*
 * Holds a name, a phone and a head image URL as strings, with getters only and no setters.
 */
package com.calderia.spupool.wallet.bean;

/**
 * 最近转账的对方 (recentRecords)
 */
public class LastestRecordBean {

    private String idCardName;
    private String phone;
    private String headImageUrl;

    public String getIdCardName() {
        return idCardName;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }
}
