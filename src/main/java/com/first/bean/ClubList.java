/*
 * Holds a club-detail reply made of an int status and a list of DataBean entries, each describing
 * one club with its creator, name, city, photos, manifesto and member count. All fields are
 * private and exposed only through getters, with no setters, so nothing in this class changes a
 * value once the object exists.
 */
package com.first.bean;

import java.util.List;

/**
 * 俱乐部详情
 */
public class ClubList {

    private int status;
    /**
     * Stays null unless set, in which case getData returns null, so callers need a null check
     * before iterating.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One club record. All of its fields are strings except memberCount, so values such as active
     * and createTime come back as raw text, unparsed.
     */
    public static class DataBean {
        /** 创建者id */
        private String userId;
        private String businesslicense;
        /** 为空表示当前用户不是成员 */
        private String isExits;
        private String headPhoto;
        private String createUserHeadImg;
        private String clubName;
        private String city;
        private String active;
        private String createUserName;
        private int memberCount;
        private String clubManifestos;
        private String createTime;

        public String getUserId() {
            return userId;
        }

        public String getBusinesslicense() {
            return businesslicense;
        }

        public String getIsExits() {
            return isExits;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public String getCreateUserHeadImg() {
            return createUserHeadImg;
        }

        public String getClubName() {
            return clubName;
        }

        public String getCity() {
            return city;
        }

        public String getActive() {
            return active;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public String getClubManifestos() {
            return clubManifestos;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
