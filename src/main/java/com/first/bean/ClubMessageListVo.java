/*
 * Holds a club-message reply of the form status plus data.list, where each ListBean gives a
 * message's type and status codes, its display text, the sender's id and head image, and the club
 * id. The two int codes decide how a message is read and which state it is in.
 */
package com.first.bean;

import java.util.List;

/**
 * 俱乐部消息列表
 */
public class ClubMessageListVo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /** 1 通知，其他为入会申请 */
            private int type;
            /** 0 待处理，1 已同意，其他 已拒绝 */
            private int status;
            private String showMsg;
            private String sendUserHeadImg;
            private String sendUserId;
            /**
             * Kept as a String, while ClubListVo.ClubListBean.getId returns an int, so matching a
             * message to a club from that list needs a conversion.
             */
            private String clubId;

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getShowMsg() {
                return showMsg;
            }

            public String getSendUserHeadImg() {
                return sendUserHeadImg;
            }

            public String getSendUserId() {
                return sendUserId;
            }

            public String getClubId() {
                return clubId;
            }
        }
    }
}
