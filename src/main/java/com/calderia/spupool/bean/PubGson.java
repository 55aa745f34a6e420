package com.calderia.spupool.bean;

/**
 * The chat/task servers' plain reply {status, rtnCode, msg, data}.
 */
public class PubGson {

    private int status;
    private int rtnCode;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public int getRtnCode() {
        return rtnCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
