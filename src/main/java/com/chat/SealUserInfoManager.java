/*
 * Stores the logged-in user's friends in a per-user SQLite file and answers friend and portrait
 * lookups from it. openDB reads the login id from the config preferences and builds a helper for
 * friend_<id>.db, and db() opens that helper on demand. Rows are written with replace-on-conflict
 * keyed by userId and read back by column position into Friend objects.
 */
package com.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import com.chat.db.Friend;
import com.chat.db.GroupMember;
import com.calderia.spupool.application.AppApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地好友库（每个登录用户一个数据库）和头像查询
 */
public class SealUserInfoManager {

    private static SealUserInfoManager instance;
    private SQLiteOpenHelper helper;
    private Context context;

    public static SealUserInfoManager getInstance() {
        if (instance == null) {
            instance = new SealUserInfoManager();
        }
        return instance;
    }

    /**
     * 打开当前登录用户（config 中的 loginid）的好友库
     */
    public void openDB() {
        context = AppApplication.getInstance();
        // The id is read only here, so after a login change openDB must be called again; db()
        // alone keeps using the earlier file.
        String userId = context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("loginid", "");
        helper = new SQLiteOpenHelper(context, "friend_" + userId + ".db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // friend(Cursor) reads columns by index in this order: userId 0, name 1,
                // portraitUri 2, displayName 3, status 4, nameSpelling 5.
                db.execSQL("CREATE TABLE friend (userId TEXT PRIMARY KEY, name TEXT, portraitUri TEXT, displayName TEXT, "
                        + "status TEXT, nameSpelling TEXT)");
            }

            // With version 1 and an empty upgrade, a changed CREATE statement never reaches a
            // device that already has the file.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private SQLiteDatabase db() {
        // Reopens when nothing is open yet or when the application instance differs from the one
        // used at open time.
        if (helper == null || context != AppApplication.getInstance()) {
            openDB();
        }
        // getWritableDatabase creates the file and runs onCreate on first use.
        return helper.getWritableDatabase();
    }

    /**
     * 读出全部好友
     */
    public List<Friend> getAllUserInfo() {
        List<Friend> friends = new ArrayList<>();
        // Null columns selects every column in table order, which friend(cursor) depends on; rows
        // come back sorted by nameSpelling.
        Cursor cursor = db().query("friend", null, null, null, null, null, "nameSpelling");
        while (cursor.moveToNext()) {
            friends.add(friend(cursor));
        }
        cursor.close();
        return friends;
    }

    public void addFriend(Friend friend) {
        ContentValues values = new ContentValues();
        values.put("userId", friend.getUserId());
        values.put("name", friend.getName());
        // A missing portrait is stored as empty text rather than null.
        values.put("portraitUri", friend.getPortraitUri() == null ? "" : friend.getPortraitUri().toString());
        values.put("displayName", friend.getDisplayName());
        values.put("status", friend.getStatus());
        values.put("nameSpelling", friend.getNameSpelling());
        // Replaces any row with the same userId, so adding a friend twice updates the row instead
        // of duplicating it.
        db().insertWithOnConflict("friend", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public Friend getFriendByID(String userId) {
        Cursor cursor = db().query("friend", null, "userId = ?", new String[]{userId}, null, null, null);
        // userId is the primary key, so at most one row matches; the result is null when none
        // does.
        Friend friend = cursor.moveToFirst() ? friend(cursor) : null;
        cursor.close();
        return friend;
    }

    /**
     * 群成员自己的头像，没有时用好友的头像
     */
    public String getPortraitUri(GroupMember groupMember) {
        if (!TextUtils.isEmpty(groupMember.getPortraitUri())) {
            return groupMember.getPortraitUri();
        }
        Friend friend = getFriendByID(groupMember.getUserId());
        // Example: a member with an empty portrait and userId 7 gets friend 7's portrait string,
        // or empty text if friend 7 is unknown or has no portrait.
        return friend == null || friend.getPortraitUri() == null ? "" : friend.getPortraitUri().toString();
    }

    private static Friend friend(Cursor cursor) {
        // Timestamp, letters and region are not stored, so they come back null, and
        // displayNameSpelling is set to empty text.
        return new Friend(cursor.getString(0), cursor.getString(1), Uri.parse(cursor.getString(2)), cursor.getString(3),
                cursor.getString(4), null, null, null, cursor.getString(5), "");
    }
}
