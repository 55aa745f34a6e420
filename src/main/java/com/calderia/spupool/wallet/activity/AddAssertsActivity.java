/*
 * Shows the latest coin price list and lets the user add a coin to the wallet. On start it reads
 * the cached wallet from SharedPreferenceUtil under "WALLET" and then fetches the coin list. When
 * the list arrives, setCheck marks each coin the wallet already holds. Tapping an unmarked row
 * sends the add-currency request for that row, whose position is kept in the shared index field.
 * On a 200 reply the row is marked, the list is redrawn and an AddAssertsEvent is posted on the
 * default EventBus.
 */
package com.calderia.spupool.wallet.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.AddAssertsEvent;
import com.calderia.spupool.bean.CoinPriceBean;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.wallet.adapter.AddAssertsAdapter;
import com.calderia.spupool.wallet.bean.AssertInfoBean;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * desc 添加资产
 */
public class AddAssertsActivity extends BaseActivity {
    /**
     * Backing list shared with addAssertsAdapter. It is cleared and refilled in place, never
     * replaced, so the adapter always sees the same instance.
     */
    private List<CoinPriceBean> coinPriceBeanArrayList = new ArrayList<>();
    private AddAssertsAdapter addAssertsAdapter = null;
    /**
     * Request code passed to both AsyncRequest instances in this class.
     */
    private final int SEND_CODE = 1000;
    /**
     * Position of the row tapped last. reqAddCurrency reads it twice: when it builds the request
     * body and when it marks the row after a successful reply.
     */
    private int index = 0;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    private AssertInfoBean assertInfoBean = null;
    /**
     * Coins already held, taken from the cached wallet. It stays null when nothing is cached, and
     * then setCheck marks no row.
     */
    private List<AssertInfoBean.ListBean> listBeanList = null;
    @Override
    protected int setLayout() {
        return R.layout.activity_add_assets;
    }

    @Override
    protected void init() {
        topbar_title.setText(getString(R.string.add_assets));
        top_bar_next.setVisibility(View.GONE);

        //从本地中取资产列表
        assertInfoBean = (AssertInfoBean) SharedPreferenceUtil.getInstance(mContext).get("WALLET");
        if(assertInfoBean != null){
            listBeanList = assertInfoBean.getList();
        }

        addAssertsAdapter = new AddAssertsAdapter(mContext,coinPriceBeanArrayList);
        listview.setAdapter(addAssertsAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A checked row is a coin already held. It gets a toast and no request, so a held
                // coin is never sent for adding from here.
                index = position;
                //如果选中 不能点击
                if(coinPriceBeanArrayList.get(index).isCheck()){
                    ToolToast.showToast(mContext,getString(R.string.not_cancel));
                    return;
                }
                reqAddCurrency();
            }
        });
        getCoinPriceList();
    }

    /**
     * Marks every fetched coin whose name matches a held coin's name, ignoring case, so "btc" in
     * the wallet checks "BTC" in the list. It only ever sets flags to true. It does nothing when
     * the held list is null or empty.
     */
    private void setCheck(){
        if(listBeanList != null && listBeanList.size() > 0){
            for(int i = 0;i < coinPriceBeanArrayList.size();i++){
                for(int j = 0;j < listBeanList.size();j++){
                    if(coinPriceBeanArrayList.get(i).getCoinName().equalsIgnoreCase(listBeanList.get(j).getCoin())){
                        coinPriceBeanArrayList.get(i).setCheck(true);
                    }
                }
            }
        }
    }

    /**
     * 添加币种
     */
    private void reqAddCurrency(){
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.addcurrency) {
            @Override
            public void onStart2(int what) {

            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // Only the code "200" counts as success. Any other code just shows the server
                // message, if there is one, and leaves the row unchecked.
                if(responseBean.getCode().equals("200")){
                    // Views are not touched once the activity is finishing.
                    if(isFinishing()){
                        return;
                    }
                    if(!TextUtils.isEmpty(responseBean.getMsg())){
                        ToolToast.showToast(mContext,responseBean.getMsg());
                    }
                    coinPriceBeanArrayList.get(index).setCheck(true);
                    addAssertsAdapter.notifyDataSetChanged();
                    // Tells any AddAssertsEvent subscriber that the wallet gained a coin.
                    EventBus.getDefault().post(new AddAssertsEvent(true));
                }else{
                    if(!TextUtils.isEmpty(responseBean.getMsg())){
                        ToolToast.showToast(mContext,responseBean.getMsg());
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
                // The coin comes from the row at index. The sign is computed over the same single
                // coin parameter that is sent.
                String coin = coinPriceBeanArrayList.get(index).getCoinName();
                Map<String, String> map = new HashMap<>();
                map.put("coin", coin);
                String sortSign = Util.getSign(mContext, map);
                request.add("coin", coin);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        asyncRequest.executePostRequest();
    }

    /**
     * 代币的最新价格列表
     */
    private void getCoinPriceList() {
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getCoins) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                if (responseBean.getCode().equals("200")) {
                    if(isFinishing()){
                        return;
                    }
                    String data = responseBean.getData().toString();
                    if(coinPriceBeanArrayList != null){
                        // Clearing before addAll keeps a repeated fetch from duplicating rows.
                        coinPriceBeanArrayList.clear();
                    }
                    List<CoinPriceBean> list = GsonParse.jsonToArrayList(data,CoinPriceBean.class);
                    if(coinPriceBeanArrayList != null){
                        // setCheck has to run after addAll, because it marks the beans that are
                        // now in the list.
                        coinPriceBeanArrayList.addAll(list);
                        //设置选中
                        setCheck();

                    }
                    addAssertsAdapter.notifyDataSetChanged();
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
                // No parameters are sent, so the sign comes from getNoParamSign instead of
                // getSign.
                String sortSign = Util.getNoParamSign(mContext);
                request.add("sign", sortSign);
                addHeads(request);
            }
        };
        // Only this request turns off mIsShowDialog; the add request leaves it as it is.
        asyncRequest.mIsShowDialog = false;
        asyncRequest.executePostRequest();
    }

    @OnClick(R.id.top_back_bg)
    public void onViewClicked(View view) {
        // Bound to top_back_bg through the view binding. Finishing the activity returns to the
        // previous screen.
        if(view.getId() == R.id.top_back_bg){
            finish();
        }
    }
}
