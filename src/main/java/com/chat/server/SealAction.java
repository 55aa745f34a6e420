/*
 * Performs blocking form POSTs to the chat server and turns the JSON replies into response
 * classes. Each public method names its endpoint, result type and key-value pairs and hands them
 * to post. post encodes the form, sends it with the saved token header, reads the whole body and
 * parses it with Gson. Any failure comes back as HttpException, and the calls block, so they
 * belong off the main thread.
 */
package com.chat.server;

import android.content.Context;

import com.chat.bean.FriendRequestListVo;
import com.chat.server.network.http.HttpException;
import com.chat.server.response.AgreeFriendsResponse;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 聊天服务器接口（在后台线程同步调用）
 */
public class SealAction {

    private final Context mContext;

    public SealAction(Context context) {
        mContext = context;
    }

    /**
     * 好友申请列表
     */
    public FriendRequestListVo getfindApply(String userId) throws HttpException {
        return post(Path.CHAT_REQUESTRRIEND, FriendRequestListVo.class, "userId", userId);
    }

    /**
     * 同意好友申请
     */
    public AgreeFriendsResponse getAgreeFriend(String headImage, String phone, String friendImage, String friendNickname,
                                               String friendId, String remark, String userId, int agree) throws HttpException {
        // agree is sent as its decimal text, so 1 becomes agree=1.
        return post(Path.CHAT_AGREERRIEND, AgreeFriendsResponse.class, "headImage", headImage, "phone", phone,
                "friendImage", friendImage, "friendNickname", friendNickname, "friendId", friendId, "remark", remark,
                "userId", userId, "agree", String.valueOf(agree));
    }

    /**
     * params must alternate key and value; an odd count makes params[i + 1] run past the end, and
     * that error is caught and rethrown as HttpException.
     */
    private <T> T post(String url, Class<T> type, String... params) throws HttpException {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < params.length; i += 2) {
                if (form.length() > 0) {
                    form.append("&");
                }
                // Example: ("userId", "a b") gives userId=a+b; a null value is sent as an empty
                // value, and keys are not encoded.
                form.append(params[i]).append("=").append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The saved login token goes in a header named token on every call.
            connection.setRequestProperty("token", SharedPreferenceUtil.getToken());
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws for HTTP error statuses, so those also end as HttpException.
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new Gson().fromJson(body.toString("UTF-8"), type);
        } catch (Exception e) {
            throw new HttpException(e);
        }
    }
}
