/*
 * Shows the transaction history for one coin, with a header of asset totals, and offers receive
 * and transfer actions. init reads the coin name, amount, total price and verification state from
 * the intent extras, adds the header and the adapter, then loads page 1 of records. Each reply
 * refreshes the header and the amount and price used for a transfer, and appends its records to
 * allList. loadMore asks for the next page until maxPage is passed. Transfer opens
 * TransferOperationActivity only when pass is 1; otherwise showDialog explains the verification
 * state.
 */
package com.calderia.spupool.wallet.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.mine.adapter.CoinRecordAdapter;
import com.calderia.spupool.myview.LoadListView;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.wallet.bean.AllRecordBean;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc 代币流动明细
 */
public class CoinRecordActivity extends BaseActivity implements LoadListView.OnLoadMoreListener {
    private static final int RESULT = 1001;
    private final String TAG = CoinRecordActivity.class.getSimpleName();
    private CoinRecordAdapter coinRecordAdapter = null;
    /**
     * Collects records across pages. Replies add to it and nothing here clears it.
     */
    List<AllRecordBean.RecordTransferBean> allList = new ArrayList<>();
    private int SEND_CODE = 1000;
    /**
     * Page count and page size are replaced by the server's page info after each successful reply,
     * so 5 is only the size of the first request.
     */
    private int maxPage = 1;
    /**
     * Current page, starting at 1. It is raised before a request and lowered again when that
     * request fails, so a retry asks for the same page.
     */
    private int page = 1;
    private int row = 5;
    private String coinNumber;

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.right_ll)
    LinearLayout rightLl;
    @BindView(R.id.listview)
    LoadListView listview;
    @BindView(R.id.transfer_accounts_tv)
    TextView transferAccountsTv;
    @BindView(R.id.gathering_tv)
    TextView gatheringTv;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;

    private LayoutInflater inflater;
    private LinearLayout titleView;
    TextView totalMoneyTv;
    TextView priceTv;
    TextView initialOfferingsTv;
    TextView releasedTv;

    private String content;
    /**
     * Amount and total price handed to the transfer screen. They start from the extras and are
     * replaced by each reply.
     */
    private String number,totalPrice;
    private String aLLPrice;
    LinearLayout thhLl;
    /**
     * Verification state. The value 1 allows transfer, and 2, -1 and 0 each pick a dialog message.
     * The default 2 is replaced in init.
     */
    private int pass = 2;
    private Dialog dlg = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_coin_record;
    }

    @Override
    protected void init() {
        rightLl.setVisibility(View.GONE);
        // The coin chosen in the wallet. It is used as the title, as the coinType parameter, and
        // in the HTT comparison below.
        content = getIntent().getExtras().getString("TITLE_CONTENT");
        coinNumber = getIntent().getExtras().getString("COIN_MUMBER");
        number = coinNumber;
        totalPrice = getIntent().getExtras().getString("COIN_TOTAL_PRICE");

        // Bundle.getInt returns 0 when IS_PASS is absent, so a missing extra behaves as state 0.
        pass = getIntent().getExtras().getInt("IS_PASS");

        inflater = LayoutInflater.from(this);
        // The header holds the totals filled in by each reply. It is added to the list, so it
        // scrolls with the records.
        titleView = (LinearLayout) inflater.inflate(R.layout.head_record2, null);
        totalMoneyTv = (TextView) titleView.findViewById(R.id.total_money_tv);
        priceTv = (TextView) titleView.findViewById(R.id.price_tv);
        initialOfferingsTv = (TextView) titleView.findViewById(R.id.initial_offerings_tv);
        releasedTv = (TextView) titleView.findViewById(R.id.released_tv);
        listview.addHeaderView(titleView);

        topbar_title.setText(content);
        top_bar_next.setVisibility(View.GONE);

        setDataAdapter();

        getSelectTransactionRecord();
    }

    @OnClick({R.id.gathering_tv, R.id.transfer_accounts_tv,R.id.right_ll,R.id.top_back_bg,2131297631})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gathering_tv://收款
                // Receiving passes the amount from the extras, not the amount refreshed by
                // replies.
                Bundle bundle = new Bundle();
                bundle.putString("TITLE_CONTENT", content);
                bundle.putString("COIN_MUMBER",coinNumber);
                IntentUtil.gotoActivity(mContext, GatheringActivity.class, bundle, false);

                break;
            case R.id.transfer_accounts_tv://转账
                // Only state 1 may transfer. Before they are passed on, the amount is reformatted
                // with 4 as the precision argument and the price with 2.
                if(pass == 1){
                    if(number != null && Util.isNumber(number)){
                        number = Util.getSubstringNum(4,Double.parseDouble(number));
                    }
                    if(totalPrice != null && Util.isNumber(totalPrice)){
                        totalPrice = Util.getSubstringNum(2,Double.parseDouble(totalPrice));
                    }
                    Bundle bl = new Bundle();
                    bl.putString("COIN_MUMBER",number);
                    bl.putString("COIN_TOTAL_PRICE",totalPrice);
                    bl.putString("TITLE_CONTENT",content);
                    IntentUtil.gotoActivity(mContext, TransferOperationActivity.class,
                            bl, true);
                }else{
                    showDialog();
                }
                break;
                //二维码
            case R.id.right_ll:
                // The scanner's result comes back in onActivityResult under request code RESULT.
                Intent intent = new Intent();
                intent.setClass(mContext,CaptureActivity.class);
                startActivityForResult(intent,RESULT);
                break;
            case R.id.top_back_bg:
                finish();
                break;
        }
    }

    /**
     * 显示弹层
     */
    public void showDialog(){
        // The dialog is shown before its window is sized and given content.
        dlg = new Dialog(mContext, R.style.MyDialog);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();

        Window dialogWindow = dlg.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //加载屏幕大小
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide.
        lp.width = (int) (d.widthPixels * 0.8);//设置为屏幕宽度的80%
        dialogWindow.setAttributes(lp);
        dialogWindow.setContentView(R.layout.dialog_identification);
        TextView content = (TextView) dialogWindow.findViewById(R.id.content_tv);
        String tip = "";
        // Any pass value other than 2, -1 or 0 leaves the message empty.
        if(pass == 2){
            tip = getString(R.string.no_pass);
        }else if(pass == -1){
            tip = getString(R.string.no_upload);
        }else if(pass == 0){
            tip = getString(R.string.upload);
        }
        content.setText(tip);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is shown as a toast; resultCode is not checked.
        if(requestCode == RESULT && data != null){
            String eCode = data.getStringExtra("result");
            ToolToast.showToast(mContext,eCode);
        }
    }

    private void setDataAdapter() {
        coinRecordAdapter = new CoinRecordAdapter(mContext, allList);
        listview.setAdapter(coinRecordAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is asked from adapterView rather than from coinRecordAdapter, so the
                // position stays in step with the header row. The null check skips taps that yield
                // no record.
                AllRecordBean.RecordTransferBean typeBean = (AllRecordBean.RecordTransferBean) adapterView.getAdapter().getItem(i);
                if(typeBean != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("DEAL_DETAIL",typeBean.getDealId());
                    IntentUtil.gotoActivity(mContext,DealDetailActivity.class,bundle,false);
                }
            }
        });
        // The list calls this activity's loadMore when it needs more rows.
        listview.setLoadMoreListener(this);
    }

    /**
     * 交易记录
     */
    private void getSelectTransactionRecord() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getListByPage) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // A non-200 code steps page back, so the next loadMore requests the same page
                // again.
                if (responseBean.getCode().equals("200")) {
                    if(isFinishing()){
                        return;
                    }
                    String data = responseBean.getData().toString();
                    // Empty data shows the no-data view and leaves the list and the header
                    // unchanged.
                    if(TextUtils.isEmpty(data)){
                        noData.setVisibility(View.VISIBLE);
                        return;
                    }

                    AllRecordBean allRecordBean = (AllRecordBean) GsonParse.getClassIntance(data,AllRecordBean.class);
                    if(allRecordBean != null){
                        AllRecordBean.PageBean pageBean = allRecordBean.getPage();
                        // Later requests use the server's page size and stop at its page total.
                        row = pageBean.getPageSize();
                        maxPage = pageBean.getPageTotal();

                        AllRecordBean.CoinAssetsBean coinAssetsBean = allRecordBean.getCoinAssets();
                        if(coinAssetsBean != null){
                            //交易总额
                            if(coinAssetsBean.getTotalPrice() != null && Util.isNumber(coinAssetsBean.getTotalPrice())){
                                String total = Util.getSubstringNum(2,Double.parseDouble(coinAssetsBean.getTotalPrice()));
                                priceTv.setText(total);
                            }
                            //币数量
                            if(coinAssetsBean.getCoinNum() != null && Util.isNumber(coinAssetsBean.getCoinNum())){
                                String coinNum = Util.getSubstringNum(4,Double.parseDouble(coinAssetsBean.getCoinNum()));
                                totalMoneyTv.setText(coinNum);
                            }
                        }
                        if(coinAssetsBean != null){
                            // For HTT, the transfer amount comes from getOnvertibleNumber instead
                            // of the coin count.
                            if(content.equals("HTT")){
                                initialOfferingsTv.setText(coinAssetsBean.getHttOriginal());
                                releasedTv.setText(coinAssetsBean.getHttOriginalReleased());
                                totalPrice = coinAssetsBean.getTotalPrice();
                                number = coinAssetsBean.getOnvertibleNumber();
                            }else{
                                number = coinAssetsBean.getCoinNum();
                                totalPrice = coinAssetsBean.getTotalPrice();
                            }
                        }

                        List<AllRecordBean.RecordTransferBean> list = allRecordBean.getRecordTransfer();
                        if(allList != null){
                            // Records are appended, so each page adds its rows below the earlier
                            // ones.
                            allList.addAll(list);
                        }

                        // The no-data view depends on all records loaded so far, not just on this
                        // page.
                        if (allList == null || allList.size() == 0) {
                            if(noData != null){
                                noData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if(noData != null){
                                noData.setVisibility(View.GONE);
                            }
                        }
                        coinRecordAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Example: a failed request for page 3 sets page back to 2, so the next
                    // loadMore asks for page 3 again. Page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                    if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        ToolToast.showToast(mContext, responseBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailed2(int what, String result) {
                // A transport failure rolls the page back in the same way as an error code.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish2(int what) {

            }

            @Override
            public void add2(Request<String> request) {
                // The sign covers page and size as strings while the request sends them as
                // numbers; the values are the same.
                Map<String, String> map = new HashMap<>();
                map.put("coinType", content);
                map.put("page", page + "");
                map.put("size", row + "");

                String sortSign = Util.getSign(mContext, map);
                request.add("coinType", content);
                request.add("page", page);
                request.add("size", row);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }

    @Override
    public void loadMore() {
        Log.d(TAG,"loadMore");
        // page is raised before the check and is not lowered when it passes maxPage. With maxPage
        // 3 and page 3, a call makes page 4 and shows the no-more-data toast instead of sending a
        // request.
        page = page + 1;
        if (page <= maxPage) {
            getSelectTransactionRecord();
        } else {
            ToolToast.showToast(mContext, getString(R.string.no_more_data));
        }
    }
}
