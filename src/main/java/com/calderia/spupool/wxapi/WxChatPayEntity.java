/*
 * Keeps three strings of the reply with getters only; nothing here checks return_code, so callers
 * must check it before using prepay_id.
 */
package com.calderia.spupool.wxapi;

/**
 * The WeChat prepay order the server returns.
 */
public class WxChatPayEntity {

    private String return_code;
    private String prepay_id;
    private String mch_id;

    public String getReturn_code() {
        return return_code;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getMch_id() {
        return mch_id;
    }
}
