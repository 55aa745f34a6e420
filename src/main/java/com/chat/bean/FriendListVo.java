/*
 * Models the friend-picker reply: a status code, then data.list of userId and nickname pairs.
 * SelectFriendsActivity uses the list only when status is 200 and both data and the list are
 * non-empty.
 */
package com.chat.bean;

import java.util.List;

/**
 * 可选好友列表 friend/getFriendsByClub、organizeTeam/getFriendsByTeam
 */
public class FriendListVo {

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

            public String getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
