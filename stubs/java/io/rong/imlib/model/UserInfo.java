// Stand-in for the Rong Cloud IM client (io.rong.imlib): no networking, only the members this app calls.
package io.rong.imlib.model;

import android.net.Uri;

/** A chat user: id, display name and portrait address. */
public class UserInfo {

    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String id, String name, Uri portraitUri) {
        this.userId = id;
        this.name = name;
        this.portraitUri = portraitUri;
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
}
