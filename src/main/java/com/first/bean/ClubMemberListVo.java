/*
 * Holds a club-member reply of the form status plus data.list, where each ListBean gives a
 * member's user id, name, head image URL and liveness, all as strings with getters only.
 */
package com.first.bean;

import java.util.List;

/**
 * 俱乐部成员列表
 */
public class ClubMemberListVo {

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
            private String userId;
            private String userName;
            private String userHeadImage;
            /**
             * Kept as text, so sorting or comparing by liveness needs a conversion first.
             */
            private String liveness;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserHeadImage() {
                return userHeadImage;
            }

            public String getLiveness() {
                return liveness;
            }
        }
    }
}
