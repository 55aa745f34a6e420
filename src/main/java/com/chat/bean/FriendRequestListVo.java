/*
 * Models the friend-request reply: a status code and data.applyMessage, one entry per request with
 * the requester's id, nickname, image and agree state.
 */
package com.chat.bean;

import java.util.List;

/**
 * 好友申请列表 friend/findApply
 */
public class FriendRequestListVo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ApplyMessageBean> applyMessage;

        public List<ApplyMessageBean> getApplyMessage() {
            return applyMessage;
        }

        public static class ApplyMessageBean {
            /** 申请人id */
            private int applyid;
            private String friendnickname;
            private String friendimage;
            /** 0 待同意，1 已同意 */
            private int agree;

            /**
             * The requester id is an int here, while other user ids in this code are strings, so
             * convert it before comparing with them.
             */
            public int getApplyid() {
                return applyid;
            }

            public String getFriendnickname() {
                return friendnickname;
            }

            public String getFriendimage() {
                return friendimage;
            }

            public int getAgree() {
                return agree;
            }
        }
    }
}
