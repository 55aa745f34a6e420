/*
 * Keeps only the reply's status code; Gson skips any other keys.
 */
package com.chat.server.response;

/**
 * 同意好友申请 friend/agree
 */
public class AgreeFriendsResponse {

    private int status;

    public int getStatus() {
        return status;
    }
}
