/*
 * Holds a nearby-teams reply of the form status plus data.userList. Each entry carries a team's
 * id, captain id, name, icon, address and member count, all read through getters only.
 */
package com.first.bean;

import java.util.List;

/**
 * 附近队伍
 */
public class NearTeamListVo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null unless set, so getUserList can return null.
         */
        private List<UserListBean> userList;

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {
            private String id;
            private String captainId;
            private String name;
            private String icon;
            private String address;
            /**
             * Reads as 0 when absent, because it is an int.
             */
            private int memberNum;

            public String getId() {
                return id;
            }

            public String getCaptainId() {
                return captainId;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getAddress() {
                return address;
            }

            public int getMemberNum() {
                return memberNum;
            }
        }
    }
}
