/*
 * Shows a paged list of audio entries fetched from Path.SCHOOL_DATA, plays the tapped entry with
 * one shared MediaPlayer and lets the user share it. Each page reply is filtered to type-1 entries
 * and appended to allList. The adapter reads allList directly, so every change to it is followed
 * by notifyDataSetChanged. A tap either starts a new track (reset, set the source, prepare
 * asynchronously, then start in the prepared callback) or toggles pause on the current one.
 * Opening the share popup sets isShare, and a later "weixinshare" broadcast then reports the share
 * to Path.SCHOOL_SHARE_UP.
 */
package com.first.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chat.ui.widget.SharePopWindow;
import com.first.adapter.VoiceAdapter;
import com.first.bean.SchoolVCNListVo;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.WXShareManager;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.bean.PubGson;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.ShareMsgInfo;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.LoadingDialog;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.HeaderAndFooter.OnItemClickListener;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.yolanda.nohttp.rest.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VoiceFragment extends BaseFragment {
    @BindView(R.id.tv_voicce_share)
    TextView tv_voicce_share;
    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    @BindView(R.id.img_voice_play)
    ImageView img_voice_play;
    @BindView(R.id.tv_voice_title)
    TextView tv_voice_title;
    @BindView(R.id.img_voice_cover)
    ImageView img_voice_cover;
    @BindView(R.id.linear_voice_bottom)
    LinearLayout linear_voice_bottom;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private Handler handler;
    /**
     * True when the last successful page reply held 20 or more raw entries, counted before the
     * type filter. The load-more runnable consumes it, and a failed later page sets it again.
     */
    private boolean isOver;
    private ArrayList<SchoolVCNListVo.DataBean.ListBean> allList = new ArrayList<>();
    /**
     * Page number sent as pageNumber. It starts at 1, is reset to 1 on refresh, and is stepped
     * back by one when a request for a later page fails.
     */
    private int pages = 1;
    private VoiceAdapter adapter;
    private MediaPlayer mediaPlayer;
    /**
     * Row of the track last handed to play, or -1 when nothing is selected or the last play
     * attempt failed. While it is -1 the share button shows a toast and the play button does
     * nothing.
     */
    private int currentIndex = -1;
    /**
     * Entry last chosen for playback. It is kept after playFailed, and the item-click check
     * compares it by reference with the row's current object.
     */
    private SchoolVCNListVo.DataBean.ListBean listBean;
    private LoadingDialog loadingDialog;
    /**
     * Set when the share popup opens and cleared only by a 200 reply from the share report, so
     * each broadcast while it is true sends another report.
     */
    private boolean isShare;
    /**
     * Becomes false in onDestroy so that a page reply arriving after destruction returns before
     * touching the list or the views.
     */
    private boolean isNow = true;


    @Override
    protected int setLayout() {
        return R.layout.voice_fragment;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void init() {
        mediaPlayer = new MediaPlayer();
        handler = new Handler();
        loadingDialog = new LoadingDialog(mContext);
        rcv.setLayoutManager(new WZMGridLayoutManager( 1, 1, false));
        //设置适配器
        adapter = new VoiceAdapter(mContext, allList, R.layout.voice_item);
        rcv.setAdapter(adapter);

        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // The refresh work runs one second later on the Handler created in init.
                // completeRefresh is called right after the request is sent, not when its reply
                // arrives, and page 1 then refills the cleared list.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pages = 1;// 当前为第一页
                        allList.clear();
                        adapter.notifyDataSetChanged();
                        getData();
                        rcv.completeRefresh();
                    }
                }, 1000);
            }
        });

        // Load-more starts switched off. A reply with a full page switches it on.
        rcv.setNoMore(true);
        //加载更多
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int currentLoadItemsCount) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A true isOver allows exactly one next-page request and is cleared at
                        // once. Further load triggers before the reply arrives therefore end in
                        // setNoMore instead of asking for more pages.
                        if (isOver) {
                            pages += 1;
                            getData();
                            isOver = false;
                        } else {
                            rcv.setNoMore(true);
                        }
                        rcv.completeLoad();
                    }
                }, 1000);
            }
        });
        rcv.addItemDecoration(new BaseItemDecoration(mContext, R.color.color_e9e9e9, 0));
        rcv.setFocusable(false);

        rcv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // A new track starts when a different row is tapped, or when the same row now
                // holds a different object, as after a refresh rebuilt allList. Otherwise the tap
                // toggles the current track: tapping row 3 a second time pauses it, and a third
                // tap resumes it.
                if (currentIndex!=position || listBean != allList.get(position)){
                    // The loading dialog stays up until onPrepared or playFailed dismisses it.
                    loadingDialog.show();
                    listBean = allList.get(position);
                    currentIndex = position;
                    play(listBean.getUrl());
                    linear_voice_bottom.setVisibility(View.VISIBLE);
                    if (!Util.isEmpty(listBean.getTitle())){
                        tv_voice_title.setText(listBean.getTitle());
                    }else {
                        tv_voice_title.setText("");
                    }
                    Glide.with((Context) mContext).load(listBean.getCoverImg()).apply(ImageUtil.options).into(img_voice_cover);
                }else {
                    // A paused player shows img_voice_pause and a playing one shows
                    // img_voice_play; the play button in onClick and onHiddenChanged keep the same
                    // mapping.
                    if (mediaPlayer.isPlaying()){
                        mediaPlayer.pause();
                        img_voice_play.setImageResource(R.mipmap.img_voice_pause);
                    }else{
                        img_voice_play.setImageResource(R.mipmap.img_voice_play);
                        mediaPlayer.start();
                    }
                }
                tv_voicce_share.setVisibility(View.VISIBLE);
            }
        });
        getData();

        registerReciver();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Playback is only paused when the fragment is hidden. Showing it again does not resume,
        // so the user must press play.
        if (hidden) {
            mediaPlayer.pause();
            img_voice_play.setImageResource(R.mipmap.img_voice_pause);
        }
    }

    /**
     * Runs when prepareAsync finishes: it hides the dialog, starts playback and swaps in an error
     * listener that only resets the player. An error after preparation therefore no longer calls
     * playFailed, and currentIndex keeps its value.
     */
    private MediaPlayer.OnPreparedListener listener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            loadingDialog.dismiss();
            mediaPlayer.start();
            img_voice_play.setImageResource(R.mipmap.img_voice_play);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    mediaPlayer.reset();
                    return true;
                }
            });
        }// OnPreparedListener()
    };


    /**
     * Resetting first returns the shared player to idle, so setDataSource is legal even while
     * another track plays. Preparation is asynchronous, so playback begins in listener, and any
     * synchronous exception or prepare error ends in playFailed.
     */
    public void play(String url) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // Installed before prepareAsync so that a failure during asynchronous preparation
            // resets the player and clears the selection. Returning true marks the error as
            // handled.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.reset();
                    playFailed();
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(listener);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            playFailed();
        } catch (SecurityException e) {
            e.printStackTrace();
            playFailed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            playFailed();
        } catch (IOException e) {
            e.printStackTrace();
            playFailed();
        }
    }

    /**
     * Setting currentIndex to -1 makes the next tap on the same row take the new-track branch, and
     * makes the share button refuse to share.
     */
    private void playFailed() {
        loadingDialog.dismiss();
        currentIndex = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and unregisters the receiver registered in init; isNow then stops
        // any pending page reply from updating the list.
        mediaPlayer.release();
        mContext.unregisterReceiver(mReceiver);
        isNow = false;
    }

    /**
     * Requests page number pages, with size 20, for the saved user. The reply handler appends to
     * allList; only the refresh runnable clears it.
     */
    private void getData() {
        new AsyncRequest(mContext, 1000, Path.SCHOOL_DATA) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean bean) {
                if (!isNow){
                    return;
                }
                try {
                    if (!Util.isEmpty(result)) {
                        // "<html><body>" is exactly 12 characters, so this asks whether the reply,
                        // with line breaks removed, starts with that tag pair.
                        if (!result.replaceAll("\r|\n", "")
                                .startsWith("<html><body>")) {
                            Gson gson = new Gson();
                            SchoolVCNListVo vcnListVo = gson.fromJson(result, SchoolVCNListVo.class);
                            if (vcnListVo.getStatus()==200){
                                if (!Util.isEmpty(vcnListVo.getData())){
                                    List<SchoolVCNListVo.DataBean.ListBean> list = vcnListVo.getData().getList();
                                    // Only entries whose type is 1 are kept, but isOver is judged
                                    // on the raw list size. A reply of 20 entries with 12 of type
                                    // 1 appends 12 rows and still allows another page.
                                    for (int i=0;i<list.size();i++){
                                        if (list.get(i).getType()==1){
                                            allList.add(list.get(i));
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    isOver = list.size() >= 20;
                                }
                            }
                        }
                    }
                    // The empty-state text and the load-more footer are updated even after a
                    // non-200 status or an HTML reply, in which case isOver keeps its previous
                    // value.
                    if (allList.size() == 0) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_data.setVisibility(View.GONE);
                    }
                    rcv.setNoMore(!isOver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                // A failed later page rolls pages back and sets isOver, so the next pull asks for
                // the same page again. A failure on page 3 leaves pages at 2, and the next load
                // requests 3. A failed first page changes nothing.
                if (pages > 1) {
                    pages--;
                    isOver = true;
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                request.add("pageNumber", pages);
                request.add("pageSize", 20);
                request.add("userId", SharedPreferenceUtil.getUserId());
            }
        }.executePostRequest();
    }

    @OnClick({R.id.tv_voicce_share, R.id.img_voice_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_voicce_share:
                // Sharing needs a selection that has not failed. The message is built from
                // listBean's url, description and title.
                if (currentIndex == -1) {
                    ToolToast.showToast(mContext, "请先选择要分享的音频");
                    return;
                }
                ShareMsgInfo msgInfo = new ShareMsgInfo();
                msgInfo.setActionUri(listBean.getUrl());
                msgInfo.setShareContent(listBean.getDescribe());
                msgInfo.setShareType(WXShareManager.TRANSACTION_VIDEO);
                msgInfo.setTitle(listBean.getTitle());
                SharePopWindow sharePopWindow = new SharePopWindow(mContext, msgInfo);
                sharePopWindow.showPopupWindow(tv_voicce_share);
                // Marks a pending share so the next share broadcast triggers getShareData.
                isShare = true;
                break;
            case R.id.img_voice_play:
                // Without a current selection the play button does nothing.
                if (currentIndex != -1) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        img_voice_play.setImageResource(R.mipmap.img_voice_pause);
                    } else {
                        img_voice_play.setImageResource(R.mipmap.img_voice_play);
                        mediaPlayer.start();
                    }
                }
                break;
        }
    }

    /**
     * Reports the share of listBean by sending its id as contextId together with the user id. Only
     * a 200 status clears isShare, so a failed report is sent again on the next broadcast.
     */
    private void getShareData() {
        new AsyncRequest(mContext, 1000, Path.SCHOOL_SHARE_UP) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean bean) {
                if (!Util.isEmpty(result)) {
                    if (!result.replaceAll("\r|\n", "")
                            .startsWith("<html><body>")) {

                        try {
                            Gson gson = new Gson();
                            PubGson pubGson = gson.fromJson(result, PubGson.class);
                            if (pubGson.getStatus() == 200) {
                                isShare = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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

    private BroadcastReceiver mReceiver;

    /**
     * Listens only for the "weixinshare" action; onDestroy undoes this registration.
     */
    private void registerReciver() {
        // 注册广播
        mReceiver = new MyBroadcast();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("weixinshare");
        mContext.registerReceiver(mReceiver, myIntentFilter);
    }

    class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String ac = intent.getAction();
            switch (ac) {
                case "weixinshare":
                    // Broadcasts that arrive while no share from this fragment is pending are
                    // ignored.
                    if (isShare) {
                        getShareData();
                    }
                    break;
            }
        }
    }


}
