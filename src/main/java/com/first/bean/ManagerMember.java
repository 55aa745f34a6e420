/*
 * Holds one entry in a member-management list: a user's id, name and head image, plus a check flag
 * for selection.
 */
package com.first.bean;

/**
 * 成员管理列表项
 */
public class ManagerMember {

    private String UserId;
    private String UserName;
    private String UserHeadImage;
    /**
     * False by default, so a new entry starts unselected until setCheck(true) is called.
     */
    private boolean check;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserHeadImage() {
        return UserHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        UserHeadImage = userHeadImage;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
