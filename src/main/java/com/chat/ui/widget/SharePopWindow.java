/*
 * Full-screen transparent popup that shares a ShareMsgInfo to WeChat chats or to the timeline
 * through WXShareManager. Each of the two buttons calls shareMusic or shareVideo depending on the
 * share type, using the FRIENDS or FRIENDSCIRCLE scene. It then sends a "weixinshare" broadcast
 * whatever the type or outcome. Tapping the full-screen background layout dismisses the popup. The
 * private helpers show a second route that builds the media message directly with the SDK on its
 * own thread; it needs regToWx to run first so that api exists.
 */
package com.chat.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.WXShareManager;
import com.calderia.spupool.bean.ShareMsgInfo;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SharePopWindow extends PopupWindow {

    private Context mContext;

    private IWXAPI api;
    private final String W_APPID = "YOUR_WECHAT_APP_ID";

    private ShareMsgInfo shareMsgInfo;

    /**
     * Return value of the latest share call. It stays unchanged when the share type matches
     * neither constant.
     */
    private boolean result;
    private final WXShareManager mgr;
    private final WXShareManager.ShareResultListener listener;


    @SuppressLint("InflateParams")
    public SharePopWindow(Context cx, ShareMsgInfo shareMsgInfo) {
        super();
        this.mContext = cx;
        LayoutInflater inflater = (LayoutInflater) cx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.share_pop_dialog, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions fill the parent, so the background layout covers the screen and its
        // click handler acts as the dismiss area.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // PopupWindow needs a background drawable for outside touches and the back key to dismiss
        // it on older platform versions, so a fully transparent one is set.
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);
        RelativeLayout layout_public_dialog = (RelativeLayout) view.findViewById(R.id.layout_public_dialog);
        TextView tv_share_wechat = (TextView) view.findViewById(R.id.tv_share_wechat);
        TextView tv_share_share = (TextView) view.findViewById(R.id.tv_share_share);
        layout_public_dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mgr = WXShareManager.get();
        listener = new WXShareManager.ShareResultListener() {
            @Override
            public void onShareResult(boolean result) {
                Log.e("_share_", "onShareResult: " + result);
            }
        };
        result = false;
        tv_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners use the ShareMsgInfo parameter captured from the constructor. A
                // share type that matches neither constant shares nothing but still sends the
                // broadcast below.
                if (shareMsgInfo.getShareType().equals(WXShareManager.TRANSACTION_MUSIC)) {
                    result = mgr.shareMusic(shareMsgInfo.getActionUri(), shareMsgInfo.getTitle(), shareMsgInfo.getShareContent(), WXShareManager.ShareType.FRIENDS, listener);
                } else if (shareMsgInfo.getShareType().equals(WXShareManager.TRANSACTION_VIDEO)) {
                    result = mgr.shareVideo(shareMsgInfo.getActionUri(), shareMsgInfo.getTitle(), shareMsgInfo.getShareContent(), WXShareManager.ShareType.FRIENDS, listener);
                }
                Intent intent = new Intent();
                intent.setAction("weixinshare");
                // Sent on every click, before any share result arrives through the listener.
                mContext.sendBroadcast(intent);
            }
        });

        tv_share_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareMsgInfo.getShareType().equals(WXShareManager.TRANSACTION_MUSIC)) {
                    result = mgr.shareMusic(shareMsgInfo.getActionUri(), shareMsgInfo.getTitle(), shareMsgInfo.getShareContent(), WXShareManager.ShareType.FRIENDSCIRCLE, listener);
                } else if (shareMsgInfo.getShareType().equals(WXShareManager.TRANSACTION_VIDEO)) {
                    result = mgr.shareVideo(shareMsgInfo.getActionUri(), shareMsgInfo.getTitle(), shareMsgInfo.getShareContent(), WXShareManager.ShareType.FRIENDSCIRCLE, listener);
                }
                Intent intent = new Intent();
                intent.setAction("weixinshare");
                mContext.sendBroadcast(intent);
            }
        });
    }

    private void regToWx() {
        //通过APPID 得到IWXAPI这个对象
        api = WXAPIFactory.createWXAPI(mContext, W_APPID, true);
        //将应用的APP_ID注册到微信中
        api.registerApp(W_APPID);
    }

    /**
     * 分享
     */
    private void weiChat(final int flag, final String sp) {
        // Image loading and sending run on a new thread, while dismiss() below closes the popup
        // immediately without waiting.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!api.isWXAppInstalled()) {
                    ToolToast.showToast(mContext, "您未安装微信");
                    return;
                }
                WXMediaMessage msg;
                // A value equal to the video label builds a video object; anything else builds a
                // music object.
                if (sp.equals("视频")) {
                    //初始化WXVideoObject对象
                    WXVideoObject video = new WXVideoObject();
                    //初始化WXMediaMessage对象 封装我们的参数
                    msg = new WXMediaMessage(video);
                } else {
                    //初始化WXMusicObject对象
                    WXMusicObject music = new WXMusicObject();
                    //初始化WXMediaMessage对象 封装我们的参数
                    msg = new WXMediaMessage(music);
                }

                msg.title = shareMsgInfo.getTitle();
                msg.description = shareMsgInfo.getShareContent();
                String image;
                // An empty image path falls back to the fixed logo URL, and a failed load falls
                // back to that logo too.
                if (!Util.isEmpty(shareMsgInfo.getImgPath())) {
                    image = shareMsgInfo.getImgPath();
                } else {
                    image = "http://share.example/logo.jpg";
                }

                Bitmap bitmap = ImageUtil.getBitmap(image);
                if (!Util.isEmpty(bitmap)) {
                    // Scaled to 200×200 and passed to setThumbImage before being recycled, so the
                    // thumbnail is taken from the bitmap first.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                    msg.setThumbImage(thumbBmp);
                    thumbBmp.recycle();
                } else {
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(ImageUtil.getBitmap("http://share.example/logo.jpg"), 200, 200, true);
                    msg.setThumbImage(thumbBmp);
                    thumbBmp.recycle();
                }
                //上面的步骤都准备好后开始发送请求
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // A flag of 0 targets a chat session; any other value targets the timeline.
                req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
            }
        }).start();
        dismiss();
    }

    /**
     * 显示popWindow
     */
    public void showPopupWindow(View view) {
        // Toggles the popup: a second call while it is showing dismisses it, otherwise it is shown
        // anchored below the view with no offset.
        if (!isShowing()) {
            //此处设置要显示的偏移量
            showAsDropDown(view, 0, 0);

        } else {
            dismiss();
        }
    }

}
