/*
 * Shows the signed-in user's profile page (phone, name, node level, avatar and real-name review
 * state) and opens many other screens from it. On init, a user bean cached in SharedPreferences
 * under "MINE" is drawn straight away. getUser then posts a signed request, and updateView redraws
 * the page from the parsed reply and caches it again. The same fetch runs on pull-to-refresh and
 * after each successful UpdateImageEvent, which arrives through EventBus from onStart until
 * onDestroy. passState and isReal are shared by the event handler, updateView and onClick:
 * passState decides whether the real-name entry opens, and isReal stops updateView from replacing
 * the avatar.
 */
package com.calderia.spupool.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.UpdateImageEvent;
import com.calderia.spupool.index.activity.MarketWebActivity;
import com.calderia.spupool.mine.activity.PersonalDataActivity;
import com.calderia.spupool.mine.activity.RealNameInfoActivity;
import com.calderia.spupool.mine.activity.SafeCenterActivity;
import com.calderia.spupool.mine.activity.SetActivity;
import com.calderia.spupool.mine.activity.TransferRecordActivity;
import com.calderia.spupool.mine.bean.LoginUserBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.ui.MapActivity;
import com.calderia.spupool.ui.MessageActivity;
import com.calderia.spupool.ui.MyMiningActivity;
import com.calderia.spupool.ui.RecommendationCodeActivity;
import com.calderia.spupool.ui.SuperNodeActivity;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.brivotra.ui.activity.MyActiveActivity;
import com.brivotra.ui.activity.MyAllOrderActivity;
import com.brivotra.ui.activity.MyAssetsActivity;
import com.brivotra.ui.activity.MyCodnyActivity;
import com.brivotra.ui.activity.MyTeamActivity;
import com.yolanda.nohttp.rest.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {


    /**
     * Views bound by ButterKnife by id. The header views further down are looked up by hand in
     * init instead.
     */
    @BindView(R.id.mine_ll)
    LinearLayout mineLl;
    @BindView(R.id.recommendation_code_tv)
    TextView recommendationCodeTv;
    @BindView(R.id.reconciliation_record_rl)
    RelativeLayout reconciliationRecordRl;
    @BindView(R.id.set_iv)
    ImageView setIv;
    @BindView(R.id.my_mining_tv)
    TextView myMiningTv;
    @BindView(R.id.my_message_tv)
    TextView myMessageTv;
    @BindView(R.id.super_node_tv)
    TextView superNodeTv;
    @BindView(R.id.super_map_tv)
    TextView superMapTv;
    @BindView(R.id.safe_center_tv)
    TextView safeCenterTv;
    Unbinder unbinder;

    /**
     * Header views found with findViewById in init. updateView writes to them, so it must not run
     * before init has set them.
     */
    TextView phoneTv;
    TextView nameTv;
    TextView personType;
    SimpleDraweeView modifyImg;
    ImageView picIv;
    RelativeLayout approveRel;
    TextView unverifiedTv;
    RelativeLayout hipkooRl;


    //特殊处理
    PullToRefreshScrollView rsv;
    /**
     * Inner ScrollView of rsv, taken in intRefreshScrollView.
     */
    ScrollView mScrollView;


    /**
     * Head image URL from the last bean shown, empty until a bean with a URL arrives. It is passed
     * to PersonalDataActivity and is the key used to evict the old avatar from Fresco's caches.
     */
    private String headUrl = "";
    //user data bean
    private LoginUserBean loginUserBean = null;
    /**
     * Passed as the what value of getUser's request and handed back to each callback, all of which
     * ignore it here.
     */
    private int SEND_CODE = 1000;

    /**
     * Review state taken from getIs_pass. It starts at -1, so approve_rel opens before any data
     * arrives, and event type 2 sets it to 0 ahead of the reply.
     */
    private int passState = -1;

    /**
     * 0 on a fresh start. It becomes 1 when initParams reads it back from a saved state, and then
     * init skips the network fetch and shows only the cached bean.
     */
    private int mCurrentTheme = 0;


    //是否实名认证 至于当前头像 如果刚刚 实名认证(未点击提交审核) 显示忠诚头像
    private boolean isReal = false;

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init()
    {
        // Views are found before the cached bean is drawn because updateView writes to them.
        phoneTv=(TextView)view.findViewById(R.id.phone_tv);
        nameTv=(TextView)view.findViewById(R.id.name_tv);
        personType=(TextView)view.findViewById(R.id.person_type);
        modifyImg=(SimpleDraweeView) view.findViewById(R.id.modify_img);
        picIv=(ImageView)view.findViewById(R.id.pic_iv);
        approveRel=(RelativeLayout)view.findViewById(R.id.approve_rel);
        unverifiedTv=(TextView)view.findViewById(R.id.unverified_tv);
        hipkooRl=(RelativeLayout)view.findViewById(R.id.hipkoo_rl);
        rsv=(PullToRefreshScrollView)view.findViewById(R.id.refresh_scroll_view);
        intRefreshScrollView();






        // 查看本地数据 是否有值
        loginUserBean = (LoginUserBean) SharedPreferenceUtil.getInstance(mContext).get("MINE");
        if (loginUserBean != null) {
            updateView(loginUserBean);
        }

        if (mCurrentTheme == 0) {
            getUser();
        }
    }



    @Override
    public void onStart() {
        // onStart runs on every return to the foreground, and EventBus throws if the same
        // subscriber registers twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always writes 1, so any recreated instance sees a saved state and skips the first fetch
        // in init.
        outState.putInt("mCurrentTheme", 1);
    }


    @Override
    protected void initParams(Bundle savedInstanceState) {
        // savedInstanceState is null on a first launch, leaving mCurrentTheme at 0.
        if (savedInstanceState != null) {
            mCurrentTheme = savedInstanceState.getInt("mCurrentTheme");
        }

    }

    private void intRefreshScrollView() {
        // Pull-down calls getUser. The indicator is stopped on a failed request, on a code other
        // than "200", or on a "200" reply with non-empty data.
        rsv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getUser();
            }
        });
        mScrollView = rsv.getRefreshableView();
    }


    /**
     * Runs on the main thread, so it may touch views. Failed events are ignored, and every handled
     * type ends in getUser; types 1, 2 and 4 first change local state that the redraw depends on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateImageEvent updateImageEvent) {
        if (updateImageEvent.isSuccess()) {
            if (updateImageEvent.getType() == 1) {
                // The old avatar is evicted before refetching, so if the server returns the same
                // URL, Fresco loads the new image instead of the cached one.
                picIv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(headUrl)) {
                    clearCache(Uri.parse(headUrl));
                }
                getUser();

            } else if (updateImageEvent.getType() == 2) {
                ToolToast.showToast(mContext, mContext.getString(R.string.waiting));
                // Setting passState to 0 now makes approve_rel clicks return even before the reply
                // arrives; the reply then overwrites it with the server value.
                passState = 0;
                isReal = true;
                getUser();


            } else if (updateImageEvent.getType() == 3) {
                getUser();

            } else if (updateImageEvent.getType() == 4) {
                isReal = true;
                getUser();

            }else if (updateImageEvent.getType() == 5) {
                getUser();

            }
        }
    }

    @OnClick({R.id.modify_img, R.id.set_iv,R.id.recommendation_code_tv,R.id.reconciliation_record_rl,
            R.id.my_mining_tv,R.id.my_message_tv,R.id.super_node_tv,R.id.super_map_tv,R.id.safe_center_tv,
            R.id.approve_rel,R.id.hipkoo_rl,R.id.my_mine_active,R.id.my_mine_assets,R.id.my_mine_order,
            R.id.my_mine_candy,R.id.my_mine_team
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modify_img:
                // The avatar screen gets the current headUrl and the whole user bean.
                Bundle bundle = new Bundle();
                bundle.putString("HEAD_URL", headUrl);
                bundle.putSerializable("USER_INFO",loginUserBean);
                IntentUtil.gotoActivity(mContext, PersonalDataActivity.class, bundle, false);
                break;

            case R.id.set_iv: //设置
                IntentUtil.gotoActivity(mContext, SetActivity.class, false);
             break;

            case R.id.recommendation_code_tv://邀请码
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("USER_INFO",loginUserBean);
                IntentUtil.gotoActivity(mContext, RecommendationCodeActivity.class, bundle1, false);
                break;

            case R.id.reconciliation_record_rl: //交易
                IntentUtil.gotoActivity(mContext, TransferRecordActivity.class, false);
                break;

            case R.id.my_mining_tv: //我的挖矿
                IntentUtil.gotoActivity(mContext, MyMiningActivity.class, false);
                break;

            case R.id.my_message_tv://我的消息
                IntentUtil.gotoActivity(mContext, MessageActivity.class, false);
                break;
            case R.id.super_node_tv: //超级节点
                IntentUtil.gotoActivity(mContext, SuperNodeActivity.class,false);
                break;
            case R.id.super_map_tv://超级节点地图
                IntentUtil.gotoActivity(mContext, MapActivity.class,false);
                break;
            case R.id.safe_center_tv: //安全中心
                IntentUtil.gotoActivity(mContext, SafeCenterActivity.class,false);
                break;
            case R.id.my_mine_assets: //我的资产
                IntentUtil.gotoActivity(mContext, MyAssetsActivity.class,false);
                break;
            case R.id.my_mine_candy:  //我的糖果
                IntentUtil.gotoActivity(mContext, MyCodnyActivity.class,false);
                break;
            case R.id.my_mine_order:  //我的订单
                IntentUtil.gotoActivity(mContext, MyAllOrderActivity.class,false);
                break;
            case R.id.my_mine_active:  //我的活动
                IntentUtil.gotoActivity(mContext, MyActiveActivity.class,false);
                break;
            case R.id.my_mine_team:  //我的团队
                IntentUtil.gotoActivity(mContext, MyTeamActivity.class,false);
                break;
            // Pending review (0) or passed (1) returns early; -1, 2 or any other value opens
            // RealNameInfoActivity.
            case R.id.approve_rel:
                // 审核通过或审核中不可点击
                if (passState == 1 || passState == 0) {
                    return;
                }
                IntentUtil.gotoActivity(mContext, RealNameInfoActivity.class, false);
                break;

            case R.id.hipkoo_rl: //买币
                Bundle bd = new Bundle();
                bd.putString("TITLE_CONTENT", getString(R.string.buy_coin));
                bd.putString("WEB_URL", Path.hipkoo);
                IntentUtil.gotoActivity(mContext, MarketWebActivity.class, bd, false);
                break;




        }
    }



    /**
     * Removes the URI from Fresco's memory and disk caches; evictFromCache covers both, so the
     * first two calls overlap with it.
     */
    private void clearCache(Uri imgurl) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.evictFromMemoryCache(imgurl);
        imagePipeline.evictFromDiskCache(imgurl);
        imagePipeline.evictFromCache(imgurl);
    }

    /**
     * 用户信息
     */
    private void getUser() {
        //send rquest
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getUser) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // Only a "200" code updates the page. A detached fragment returns early without
                // touching views or the refresh indicator.
                if (responseBean.getCode().equals("200")) {
                    if (MineFragment.this.isDetached()) {
                        return;
                    }

                    // getData() is turned into a string and parsed with Gson into LoginUserBean.
                    // An empty string shows the server message, if there is one, and leaves the
                    // view and cache unchanged.
                    String data = responseBean.getData().toString();
                    if (TextUtils.isEmpty(data)) {

                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            ToolToast.showToast(MineFragment.this.mContext, responseBean.getMsg());
                        }
                        return;
                    }
                    loginUserBean = GsonParse.getClassIntance(data, LoginUserBean.class);
                    // updateView also stores the new bean under "MINE", so the next init shows it
                    // before the network answers.
                    updateView(loginUserBean);
                    if (rsv != null) {
                        rsv.onRefreshComplete();
                    }
                } else if (rsv != null) {
                    rsv.onRefreshComplete();
                }
            }




            @Override
            public void onFailed2(int what, String result) {
                if (rsv != null) {
                    rsv.onRefreshComplete();
                }
            }

            @Override
            public void onFinish2(int what) {
            }

            @Override
            public void add2(Request<String> request) {
                // Every request carries a sign from Util.getNoParamSign plus the headers from
                // addHeads.
                String sortSign = Util.getNoParamSign(MineFragment.this.mContext);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        // Set before executePostRequest so that it applies to this request; false keeps the
        // request from showing its dialog.
        asyncRequest.mIsShowDialog = false;
        asyncRequest.executePostRequest();
    }

    private void updateView(LoginUserBean loginUserBean) {

        // Null input does nothing. Otherwise the bean is saved first and each view is then filled.
        // getString calls are guarded by isAdded because Fragment.getString needs an attached
        // host; plain setText calls are not guarded.
        if (loginUserBean != null) {
            //数据存储本地
            SharedPreferenceUtil.getInstance(mContext).set("MINE", loginUserBean);

            //phone
            phoneTv.setText(loginUserBean.getPhone());

            //name
            if (TextUtils.isEmpty(loginUserBean.getIdcard_name())) {
                if (isAdded()){
                    nameTv.setText(getString(R.string.init_digit));
                }

            } else {
                nameTv.setText(loginUserBean.getIdcard_name());
            }

            //1 普通节点 其他为超级节点
            if (loginUserBean.getNodeLevel().equals("1")) {
                if (isAdded()){
                    personType.setText(getString(R.string.ordinary_node));
                }
            } else {
                if (isAdded()){
                    personType.setText(getString(R.string.super_node));
                }
            }

            // headUrl is updated even when isReal blocks the image load, so cache eviction and
            // PersonalDataActivity use the latest URL.
            headUrl = loginUserBean.getHead_image_url();
            if (!TextUtils.isEmpty(headUrl)) {
                // An OutOfMemoryError while loading is swallowed so the rest of the view still
                // updates; the avatar stays as it was.
                try {
                    if (!isReal) {
                        modifyImg.setImageURI(Uri.parse(loginUserBean.getHead_image_url()));
                    }

                } catch (OutOfMemoryError e) {
                }

            } else if (loginUserBean.getSex() == 0) {

                modifyImg.setImageURI(Uri.parse("https://images.example/chat/1.jpg"));
            } else {

                modifyImg.setImageURI(Uri.parse("https://images.example/chat/1.jpg"));
            }

            // 当前状态 -1 未提交  0正在审核  1 审核通过  2 未通过
            passState = loginUserBean.getIs_pass();
            if (passState == -1) {
                //未提交
                picIv.setVisibility(View.VISIBLE);
                approveRel.setClickable(true);
                if (isAdded()){
                    unverifiedTv.setText(getString(R.string.unverified));
                    unverifiedTv.setTextColor(mContext.getResources().getColor(R.color.color_808080));
                }
            } else if (passState == 0) {
                //正在审核的时候让其不可点击
                picIv.setVisibility(View.GONE);
                approveRel.setClickable(false);
                if (isAdded()){
                    unverifiedTv.setText(getString(R.string.in_review));
                    unverifiedTv.setTextColor(mContext.getResources().getColor(R.color.color_808080));
                }
            } else if (passState == 1) {
                //审核通过 隐藏且不可点击
                picIv.setVisibility(View.GONE);
                approveRel.setClickable(false);
                if (isAdded()){
                    unverifiedTv.setText(getString(R.string.pass2));
                    unverifiedTv.setTextColor(mContext.getResources().getColor(R.color.color_b3b3b3));
                }

            } else if (passState == 2) {
                //显示未通过
                picIv.setVisibility(View.VISIBLE);
                approveRel.setClickable(true);
                if (isAdded()){
                    unverifiedTv.setText(getString(R.string.no_pass2));
                    unverifiedTv.setTextColor(mContext.getResources().getColor(R.color.color_808080));
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onStart, so events keep arriving while the fragment is
        // only stopped, until it is destroyed.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
