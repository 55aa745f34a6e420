/*
 * Sends music or video links into a WeChat chat or Moments. get() lazily builds one instance,
 * which creates and registers the SDK object. shareMusic and shareVideo wrap the URL in the
 * matching media object. send then fills in the title, description, a unique transaction tag and
 * the target scene before handing the request over. The result is returned and also reported to
 * any listener at once.
 */
package com.calderia.spupool;

import com.calderia.spupool.application.AppApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares music or video links to a WeChat chat or to Moments through the WeChat SDK.
 */
public class WXShareManager {

    public static final String TRANSACTION_MUSIC = "music";
    public static final String TRANSACTION_VIDEO = "video";
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static WXShareManager instance;
    private final IWXAPI api;

    public enum ShareType {
        FRIENDS, FRIENDSCIRCLE
    }

    public interface ShareResultListener {
        void onShareResult(boolean result);
    }

    private WXShareManager() {
        // Needs AppApplication.onCreate to have run first, because the SDK object is built from
        // AppApplication.getInstance(), which is null before then.
        api = WXAPIFactory.createWXAPI(AppApplication.getInstance(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static synchronized WXShareManager get() {
        if (instance == null) {
            instance = new WXShareManager();
        }
        return instance;
    }

    public boolean shareMusic(String url, String title, String desc, ShareType type, ShareResultListener listener) {
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = url;
        return send(TRANSACTION_MUSIC, new WXMediaMessage(music), title, desc, type, listener);
    }

    public boolean shareVideo(String url, String title, String desc, ShareType type, ShareResultListener listener) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = url;
        return send(TRANSACTION_VIDEO, new WXMediaMessage(video), title, desc, type, listener);
    }

    private boolean send(String transaction, WXMediaMessage msg, String title, String desc, ShareType type, ShareResultListener listener) {
        msg.title = title;
        msg.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A prefix plus the current milliseconds; for example "music" and 1234 give "music1234",
        // so separate shares get distinct tags.
        req.transaction = transaction + System.currentTimeMillis();
        req.message = msg;
        // FRIENDS sends to a single chat; FRIENDSCIRCLE, and a null type as well, go to the
        // timeline.
        req.scene = type == ShareType.FRIENDS ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        boolean result = api.sendReq(req);
        if (listener != null) {
            // Called synchronously with the same boolean sendReq returned, before this method
            // returns.
            listener.onShareResult(result);
        }
        return result;
    }
}
