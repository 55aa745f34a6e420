/*
 * Getter-only wrapper for the token reply; data stays null if it is never set, so check it before
 * calling getRtoken.
 */
package com.chat.db;

/**
 * 融云 token (GETROOMTOKEN): {"rtnCode":200,"data":{"rtoken":...}}
 */
public class TokenVo {

    private int rtnCode;
    private DataBean data;

    public int getRtnCode() {
        return rtnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String rtoken;

        public String getRtoken() {
            return rtoken;
        }
    }
}
