/*
 * Holds a my-teams reply of the form status plus data.teamInfo, where each TeamInfoBean describes
 * one team with its id, name, captain, icon, address, member count, declaration and creation date.
 * All are read through getters only.
 */
package com.first.bean;

import java.util.List;

/**
 * 我的队伍
 */
public class MyTeamListVo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TeamInfoBean> teamInfo;

        public List<TeamInfoBean> getTeamInfo() {
            return teamInfo;
        }

        public static class TeamInfoBean {
            /**
             * A string id, like captainId, so comparing it with a user id needs no conversion.
             */
            private String id;
            private String name;
            private String captainId;
            private String captainName;
            private String icon;
            private String address;
            /**
             * The only numeric field in a team entry; it reads as 0 when absent.
             */
            private int memberNum;
            private String declaration;
            /**
             * Kept as text, with no date parsing here.
             */
            private String createDate;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCaptainId() {
                return captainId;
            }

            public String getCaptainName() {
                return captainName;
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

            public String getDeclaration() {
                return declaration;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
