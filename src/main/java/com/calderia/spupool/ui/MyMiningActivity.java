/*
 * Shows the user's bound mining devices in a single-column list with a count line, and opens the
 * details screen for a tapped device if its status allows it. init sets up the list, whose adapter
 * shares the mDatas list, then calls getDevices, which posts a signed request; a successful
 * response is parsed and appended to mDatas, after which the count text and the choice between
 * list and no-data view are updated. Rename and add-machine events clear mDatas and fetch again.
 * isNow turns false in onDestroy so responses arriving later leave the views alone.
 */
package com.calderia.spupool.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calderia.spupool.R;
import com.calderia.spupool.adapter.MyMiningAdapter;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.BindDevicesBean;
import com.calderia.spupool.bean.ModifyNameEvent;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.event.AddMachineEvent;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.GsonParse;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMiningActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.add_assert_iv)
    ImageView addAssertIv;
    @BindView(R.id.recyclerview_horizontal)
    RecyclerView recyclerviewHorizontal;
    @BindView(R.id.mining_num_tv)
    TextView miningNumTv;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.list_ll)
    LinearLayout listLl;

    private MyMiningAdapter mAdapter;
    /**
     * Shared by reference with the adapter, so the activity mutates it in place and then calls
     * notifyDataSetChanged; replacing the list object would leave the adapter showing the old one.
     */
    private List<BindDevicesBean> mDatas = new ArrayList<>();
    /**
     * Request id passed to AsyncRequest and compared with the what argument in the callbacks to
     * pick out this request's results.
     */
    private final int SEND_CODE = 1000;
    /**
     * Holds the item most recently tapped; it is overwritten on each tap.
     */
    private BindDevicesBean bindDevicesBean = new BindDevicesBean();
    /**
     * Cleared in onDestroy and checked in onSucceed2 to ignore responses that arrive after the
     * activity is gone.
     */
    private boolean isNow = true;

    @Override
    protected int setLayout() {
        return R.layout.activity_my_mining;
    }

    @Override
    protected void init() {
        //显示台数
        String content = getResources().getString(R.string.list_number);
        // The count text starts at "0" until the first response fills it in.
        String des = String.format(content, "0");
        miningNumTv.setText(des);

        // One span in vertical orientation, so items stack in a single column.
        StaggeredGridLayoutManager recyclerViewLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerviewHorizontal.setLayoutManager(recyclerViewLayoutManager);
        mAdapter = new MyMiningAdapter(mContext, mDatas);
        recyclerviewHorizontal.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyMiningAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are ignored while the list is empty.
                if (mDatas != null && mDatas.size() > 0) {
                    bindDevicesBean =  mDatas.get(position);
                    if (bindDevicesBean != null) {
                        // Status 0 and status 2 each stop with a toast; any other status, for
                        // example 1, falls through and opens the details screen.
                        if (bindDevicesBean.getStatus() == 0) {
                            ToolToast.showToast(mContext, getString(R.string.apply_binding));
                            return;
                        } else if (bindDevicesBean.getStatus() == 2) {
                            ToolToast.showToast(mContext, getString(R.string.binding_fail));
                            return;
                        }
                    }
                    Bundle b = new Bundle();
                    // The tapped bean is passed under the key "bindDevice"; a null item skips the
                    // status checks and is passed on as null.
                    b.putSerializable("bindDevice", bindDevicesBean);
                    IntentUtil.gotoActivity(mContext, MiningMachineDetailsActivity.class, b, false);
                }
            }
        });

        getDevices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModifyNameEvent modifyNameEvent) {
        // getDevices appends with addAll, so the list is cleared and the adapter notified first;
        // without that, the refetch would show every device twice.
        if (modifyNameEvent.isSuccess()) {
            if (mDatas != null) {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
            }
            //重新刷数据
            getDevices();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddMachineEvent addMachineEvent) {
        // Same clear-then-refetch as the rename event, so the list matches the server after a
        // machine is added.
        if (addMachineEvent.isSuccess()) {
            if (mDatas != null) {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
            }
            //重新刷数据
            getDevices();
        }
    }



    public void getDevices() {
        // The anonymous subclass supplies the callbacks; executePostRequest at the end sends the
        // request, and add2 fills in the sign parameter and headers on it.
        AsyncRequest asyncRequest = new AsyncRequest(mContext, SEND_CODE, Path.getDevices) {
            @Override
            public void onStart2(int what) {
            }

            @Override
            public void onSucceed2(int what, String result, ResponseBean responseBean) {
                // A response after onDestroy returns here before touching any view.
                if (!isNow) {
                    return;
                }
                try {
                    if (SEND_CODE == what) {
                        // The response code is compared as the string "200"; any other code shows
                        // the server's message if there is one and leaves the list as it was.
                        if (responseBean.getCode().equals("200")) {
                            String data = responseBean.getData().toString();
                            // Empty data shows the no-data view and resets the count text to
                            // "0".
                            if (TextUtils.isEmpty(data)) {
                                miningNumTv.setText(String.format(getResources().getString(R.string.list_number), "0"));
                                recyclerviewHorizontal.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                return;
                            }
                            // The parsed devices are appended, not assigned, which is why the
                            // event handlers clear mDatas before calling getDevices.
                            List<BindDevicesBean> list = GsonParse.jsonToArrayList(data, BindDevicesBean.class);
                            mDatas.addAll(list);
                            if (null != mDatas && mDatas.size() != 0) {
                                //显示台数
                                String content = getResources().getString(R.string.list_number);
                                // The count is the size of mDatas after the append; for example,
                                // three parsed devices on an empty list format list_number with
                                // "3".
                                String des = String.format(content, String.valueOf(mDatas.size()));
                                miningNumTv.setText(des);

                                recyclerviewHorizontal.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // The parsed list was empty. The no-data view is shown and the
                                // count text is reset to "0".
                                miningNumTv.setText(String.format(getResources().getString(R.string.list_number), "0"));
                                recyclerviewHorizontal.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (!TextUtils.isEmpty(responseBean.getMsg())) {
                                ToolToast.showToast(mContext, responseBean.getMsg());
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading or parsing the response is printed and
                    // the UI is left in its previous state.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed2(int what, String result) {
                // On failure the result text, when not empty, is shown as a toast.
                if (SEND_CODE == what) {
                    if (!TextUtils.isEmpty(result)) {
                        ToolToast.showToast(mContext, result);
                    }
                }
            }

            @Override
            public void onFinish2(int what) {
            }

            @Override
            public void add2(Request<String> mRequest) {
                // The signature is built with no request parameters and sent as the sign field.
                String sortSign = Util.getNoParamSign(mContext);
                mRequest.add("sign", sortSign);
                addHeads(mRequest);
            }
        };
        asyncRequest.executePostRequest();

    }


    @OnClick({R.id.back_ll, R.id.add_assert_iv})
    public void onViewClicked(View view) {
        // Both clickable views share this handler, which branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.add_assert_iv:
                IntentUtil.gotoActivity(mContext, AddMachineActivity.class, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isNow is cleared after super.onDestroy, so a response delivered before this point is
        // still handled.
        isNow = false;
    }
}
