/*
 * Immutable group member whose portrait is a plain string; when that string is empty,
 * SealUserInfoManager falls back to the matching friend's portrait.
 */
package com.chat.db;

/**
 * 群成员
 */
public class GroupMember {

    private String userId;
    private String name;
    private String portraitUri;

    public GroupMember(String userId, String name, String portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }
}
