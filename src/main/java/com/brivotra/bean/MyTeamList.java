/*
 * Holds the parsed reply for the team page. Its data block carries two counts, the referrer's
 * nickname, phone and avatar URL, the user's own avatar URL, and the member list. MyTeamAdapter
 * turns that member list into rows. There are no setters, so the values stay as received.
 */
package com.brivotra.bean;

import java.util.List;

/**
 * 我的团队: {status, msg, data:{jiantuiCount, teamCountActive, refereeNickName, refereePhone,
 * headImageUrl, refereeHeadImageUrl, list:[{nickName, phone, isPass}]}}
 */
public class MyTeamList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int jiantuiCount;
        /**
         * Text rather than a number, unlike jiantuiCount, so it can be shown as it is but must be
         * parsed before any arithmetic or comparison.
         */
        private String teamCountActive;
        private String refereeNickName;
        private String refereePhone;
        private String headImageUrl;
        private String refereeHeadImageUrl;
        private List<ListBean> list;

        public int getJiantuiCount() {
            return jiantuiCount;
        }

        public String getTeamCountActive() {
            return teamCountActive;
        }

        public String getRefereeNickName() {
            return refereeNickName;
        }

        public String getRefereePhone() {
            return refereePhone;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getRefereeHeadImageUrl() {
            return refereeHeadImageUrl;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nickName;
            private String phone;
            /**
             * Verification flag read by MyTeamAdapter, where only the value 1 counts as verified.
             */
            private int isPass;

            public String getNickName() {
                return nickName;
            }

            public String getPhone() {
                return phone;
            }

            public int getIsPass() {
                return isPass;
            }
        }
    }
}
