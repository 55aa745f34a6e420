/*
 * Plays one video whose URL comes from the serializable "ListBean" extra, with a loading dialog
 * shown until the player reports that it is prepared or has failed. A tap on the video toggles
 * pause and play, and the overlay image follows that state. onPause records the position only
 * while the video is playing, onResume seeks back to it, and onSaveInstanceState and
 * onRestoreInstanceState carry the value across recreation. The share button opens a popup and
 * sets isShare. A later "weixinshare" broadcast reaches the receiver registered in init and
 * unregistered in onDestroy, which closes the popup and posts a share-count request. The view is
 * resized by orientation when the player is prepared and again on configuration changes.
 */
package com.first.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chat.ui.widget.SharePopWindow;
import com.first.bean.SchoolVCNListVo;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.WXShareManager;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.ShareMsgInfo;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.LoadingDialog;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.IVideoView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.Utils;
import com.yolanda.nohttp.rest.Request;

/**
 * 视频播放.
 */

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.videoView)
    IVideoView videoView;
    @BindView(R.id.img_video_stops)
    ImageView img_video_stops;
    @BindView(R.id.tv_video_share)
    TextView tv_video_share;
    /**
     * Item passed in through the intent: its URL is played and shared, its describe and title fill
     * the share text, and its id is sent with the share-count request.
     */
    private SchoolVCNListVo.DataBean.ListBean listBean;
    /**
     * Set when the share popup opens and cleared after a non-HTML reply to the share-count
     * request; the receiver reports a share only while this is true, so a broadcast with no popup
     * opened from this screen does nothing.
     */
    private boolean isShare;
    /**
     * Kept so the receiver can dismiss the popup; it stays null until the share button is first
     * pressed.
     */
    private SharePopWindow sharePopWindow;

    //需要一个mSeekPosision记录播放的位置
    //注意保存的时候是在onPause时保存，并且是视频在播放的时候才保存，
    // 否则视频在停止和未开始播放的时候会把播放位置设成0
    private int currentPosition;
    /**
     * Bundle key under which currentPosition survives activity recreation.
     */
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    /**
     * Shown at the start of init and dismissed by the prepared or error callback, whichever runs
     * first.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int setLayout() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void init() {
        // getExtras() is used with no fallback, so the activity must be started with a "ListBean"
        // extra.
        listBean = (SchoolVCNListVo.DataBean.ListBean) getIntent().getExtras().getSerializable("ListBean");
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
        videoView.setVideoPath(listBean.getUrl());
        //3.1用于设置显示视频的控制面板
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        //3.2设置videoView获取焦点
        videoView.requestFocus();

        img_video_stops.setVisibility(View.GONE);

        // Toggles playback on each tap, and the overlay image is shown only in the paused state
        // the tap leaves.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //视频在播放时点击，则暂停视频，显示播放按钮
                if (videoView.isPlaying()) {
                    videoView.pause();
                    img_video_stops.setVisibility(View.VISIBLE);
                } else {
                    videoView.start();
                    img_video_stops.setVisibility(View.GONE);
                }
            }
        });

        // When playback ends the overlay is shown again; because the view is no longer playing,
        // the next tap takes the start branch of the click listener.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.resume();
                img_video_stops.setVisibility(View.VISIBLE);
            }
        });
        // Returning true tells MediaPlayer the error is handled, so the completion listener is not
        // called for it; the dialog is closed and a popup is shown whose only button finishes the
        // activity.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                img_video_stops.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
                new XPopup.Builder(mContext).asCustom(new CustomPopupPay(mContext)).show();
                return true;
            }
        });
        // The sizing rule is chosen from the screen orientation at the moment the player is ready.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loadingDialog.dismiss();
                Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
                int ori = mConfiguration.orientation; //获取屏幕方向
                // In portrait the width is fixed to the screen width and the height follows the
                // video's aspect ratio; for example, a 1280x720 video on a 1080-pixel-wide screen
                // gives a scale of 1.78 and a height of about 607 pixels once the int cast
                // truncates.
                if (ori == mConfiguration.ORIENTATION_PORTRAIT) {
                    //竖屏
                    mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {

                        //动态设置竖屏时候的视频的宽高
                        @Override
                        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                            int mVideoWidth = mp.getVideoWidth();
                            int mVideoHeight = mp.getVideoHeight();
                            DisplayMetrics display = getResources().getDisplayMetrics();
                            // The resize is skipped while the player reports a zero size, which
                            // would leave the ratio undefined.
                            if (mVideoHeight > 0 && mVideoWidth > 0) {
                                float scale = (float) mVideoWidth / (float) mVideoHeight;
                                mVideoWidth = display.widthPixels;
                                mVideoHeight = (int) (((float) mVideoWidth) / scale);
                                videoView.getHolder().setFixedSize(mVideoWidth, mVideoHeight);
                                videoView.setMeasure(mVideoWidth, mVideoHeight);
                                videoView.requestLayout();
                            }
                        }
                    });
                } else {
                    //横屏
                    videoView.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        });
        // Playback is requested before the prepared callback has run; the loading dialog stays up
        // until that callback or the error callback dismisses it.
        videoView.start();//开始播放视频
        // Registered once per init, and onDestroy unregisters it, so the two calls pair up for
        // each activity instance.
        registerReciver();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The log shows the live position, but the bundle gets currentPosition, which onPause set
        // before this callback runs.
        Log.d("outState", "onSaveInstanceState Position=" + videoView.getCurrentPosition());
        outState.putInt(SEEK_POSITION_KEY, currentPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        // This runs before onResume, so after recreation onResume seeks to the restored value.
        currentPosition = outState.getInt(SEEK_POSITION_KEY);
        Log.d("outState", "onRestoreInstanceState Position=" + currentPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (videoView != null) {
            // Zero means nothing was saved, either on first launch or because the video was not
            // playing at the last pause; the video is then left as it is and the overlay from
            // onPause stays visible.
            if (currentPosition != 0) {
                videoView.seekTo(currentPosition);
                // Cleared after use so that a later onResume without a new pause during playback
                // does not seek back again.
                currentPosition = 0;
                videoView.start();
                img_video_stops.setVisibility(View.GONE);
            }
            Log.e("onResume", "" + currentPosition);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The overlay is shown on every pause, whether or not playback was running.
        img_video_stops.setVisibility(View.VISIBLE);
        Log.d("onPause", "onPause ");
        if (videoView != null && videoView.isPlaying()) {
            currentPosition = videoView.getCurrentPosition();
            Log.d("onPause", "onPause mSeekPosition=" + currentPosition);
            videoView.pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //检测屏幕的方向：纵向或横向
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {//当前为横屏
            // In landscape the view fills the parent, and the window swaps the
            // force-not-fullscreen flag for the fullscreen flag.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            videoView.setLayoutParams(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {//当前为竖屏
            // In portrait the view keeps full width with a fixed 300 dp height, not the
            // aspect-ratio height set in onPrepared, and the window leaves full screen.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    com.lxj.xpopup.util.Utils.dp2px(mContext,300));
            videoView.setLayoutParams(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        System.out.println("======onConfigurationChanged===");
    }

    /**
     * Back finishes the activity; share builds the message from listBean, using empty strings for
     * a missing description or title, opens the popup under the share button and sets isShare so
     * the next share broadcast is counted.
     */
    @OnClick({R.id.top_back_bg, R.id.tv_video_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.tv_video_share:
                ShareMsgInfo shareMsgInfo = new ShareMsgInfo();
                shareMsgInfo.setActionUri(listBean.getUrl());
                shareMsgInfo.setShareContent(Util.isEmpty(listBean.getDescribe()) ? "" : listBean.getDescribe());
                shareMsgInfo.setShareType(WXShareManager.TRANSACTION_VIDEO);
                shareMsgInfo.setTitle(Util.isEmpty(listBean.getTitle()) ? "" : listBean.getTitle());
                sharePopWindow = new SharePopWindow(mContext, shareMsgInfo);
                sharePopWindow.showPopupWindow(tv_video_share);
                isShare = true;
                break;
        }
    }

    //增加 分享数量
    private void getShareData() {
        // Posts the user id and the video id to the share-count endpoint; the receiver calls this
        // only while isShare is true.
        new AsyncRequest(mContext, 1000, Path.SCHOOL_SHARE_UP) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // An empty reply, a reply that starts with an HTML body once line breaks are
                // removed, or a failed request all leave isShare true, so the next share broadcast
                // reports again.
                if (Util.isEmpty(result)){
                    return;
                }
                if (!result.replaceAll("\r|\n", "").startsWith("<html><body>")) {
                    try {
                        Gson gson = new Gson();
                        // Clearing isShare stops later broadcasts from reporting the same share a
                        // second time.
                        isShare = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailed2(int what, String result) {
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("userId", SharedPreferenceUtil.getUserId());
                request.add("contextId", listBean.getId());
            }
        }.executePostRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that init registered; both calls go through the same mContext
        // field.
        mContext.unregisterReceiver(mReceiver);
    }

    private void registerReciver() {
        mReceiver = new MyBroadcast();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("weixinshare");
        mContext.registerReceiver(mReceiver, myIntentFilter);
    }

    private BroadcastReceiver mReceiver;

    /**
     * The filter admits only "weixinshare", so the string switch receives that action; a broadcast
     * that arrives while isShare is false does nothing.
     */
    class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "weixinshare":
                    if (isShare) {
                        if (sharePopWindow != null) {
                            sharePopWindow.dismiss();
                        }
                        getShareData();
                    }
                    break;
            }
        }
    }

    /**
     * Error popup on the public_dialog layout: it sets a playback-error title, hides the cancel
     * button, and makes the OK button finish the activity, so the user can only leave the screen.
     */
    class CustomPopupPay extends CenterPopupView {
        public CustomPopupPay(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.public_dialog;
        }

        @Override
        protected void initPopupContent() {
            super.initPopupContent();
            TextView textView = findViewById(R.id.tv_dialog_title);
            textView.setText("视频文件播放出错");
            findViewById(R.id.tv_dialog_esc).setVisibility(View.GONE);
            final TextView tv_dialog_ok = findViewById(R.id.tv_dialog_ok);
            tv_dialog_ok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }
    }
}
