/*
 * Wraps a single data object carrying appId, nonce_str, timeStamp and paySign as strings; getData
 * returns null if data was never set.
 */
package com.calderia.spupool.bean;

/**
 * The signed WeChat pay fields the server returns for a prepay id.
 */
public class RePayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All four values are strings, timeStamp included, so no numeric conversion happens here.
     */
    public static class DataBean {
        private String appId;
        private String nonce_str;
        private String timeStamp;
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
