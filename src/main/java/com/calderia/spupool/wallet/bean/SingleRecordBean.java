/*
 * Flat, getter-only detail of a single transaction: an id, a phone and a name, a status, the coin,
 * the amount and the time. Amount and time are strings, so any arithmetic or date handling must
 * parse them first.
 */
package com.calderia.spupool.wallet.bean;

/**
 * 一条交易的详情 (selectDetailsOfTransactionRecord)
 */
public class SingleRecordBean {

    private String flowingWaterID;
    private String phoneDi;
    private String diName;
    /** 1 转出, 2 转入 */
    private int status;
    private String coin;
    private String value;
    private String time;

    public String getFlowingWaterID() {
        return flowingWaterID;
    }

    public String getPhoneDi() {
        return phoneDi;
    }

    public String getDiName() {
        return diName;
    }

    public int getStatus() {
        return status;
    }

    public String getCoin() {
        return coin;
    }

    public String getValue() {
        return value;
    }

    public String getTime() {
        return time;
    }
}
