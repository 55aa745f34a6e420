/*
 * Holds a club-list reply whose data object wraps one clubList. Each ClubListBean gives a club's
 * numeric id, name, head photo, member count, activity text and distance. The class has only
 * getters, so its values are read-only here.
 */
package com.first.bean;

import java.util.List;

/**
 * 俱乐部列表（我的俱乐部 / 附近俱乐部）
 */
public class ClubListVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null unless set, so getClubList can return null rather than an empty list.
         */
        private List<ClubListBean> clubList;

        public List<ClubListBean> getClubList() {
            return clubList;
        }

        public static class ClubListBean {
            /**
             * An int here, while ClubList.DataBean keeps its ids as strings.
             */
            private int id;
            private String clubName;
            private String headPhoto;
            private int memberCount;
            private String active;
            /** 距离（米） */
            private int positionNum;

            public int getId() {
                return id;
            }

            public String getClubName() {
                return clubName;
            }

            public String getHeadPhoto() {
                return headPhoto;
            }

            public int getMemberCount() {
                return memberCount;
            }

            public String getActive() {
                return active;
            }

            public int getPositionNum() {
                return positionNum;
            }
        }
    }
}
