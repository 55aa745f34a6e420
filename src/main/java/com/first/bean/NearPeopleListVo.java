/*
 * Holds a nearby-people reply of the form status plus data.list, where each ListBean gives a
 * user's id, nickname, head image URL, liveness and whether they are in a team.
 */
package com.first.bean;

import java.util.List;

/**
 * 附近的人
 */
public class NearPeopleListVo {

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
            private String nickname;
            private String headImageUrl;
            /**
             * Kept as text, matching the liveness fields in the other member replies.
             */
            private String liveness;
            /** 0 不在队伍中 */
            private int isExistTeam;

            public String getUserId() {
                return userId;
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

            public int getIsExistTeam() {
                return isExistTeam;
            }
        }
    }
}
