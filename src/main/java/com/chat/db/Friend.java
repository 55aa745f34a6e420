/*
 * Value object for one friend as stored in the local friend table. SealUserInfoManager fills the
 * ten-argument constructor by position, so its parameter order must stay in step with that call.
 * timestamp, letters, region and displayNameSpelling are kept but have no getters here.
 */
package com.chat.db;

import android.net.Uri;

/**
 * 好友
 */
public class Friend {

    private String userId;
    private String name;
    private Uri portraitUri;
    private String displayName;
    private String status;
    private String timestamp;
    private String letters;
    private String region;
    private String nameSpelling;
    private String displayNameSpelling;

    /**
     * Stores every argument as given, including nulls.
     */
    public Friend(String userId, String name, Uri portraitUri, String displayName, String status, String timestamp,
                  String letters, String region, String nameSpelling, String displayNameSpelling) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
        this.status = status;
        this.timestamp = timestamp;
        this.letters = letters;
        this.region = region;
        this.nameSpelling = nameSpelling;
        this.displayNameSpelling = displayNameSpelling;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getStatus() {
        return status;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }
}
