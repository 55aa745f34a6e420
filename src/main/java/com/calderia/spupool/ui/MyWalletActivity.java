/*
 * Shows the signed-in user's assets as a list, with a header that holds the total, a show/hide
 * toggle for it and the SPG row. init builds the header, attaches the adapter, renders any
 * AssertInfoBean cached under "WALLET", then posts to Path.getUserAssets. A successful response is
 * cached again and passed to updateData. updateData sets pass, discount, the header texts, spgBean
 * and httUnit, and refills coinTypeList, the list shared with WalletAdapter. Pull-to-refresh and
 * successful TransferEvent or AddAssertsEvent posts start a new fetch. An empty result shows the
 * no-data view and a dialog that offers to add a coin.
 */
package com.calderia.spupool.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.AddAssertsEvent;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.TransferEvent;
import com.calderia.spupool.myview.LoadListView;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.wallet.activity.AddAssertsActivity;
import com.calderia.spupool.wallet.activity.CoinRecordActivity;
import com.calderia.spupool.wallet.adapter.WalletAdapter;
import com.calderia.spupool.wallet.bean.AssertInfoBean;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.add_assert_iv)
    ImageView addAssertIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.listview)
    LoadListView listview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in getMarket; updateData calls notifyDataSetChanged on it, so the cached render in
     * init must come after getMarket.
     */
    private WalletAdapter walletAdapter = null;
    private LayoutInflater inflater;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private Handler handler = new Handler();

    TextView totalMoneyTv;

    ImageView eysIv;
    /**
     * Header inflated in reload without a parent; it holds the total, the eye toggle and the SPG
     * row, and becomes the list's header view.
     */
    private LinearLayout walletLl;
    LinearLayout noData;

    /**
     * Passed as the request code to every AsyncRequest this screen starts.
     */
    private int SEND_CODE = 1000;
    private AssertInfoBean assertInfoBean = null;
    /**
     * Snapshot read from SharedPreferences at start, so the screen fills before the network
     * answers.
     */
    private AssertInfoBean assertSaveBean = null;

    private List<AssertInfoBean.ListBean> coinTypeList = new ArrayList<>();

    /**
     * Last entry with coin "SPG" from updateData; null until such an entry arrives, in which case
     * the SPG row sends only the title and pass.
     */
    AssertInfoBean.ListBean spgBean = null;

    LinearLayout spgLl;
    TextView coinTypeTv;
    TextView spgPriceTv;
    TextView spgCountTv;
    TextView spgTotalPriceTv;
    TextView initialOfferingsTv;
    TextView releasedTv;

    /**
     * Parsed from the title's discount string only when it is numeric; otherwise it keeps its last
     * value, starting at 0.
     */
    private double discount = 0;
    // 身份认证状态
    private int pass = 2;

    /**
     * Price of the last "HTT" entry seen by updateData.
     */
    private String httUnit;
    /**
     * Points to the most recent dialog built by getAddDeviceDialog or showDialog.
     */
    private Dialog dlg = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void init() {
        // reload runs first because it adds the header view, and getMarket then sets the adapter;
        // the cached render below needs views and adapter from both.
        reload();
        getMarket();

        assertSaveBean = (AssertInfoBean) SharedPreferenceUtil.getInstance(mContext).get("WALLET");
        if (assertSaveBean != null) {
            if (assertSaveBean.getTitle() != null) {
                // The cached title gets level 1 before it is drawn; data fetched from the network
                // is drawn with the level it arrives with.
                assertSaveBean.getTitle().setLevel(1);
            }
            updateData(assertSaveBean);
        }
        getAssetsInfo();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * 重新加载组件
     */
    private void reload() {
        inflater = LayoutInflater.from(mContext);
        walletLl = (LinearLayout) inflater.inflate(R.layout.wallet_record, null);

        totalMoneyTv = (TextView) walletLl.findViewById(R.id.total_money_tv);
        eysIv = (ImageView) walletLl.findViewById(R.id.eys_iv);

        spgLl = (LinearLayout) walletLl.findViewById(R.id.spg_ll);
        coinTypeTv = (TextView) walletLl.findViewById(R.id.coin_type_tv);
        spgPriceTv = (TextView) walletLl.findViewById(R.id.spg_price_tv);
        spgCountTv = (TextView) walletLl.findViewById(R.id.spg_count_tv);
        spgTotalPriceTv = (TextView) walletLl.findViewById(R.id.spg_total_price_tv);
        initialOfferingsTv = (TextView) walletLl.findViewById(R.id.initial_offerings_tv);
        releasedTv = (TextView) walletLl.findViewById(R.id.released_tv);

        noData = (LinearLayout) findViewById(R.id.no_data);

        eysIv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Identity check against the shared PasswordTransformationMethod instance:
                        // when the total is masked, the tap shows it and switches to the open-eye
                        // icon; otherwise it masks it again.
                        if (totalMoneyTv.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                            eysIv.setImageDrawable(getDrawableById(R.mipmap.img_regist_eys_open));
                            totalMoneyTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        } else {
                            totalMoneyTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            eysIv.setImageDrawable(getDrawableById(R.mipmap.img_regist_eys_close));
                        }
                    }
                }
        );

        // 添加资产
        addAssertIv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.gotoActivity(mContext, AddAssertsActivity.class, false);
                    }
                }
        );

        // 回退
        backLl.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyWalletActivity.this.finish();
                    }
                }
        );

        // SPG事件
        spgLl.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TITLE_CONTENT", "SPG");
                        bundle.putInt("IS_PASS", pass);
                        // Without spgBean the record screen gets no count or total price, only the
                        // title and pass.
                        if (spgBean != null) {
                            bundle.putString("COIN_MUMBER", String.valueOf(spgBean.getNum()));
                            bundle.putString("COIN_TOTAL_PRICE", String.valueOf(spgBean.getTotalPrice()));
                        }
                        IntentUtil.gotoActivity(mContext, CoinRecordActivity.class, bundle, false);
                    }
                }
        );

        // 添加头部布局
        listview.addHeaderView(walletLl);

        //手动刷新样式设置
        swipeRefreshLayout.setColorSchemeResources(Util.SWIPE_REFRESH_COLOR);

        mSwipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);

        mSwipeRefreshHelper.setOnSwipeRefreshListener(
                new SwipeRefreshHelper.OnSwipeRefreshListener() {
                    @Override
                    public void onfresh() {
                        handler.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        mSwipeRefreshHelper.autoRefresh();
                                    }
                                }
                        );
                    }
                }
        );
        // On pull it waits Util.REFRESH_TIME, starts a fetch and calls refreshComplete right after
        // starting it, not in a response callback.
        mSwipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onfresh() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getAssetsInfo();
                        mSwipeRefreshHelper.refreshComplete();
                    }
                }, Util.REFRESH_TIME);
            }
        });
    }

    /**
     * 初始化币种列表
     */
    private void getMarket() {
        walletAdapter = new WalletAdapter(mContext, coinTypeList);
        listview.setAdapter(walletAdapter);

        listview.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // Goes through the list's own adapter so positions include the header. The
                        // header was added without data and yields null, so the null check makes
                        // header taps do nothing.
                        AssertInfoBean.ListBean typeBean = (AssertInfoBean.ListBean) adapterView.getAdapter().getItem(position);
                        if (typeBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("TITLE_CONTENT", typeBean.getCoin());
                            bundle.putString("COIN_MUMBER", String.valueOf(typeBean.getNum()));
                            bundle.putString("COIN_TOTAL_PRICE", String.valueOf(typeBean.getTotalPrice()));
                            bundle.putInt("IS_PASS", pass);
                            IntentUtil.gotoActivity(mContext, CoinRecordActivity.class, bundle, false);
                        }
                    }
                }
        );

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int i2, int i3) {
                // When firstVisibleItem is 0, child 0 is the header; a top of 0 (or no child yet)
                // means the list sits fully at the top.
                View firstView = absListView.getChildAt(firstVisibleItem);
                if (firstVisibleItem == 0 && (firstView == null || firstView.getTop() == 0)) {
                    // Pull-to-refresh is on only at the very top, so a downward drag inside a
                    // scrolled list scrolls it instead of refreshing.
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    /**
     * 更新数据
     *
     * @param infoBean
     */
    private void updateData(AssertInfoBean infoBean) {
        // pass is taken from every bean, cached or fresh, and is later put into each
        // CoinRecordActivity bundle.
        pass = infoBean.getIs_pass();

        AssertInfoBean.TitleBean titleBean = infoBean.getTitle();
        if (titleBean != null) {
            String dis = titleBean.getDiscount();
            // A value such as "0.85" sets discount to 0.85; an empty or non-numeric string leaves
            // the earlier value.
            if (!TextUtils.isEmpty(dis) && Util.isNumber(dis)) {
                discount = Double.parseDouble(dis);
            }
            // Header texts change only for non-null fields, so a missing field keeps what an
            // earlier render showed.
            if (titleBean.getType() != null)
                coinTypeTv.setText(titleBean.getType() + "");
            if (titleBean.getTotalAssets() != null)
                totalMoneyTv.setText(titleBean.getTotalAssets() + "");
        }

        List<AssertInfoBean.ListBean> listBeen = infoBean.getList();
        if (listBeen != null && listBeen.size() > 0) {
            // httUnit and spgBean are not reset, so a list without HTT or SPG keeps the values
            // from an earlier call.
            for (int i = 0; i < listBeen.size(); i++) {
                if (listBeen.get(i).getCoin().equals("HTT")) {
                    httUnit = listBeen.get(i).getPrice();
                }
                // The SPG entry gives the SPG row the count and total price it passes on.
                if (listBeen.get(i).getCoin().equals("SPG")) {
                    spgBean = listBeen.get(i);
                }
            }
        }
        // Refilled in place, since coinTypeList is the instance handed to WalletAdapter in
        // getMarket.
        coinTypeList.clear();
        if (listBeen != null) {
            coinTypeList.addAll(listBeen);
        }

        // 获取了资产信息就将布局隐藏
        walletAdapter.notifyDataSetChanged();
        // Runs for both the cached render and each fetch, so an empty list opens the add-coin
        // prompt on each of them.
        if (coinTypeList != null && coinTypeList.size() != 0) {
            noData.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.VISIBLE);
            getAddDeviceDialog();
        }
    }


    /**
     * 获取资产信息
     */
    private void getAssetsInfo() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getUserAssets) {

            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // Only code "200" counts as success; any other code just toasts the message, if
                // there is one, and leaves the screen as it is.
                if (responseBean.getCode().equals("200")) {
                    String data = responseBean.getData().toString();
                    // An empty data field leaves the cache and the list untouched; the no-data
                    // view appears only when a message came with it, but the prompt always opens.
                    if (TextUtils.isEmpty(data)) {

                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            noData.setVisibility(View.VISIBLE);
                        }
                        getAddDeviceDialog();
                        return;
                    }
                    assertInfoBean = (AssertInfoBean) GsonParse.getClassIntance(data,
                            AssertInfoBean.class);

                    if (assertInfoBean != null) {
                        // Cached before rendering so the next init starts from this snapshot.
                        SharedPreferenceUtil.getInstance(mContext).set("WALLET", assertInfoBean);
                        updateData(assertInfoBean);
                    }

                } else {
                    if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        ToolToast.showToast(mContext, responseBean.getMsg());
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
                // The request carries no business parameters, only a signature made without
                // parameters plus the shared headers from addHeads.
                String sortSign = Util.getNoParamSign(mContext);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        // mIsShowDialog is turned off for this request, which runs both when the screen opens and
        // on every refresh.
        asyncRequest.mIsShowDialog = false;
        asyncRequest.executePostRequest();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mCurrentTheme", 1);
    }

    /**
     * Delivered on the main thread, so the fetch callback can update the views; a failed transfer
     * or add triggers no fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TransferEvent transferEvent) {
        if (transferEvent.isSuccess()) {
            getAssetsInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddAssertsEvent addAssertsEvent) {
        if (addAssertsEvent.isSuccess()) {
            getAssetsInfo();
        }
    }

    /**
     * Handles the same two ids as the listeners set in reload, with the same code.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.eys_iv:
                if (totalMoneyTv.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    eysIv.setImageDrawable(getDrawableById(R.mipmap.img_regist_eys_open));
                    totalMoneyTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    totalMoneyTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eysIv.setImageDrawable(getDrawableById(R.mipmap.img_regist_eys_close));
                }
                break;

            case R.id.spg_ll:
                Bundle bundle = new Bundle();
                bundle.putString("TITLE_CONTENT", "SPG");
                bundle.putInt("IS_PASS", pass);
                if (spgBean != null) {
                    bundle.putString("COIN_MUMBER", String.valueOf(spgBean.getNum()));
                    bundle.putString("COIN_TOTAL_PRICE", String.valueOf(spgBean.getTotalPrice()));
                }
                IntentUtil.gotoActivity(mContext, CoinRecordActivity.class, bundle, false);
                break;
        }
    }

    // 提示添加币种
    public void getAddDeviceDialog() {
        // Each call builds a new Dialog and stores it in dlg. The dismiss handlers below close
        // the dialog built by this call.
        dlg = new Dialog(mContext, R.style.MyDialog);
        // The listeners below capture this local rather than dlg, so they still dismiss this
        // dialog after another call has replaced dlg.
        final Dialog dialog = dlg;
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        // 获得dialog的window窗口
        Window dialogWindow = dlg.getWindow();
        // 设置window的LayoutParams
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // 根据屏幕大小设置dialog的宽
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // The width is 80% of the screen: on a 1080-pixel-wide screen, (int)(1080 * 0.8) gives
        // 864.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        // The layout is applied after show and after the width change; the buttons below are
        // looked up in this content.
        dialogWindow.setContentView(R.layout.dialog_exit);

        TextView cancel = (TextView) dialogWindow.findViewById(R.id.btn_cancel);
        TextView sure = (TextView) dialogWindow.findViewById(R.id.btn_sure);
        TextView tvMessage = (TextView) dialogWindow.findViewById(R.id.tv_message);
        TextView tipTv = (TextView) dialogWindow.findViewById(R.id.tip_tv);

        sure.setText(getString(R.string.add_coin));
        tvMessage.setText(getString(R.string.to_add_coin));
        tipTv.setText(getString(R.string.dialog_tip));

        cancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );
        sure.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Closes the prompt before opening AddAssertsActivity; adding a coin there
                        // posts AddAssertsEvent, which refetches here when it succeeds.
                        IntentUtil.gotoActivity(mContext, AddAssertsActivity.class, false);
                    }
                }
        );

    }

    /**
     * Same 80%-width setup as getAddDeviceDialog, but the message depends on pass, and the dialog
     * is reached only through dlg.
     */
    public void showDialog() {
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        // 获得dialog的window窗口
        Window dialogWindow = dlg.getWindow();
        // 设置window的LayoutParams
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // 根据屏幕大小设置dialog的宽
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(R.layout.dialog_identification);

        TextView content = (TextView) dialogWindow.findViewById(R.id.content_tv);

        String tip = "";
        // pass 2 (also the starting value), -1 and 0 each pick a string; any other value leaves
        // the message empty.
        if (pass == 2) {
            tip = getString(R.string.no_pass);
        } else if (pass == -1) {
            tip = getString(R.string.no_upload);
        } else if (pass == 0) {
            tip = getString(R.string.upload);
        }
        content.setText(tip);
    }


}
