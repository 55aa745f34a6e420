/*
 * Shows a wallet screen: a list of coin holdings under a header row with the total assets, a
 * show/hide toggle for that total and an SPG row. init runs reload, which builds the header and
 * the listeners, then getMarket, which attaches the adapter. It then shows any AssertInfoBean
 * cached under "WALLET" and requests fresh data through getAssetsInfo. A successful response is
 * cached and passed to updateData, which refills the shared coinTypeList in place and records
 * pass, discount, httUnit and spgBean for the click handlers. Pull-to-refresh and successful
 * TransferEvent or AddAssertsEvent events request the data again, and an empty holding list opens
 * a dialog that leads to AddAssertsActivity.
 */
package com.calderia.spupool.fragment;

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
import com.calderia.spupool.base.BaseFragment;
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
 * 钱包的fragmnet界面
 */
public class WalletFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.add_assert_iv)
    ImageView addAssertIv;
    @BindView(R.id.listview)
    LoadListView listview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * These header views are looked up inside walletLl by reload, except noData, which comes from
     * the fragment's own view.
     */
    TextView totalMoneyTv, coinTypeTv, spgPriceTv, spgCountTv, spgTotalPriceTv, initialOfferingsTv, releasedTv;
    ImageView eysIv;
    LinearLayout spgLl, noData;


    private WalletAdapter walletAdapter = null;
    private Handler handler = new Handler();
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Passed to AsyncRequest as the request's "what" code.
     */
    private int SEND_CODE = 1000;
    /**
     * assertInfoBean holds the latest parsed server response and assertSaveBean holds the copy
     * read from SharedPreferences at startup.
     */
    private AssertInfoBean assertInfoBean = null, assertSaveBean = null;
    /**
     * The same list instance is handed to WalletAdapter, so updateData clears and refills it
     * rather than replacing it; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<AssertInfoBean.ListBean> coinTypeList = new ArrayList<>();
    private LayoutInflater inflater;
    private LinearLayout walletLl;
    /**
     * Set by updateData from the entry whose coin is "SPG" and never reset, so it keeps its last
     * value if a later list has no SPG entry.
     */
    AssertInfoBean.ListBean spgBean = null;
    /**
     * Changed only when the title's discount string is non-empty and numeric; otherwise it keeps
     * its previous value.
     */
    private double discount = 0;
    private String httUnit;
    /**
     * Defaults to 2 until data arrives. It is sent as IS_PASS to CoinRecordActivity and selects
     * the message in showDialog.
     */
    private int pass = 2;
    /**
     * Shared by both dialog builders and by onDestroy, which dismisses whatever dialog it holds
     * last.
     */
    private Dialog dlg = null;
    /**
     * Cleared in onDestroy so that a response arriving after destruction does not touch the views.
     */
    private boolean isNow = true;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_wallet2;
    }

    @Override
    protected void init() {
        // reload must come first: it adds the header view before getMarket calls setAdapter, and
        // updateData below needs both the header views and walletAdapter.
        reload();
        getMarket();
        // The cached snapshot is shown at once, so the screen has content before the network reply
        // arrives.
        assertSaveBean = (AssertInfoBean) SharedPreferenceUtil.getInstance(mContext).get("WALLET");
        if (assertSaveBean != null) {
            if (assertSaveBean.getTitle() != null) {
                // This level is applied only to the cached copy; data that later arrives from the
                // server is shown without this call.
                assertSaveBean.getTitle().setLevel(1);
            }
            updateData(assertSaveBean);
        }
        getAssetsInfo();
    }

    @Override
    protected void initParams(Bundle bundle) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void reload() {
        inflater = LayoutInflater.from(mContext);
        // The header is inflated with no parent because ListView.addHeaderView attaches it later.
        walletLl = (LinearLayout) inflater.inflate(R.layout.wallet_record2, null);
        totalMoneyTv = (TextView) walletLl.findViewById(R.id.total_money_tv);
        eysIv = (ImageView) walletLl.findViewById(R.id.eys_iv);
        spgLl = (LinearLayout) walletLl.findViewById(R.id.spg_ll);
        coinTypeTv = (TextView) walletLl.findViewById(R.id.coin_type_tv);
        spgPriceTv = (TextView) walletLl.findViewById(R.id.spg_price_tv);
        spgCountTv = (TextView) walletLl.findViewById(R.id.spg_count_tv);
        spgTotalPriceTv = (TextView) walletLl.findViewById(R.id.spg_total_price_tv);
        initialOfferingsTv = (TextView) walletLl.findViewById(R.id.initial_offerings_tv);
        releasedTv = (TextView) walletLl.findViewById(R.id.released_tv);
        noData = (LinearLayout) view.findViewById(R.id.no_data);

        eysIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between masked and plain display based on the current transformation
                // method. If the total is not already masked, the first tap masks it and shows the
                // closed icon.
                if (totalMoneyTv.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    getResources().getDrawable(R.drawable.img_wallet_eys_open);
                    totalMoneyTv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eysIv.setBackgroundResource(R.drawable.img_wallet_eys_open);
                } else {
                    getResources().getDrawable(R.drawable.img_wallet_eys_close);
                    totalMoneyTv.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eysIv.setBackgroundResource(R.drawable.img_wallet_eys_close);
                }
            }
        });
        addAssertIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.gotoActivity(mContext, AddAssertsActivity.class, false);
            }
        });
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        spgLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // These keys, including the spelling "COIN_MUMBER", must match what
                // CoinRecordActivity reads. When spgBean is null, only the title and IS_PASS are sent.
                bundle.putString("TITLE_CONTENT", "SPG");
                bundle.putInt("IS_PASS", pass);
                if (spgBean != null) {
                    bundle.putString("COIN_MUMBER", String.valueOf(spgBean.getNum()));
                    bundle.putString("COIN_TOTAL_PRICE", String.valueOf(spgBean.getTotalPrice()));
                }
                IntentUtil.gotoActivity(mContext, CoinRecordActivity.class, bundle, false);
            }
        });

        // On older Android versions addHeaderView must be called before setAdapter, which happens
        // later in getMarket. The header takes list position 0.
        listview.addHeaderView(walletLl);

        swipeRefreshLayout.setColorSchemeResources(Util.SWIPE_REFRESH_COLOR);

        mSwipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onfresh() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshHelper.autoRefresh();
                    }
                });
            }
        });

        mSwipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onfresh() {
                // After Util.REFRESH_TIME the data is requested again. Because getAssetsInfo only
                // starts an asynchronous request, refreshComplete stops the spinner before the
                // response arrives.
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


    /*资产列表及点击、滚动处理*/
    private void getMarket() {
        // The adapter reads coinTypeList directly, so it shows whatever updateData last put there
        // once it is notified.
        walletAdapter = new WalletAdapter(mContext, coinTypeList);
        listview.setAdapter(walletAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // parent.getAdapter() is the header-aware wrapper that ListView creates once a
                // header is added. Tapping the header at position 0 returns a null item, which the
                // check below skips.
                AssertInfoBean.ListBean typeBean = (AssertInfoBean.ListBean) parent.getAdapter().getItem(position);
                if (typeBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TITLE_CONTENT", typeBean.getCoin());
                    bundle.putString("COIN_MUMBER", String.valueOf(typeBean.getNum()));
                    bundle.putString("COIN_TOTAL_PRICE", String.valueOf(typeBean.getTotalPrice()));
                    bundle.putInt("IS_PASS", pass);
                    IntentUtil.gotoActivity(mContext, CoinRecordActivity.class, bundle, false);
                }
            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // getChildAt takes an index among the visible children; when firstVisibleItem is 0
                // this is the first child on screen.
                View firstView = absListView.getChildAt(firstVisibleItem);
                // Pull-to-refresh is enabled only when the list is scrolled to its very top, or
                // when no child has been laid out yet. Otherwise a downward drag in the middle of
                // the list would start a refresh instead of scrolling.
                if (firstVisibleItem == 0 && (firstView == null || firstView.getTop() == 0)) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    private void updateData(AssertInfoBean assertInfoBean) {
        // pass is taken from every update, even when the title is missing.
        pass = assertInfoBean.getIs_pass();
        AssertInfoBean.TitleBean tb = assertInfoBean.getTitle();
        if (tb != null) {
            String dis = tb.getDiscount();
            if (!TextUtils.isEmpty(dis) && Util.isNumber(dis)) {
                discount = Double.parseDouble(dis);
            }
            if (tb.getType() != null) {
                coinTypeTv.setText("" + tb.getType());
            }
            // A total that is null or fails Util.isNumber leaves the previously shown text
            // unchanged. A valid one is parsed as a double and formatted with
            // Util.getSubstringNum(2, ...).
            if (tb.getTotalAssets() != null && Util.isNumber(tb.getTotalAssets())) {
                String total = Util.getSubstringNum(2, Double.parseDouble(tb.getTotalAssets()));
                totalMoneyTv.setText("" + total);
            }
        }
        List<AssertInfoBean.ListBean> listBeen = assertInfoBean.getList();
        if (listBeen != null && listBeen.size() > 0) {
            // If several entries share a coin name, the last matching entry wins for both httUnit
            // and spgBean.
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
        coinTypeList.clear();
        if (listBeen != null) {
            coinTypeList.addAll(listBeen);
        }
        // coinTypeList is never null, so only emptiness counts here. An empty list opens the
        // add-coin dialog on every update, both for the cached data in init and for the later
        // server reply; noData is only hidden here, never shown.
        if (coinTypeList == null || coinTypeList.size() == 0) {
            walletAdapter.notifyDataSetChanged();
            getAddDeviceDialog();
        } else {
            noData.setVisibility(View.GONE);
            walletAdapter.notifyDataSetChanged();
        }
    }


    /*用户资产详情*/
    private void getAssetsInfo() {
        // A POST to Path.getUserAssets whose only parameter is the signature; headers are added
        // through addHeads in add2.
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getUserAssets) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String json, ResponseBean responseBean) {
                // Responses are ignored once onDestroy has cleared isNow.
                if (isNow) {
                    // The status code is compared as the string "200".
                    if (responseBean.getCode().equals("200")) {
                        String data = responseBean.getData().toString();
                        // Empty data leaves the cache and the list untouched. noData is shown only
                        // when the response also carries a message, but the add-coin dialog opens
                        // either way.
                        if (TextUtils.isEmpty(data)) {
                            if (!TextUtils.isEmpty(responseBean.getMsg())) {
                                noData.setVisibility(View.VISIBLE);
                            }
                            getAddDeviceDialog();
                            return;
                        }
                        assertInfoBean = (AssertInfoBean) GsonParse.getClassIntance(data, AssertInfoBean.class);
                        if (assertInfoBean != null) {
                            // The response is cached before it is displayed, so the next init
                            // shows this snapshot first.
                            SharedPreferenceUtil.getInstance(mContext).set("WALLET", assertInfoBean);
                            updateData(assertInfoBean);
                        }

                    } else {
                        // Any other code only shows the server message, if there is one; the data
                        // on screen stays as it was.
                        if (!TextUtils.isEmpty(responseBean.getMsg())) {
                            ToolToast.showToast(mContext, responseBean.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFailed2(int what, String errString) {
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> mRequest) {
                String sortSign = Util.getNoParamSign(mContext);
                mRequest.add("sign", sortSign);
                addHeads(mRequest);
            }
        };
        // The request runs without a loading dialog; the swipe spinner is the only progress
        // indicator.
        asyncRequest.mIsShowDialog = false;
        asyncRequest.executePostRequest();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The constant 1 is stored whatever the fragment's state is.
        outState.putInt("mCurrentTheme", 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TransferEvent transferEvent) {
        if (transferEvent.isSuccess()) {
            getAssetsInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddAssertsEvent addAssertsEvent) {
        // Same as the transfer handler: a successfully added asset reloads the whole asset list.
        if (addAssertsEvent.isSuccess()) {
            getAssetsInfo();
        }
    }

    @Override
    public void onClick(View view) {
        // Builds the same extras as the spgLl listener set in reload, so the two must be kept in
        // step with what CoinRecordActivity reads.
        if (view.getId() == R.id.spg_ll) {
            Bundle bundle = new Bundle();
            bundle.putString("TITLE_CONTENT", "SPG");
            bundle.putInt("IS_PASS", pass);
            if (spgBean != null) {
                bundle.putString("COIN_MUMBER", String.valueOf(spgBean.getNum()));
                bundle.putString("COIN_TOTAL_PRICE", String.valueOf(spgBean.getTotalPrice()));
            }
            IntentUtil.gotoActivity(mContext, CoinRecordActivity.class, bundle, false);
        }
    }

    /**
     * show() comes first, and the window is then sized and given its content. Each call dismisses
     * any dialog still showing, makes a new Dialog and overwrites dlg.
     */
    public void getAddDeviceDialog() {
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // The dialog is 80% of the screen width; for example, a 1080-pixel-wide display gives 864
        // pixels.
        lp.width = (int) (d.widthPixels * 0.8); //设置宽度
        dialogWindow.setAttributes(lp);
        // The content is set after show() and after sizing, so the views below are looked up only
        // once the window has its layout.
        dialogWindow.setContentView(R.layout.dialog_exit);
        TextView cancel = (TextView) dialogWindow.findViewById(R.id.btn_cancel);
        TextView sure = (TextView) dialogWindow.findViewById(R.id.btn_sure);
        TextView tvMessage = (TextView) dialogWindow.findViewById(R.id.tv_message);
        TextView tipTv = (TextView) dialogWindow.findViewById(R.id.tip_tv);
        sure.setText(getString(R.string.add_coin));
        tvMessage.setText(getString(R.string.to_add_coin));
        tipTv.setText(getString(R.string.dialog_tip));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dlg is read when the button is clicked; by then it refers to the dialog this
                // call created, unless a later call has replaced it.
                dlg.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                // The dialog is dismissed before navigating, so it is not left open behind
                // AddAssertsActivity.
                IntentUtil.gotoActivity(mContext, AddAssertsActivity.class, false);
            }
        });
    }

    public void showDialog() {
        // Unlike getAddDeviceDialog, this does not dismiss a dialog already held in dlg; it simply
        // replaces the field.
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        Window dialogWindow = dlg.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        lp.width = (int) (d.widthPixels * 0.8); //设置宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(R.layout.dialog_identification);
        TextView content = (TextView) dialogWindow.findViewById(R.id.content_tv);
        String tip = "";
        // pass 2 gives no_pass, -1 gives no_upload and 0 gives upload. Any other value, for
        // example 1, leaves the content empty.
        if (pass == 2) {
            tip = getString(R.string.no_pass);
        } else if (pass == -1) {
            tip = getString(R.string.no_upload);
        } else if (pass == 0) {
            tip = getString(R.string.upload);
        }
        content.setText(tip);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing isNow first stops any pending asset response from updating the views of this
        // destroyed fragment.
        isNow = false;
        // Dismissing here closes the last dialog stored in dlg so it does not outlive the
        // fragment.
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }
    }
}
