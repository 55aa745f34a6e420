/*
 * Holds a team-member reply of the form status plus data.userList, where each UserListBean gives a
 * member's id, nickname, head image URL and liveness.
 */
package com.first.bean;

import java.util.List;

/**
 * 队伍成员列表（captainId 为成员的用户id）
 */
public class TeamMemberListVo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UserListBean> userList;

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {
            /**
             * Despite its name, this is the id that identifies each member in this list.
             */
            private String captainId;
            private String nickname;
            private String headImageUrl;
            /**
             * Kept as text, like the other liveness fields.
             */
            private String liveness;

            public String getCaptainId() {
                return captainId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public String getLiveness() {
                return liveness;
            }
        }
    }
}
