/*
 * Shows the current user's total activity score in a list header, with a fixed list of six
 * activity categories below it. init sets up the recycler with a one-column grid layout manager,
 * the adapter over allList, the header view, and delayed pull-to-refresh and load-more handlers,
 * then calls getData once. getData reads the latest cached statistics row from the local LitePal
 * database and parses its JSON with Gson to get the header figure. It then appends the category
 * labels to allList and notifies the adapter. The header must be added before getData runs,
 * because getData writes into its text view.
 */
package com.brivotra.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.first.bean.FirstInfo;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.bean.DataSupPublic;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.brivotra.adapter.MyActiveAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MyActiveActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    /**
     * Holds this activity so the anonymous listeners, adapter and item decoration are given the
     * activity itself as context.
     */
    private MyActiveActivity instance;
    @BindView(R.id.relative_rcv)
    RelativeLayout relative_rcv;
    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    private MyActiveAdapter adapter;
    /**
     * Passed to the adapter at construction; getData appends to it and the refresh handler clears
     * it before refetching.
     */
    private ArrayList<String> allList=new ArrayList<>();
    /**
     * Page counter, reset to 1 on refresh and advanced only in the load-more branch; getData does
     * not read it.
     */
    private int pages=1;
    private TextView tv_all_active;
    private Handler handler;
    /**
     * Gate for load-more: when true the next load advances pages, refetches and resets it to
     * false; while false the list is marked as having no more items.
     */
    private boolean isOver;


    @Override
    protected int setLayout() {
        return R.layout.activity_my_active;
    }

    @Override
    protected void init() {
        instance=this;
        // Created on the UI thread in init, so the delayed refresh and load runnables also run
        // there and can touch views and the adapter.
        handler=new Handler();
        topbar_title.setText("我的活跃度");
        top_bar_next.setVisibility(View.GONE);
        relative_rcv.setBackgroundColor(mContext.getResources().getColor(R.color.color_e9e9e9));
        rcv.setLayoutManager(new WZMGridLayoutManager(1,LinearLayoutManager.VERTICAL, false));
        adapter =new MyActiveAdapter(instance, allList, R.layout.myactive_item);
        rcv.setAdapter(adapter);
        rcv.addHeaderView(getHeaderView());
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // After a 1000 ms delay the list is rebuilt from page 1; clearing first keeps
                // getData from appending a second copy of the six labels, and completeRefresh then
                // ends the pull indicator.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pages=1;
                        allList.clear();
                        getData();
                        rcv.completeRefresh();
                    }
                },1000);
            }
        });
        // The list starts out marked as having no more data to load.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int skip) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(isOver){
                            pages++;
                            getData();
                            isOver=false;
                        }else{
                            rcv.setNoMore(true);
                        }
                        // completeLoad runs in both branches, so the loading indicator is ended
                        // whether or not data was fetched.
                        rcv.completeLoad();
                    }
                },1000);
            }
        });
        rcv.addItemDecoration(new BaseItemDecoration(instance, R.color.color_e9e9e9, 0));
        rcv.setFocusable(false);
        getData();
    }

    private View getHeaderView() {
        // Inflated with rcv as parent for its layout params but not attached, since addHeaderView
        // inserts it into the list.
        View view=getLayoutInflater().inflate(R.layout.myactive_head,rcv,false);
        tv_all_active=view.findViewById(R.id.tv_all_active);
        return view;
    }

    private void getData() {
        // Selects cached rows whose parentmodel matches the statistics key and whose persionid is
        // the user id from shared preferences.
        List<DataSupPublic> list = LitePal.where("parentmodel=? and persionid=?", "首页统计", SharedPreferenceUtil.getUserId()).find(DataSupPublic.class);
        // With no matching rows the header text is left unchanged and only the category labels are
        // added.
        if (!Util.isEmpty(list)){
            Gson gson=new Gson();
            // Parses the JSON of the last row in the query result into FirstInfo.
            FirstInfo firstInfo = gson.fromJson(list.get(list.size() - 1).getJson(), FirstInfo.class);
            FirstInfo.DataBean data = firstInfo.getData();
            // The liveness value is converted to a string before it is set as the header text.
            tv_all_active.setText(String.valueOf(data.getLiveness()));
        }
        // Six fixed labels are appended on every call, one per adapter row.
        allList.add("任务活跃度");
        allList.add("推荐活跃度");
        allList.add("俱乐部活跃度");
        allList.add("组队活跃度");
        allList.add("赛事活跃度");
        allList.add("商学院活跃度");
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.top_back_bg})
    public void onClick(View view){
        if(view.getId()==R.id.top_back_bg){
            finish();
        }
    }
}
