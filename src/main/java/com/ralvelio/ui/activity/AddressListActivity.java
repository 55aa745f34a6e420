/*
 * Lists shipping addresses in a pull-to-refresh, auto-loading RecyclerView whose rows are
 * placeholder strings kept in allList, which AddressListAdapter reads directly. init wires up the
 * list, a footer with an add-address button and two listeners. Refresh and load both defer their
 * work by one second through handler, then call getData, which appends to allList and notifies the
 * adapter. pages and isOver hold the paging state that the load listener reads and updates.
 */
package com.ralvelio.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvelio.adapter.AddressListAdapter;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;

import java.util.ArrayList;

public class AddressListActivity extends BaseActivity {

    private AddressListActivity instance;
    /**
     * Gate for the load listener: when true, the next load advances pages and fetches, then clears
     * it; when false, the load marks the list as having no more.
     */
    private boolean isOver;
    private Handler handler;
    private AddressListAdapter adapter;
    private ArrayList<String> allList = new ArrayList<>();
    /**
     * Page counter, reset to 1 on refresh and incremented before a gated load; getData does not
     * read it.
     */
    private int pages = 1;

    @BindView(R.id.topbar_title)
    TextView topbar_title;
    @BindView(R.id.top_bar_next)
    TextView top_bar_next;
    @BindView(R.id.rcv_pub)
    AutoLoadRecyclerView rcv;
    @BindView(R.id.relative_rcv)
    RelativeLayout relative_rcv;

    @Override
    protected int setLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void init() {
        instance = this;
        topbar_title.setText("收货地址");
        top_bar_next.setVisibility(View.GONE);

        // Created inside init, so it posts to the looper of the thread running init, and the
        // delayed runnables below touch the list and views on that same thread.
        handler = new Handler();
        relative_rcv.setBackgroundColor(mContext.getResources().getColor(R.color.color_e9e9e9));
        rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));
        // The adapter is given allList itself, so getData changes that list in place and only
        // needs notifyDataSetChanged to redraw the rows.
        adapter = new AddressListAdapter(mContext, allList, R.layout.addresslist_item);
        rcv.setAdapter(adapter);
        rcv.addFooterView(getFoot());
        rcv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before getData means a refresh always ends with just the two
                        // new entries; for example, 6 rows become 2.
                        pages = 1;
                        allList.clear();
                        getData();
                        rcv.completeRefresh();
                    }
                }, 1000);

            }
        });
        // Starts in the no-more state; the load listener sets it again whenever isOver is false.
        rcv.setNoMore(true);
        rcv.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int pageCount) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isOver) {
                            pages++;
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

        rcv.addItemDecoration(new BaseItemDecoration(mContext, R.color.color_e9e9e9, 10));
        rcv.setFocusable(false);

        getData();
    }


    /**
     * Inflated with rcv as parent so it gets list layout params, but attachToRoot is false because
     * addFooterView does the attaching.
     */
    private View getFoot() {
        View login_foot = getLayoutInflater().inflate(R.layout.addresslist_foot, rcv, false);

        login_foot.findViewById(R.id.img_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.gotoActivity(mContext, AddAdderssActivity.class, false);
            }
        });

        return login_foot;
    }

    /**
     * Appends two empty strings per call, so each call grows the list by two: init leaves 2 rows,
     * and a gated load after that leaves 4.
     */
    private void getData() {
        for (int i = 0; i < 2; i++) {
            allList.add("");
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.top_back_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
        }
    }
}
