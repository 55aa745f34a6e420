/*
 * Shows the user's task history as a pull-to-refresh list. init sets up the recycler view, its
 * adapter and the refresh and load listeners, then makes the first fetch. getData posts the user
 * id to the history endpoint and appends the parsed entries to mHistoryList, followed by
 * notifyDataSetChanged. Refresh empties that list and resets pages before fetching again. All
 * listener work is delayed by one second through a single Handler created on the main thread.
 */
package com.first.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.first.adapter.MyTaskAdapter;
import com.first.bean.History;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.wzmrecyclerview.AutoLoad.AutoLoadRecyclerView;
import com.calderia.spupool.view.wzmrecyclerview.Divider.BaseItemDecoration;
import com.calderia.spupool.view.wzmrecyclerview.LayoutManager.WZMGridLayoutManager;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

public class HistoryTaskragment extends BaseFragment {

	private MyTaskAdapter adapter;

	@BindView(R.id.rcv_pub)
	AutoLoadRecyclerView rcv;
	@BindView(R.id.relative_rcv)
	RelativeLayout relative_rcv;
	private int pages = 1;
	private Handler handler;
	private boolean isOver;
	/**
	 * Passed to MyTaskAdapter at construction; the code mutates it in place and then calls
	 * notifyDataSetChanged so the adapter redraws.
	 */
	private ArrayList<History.DataBean> mHistoryList = new ArrayList<>();
	private boolean isNow = true;

	@Override
	protected int setLayout() {
		return R.layout.historytask_fragment;
	}

	@Override
	protected void init() {
		handler = new Handler();
		relative_rcv.setBackgroundColor(mContext.getResources().getColor(R.color.color_e9e9e9));
		rcv.setLayoutManager(new WZMGridLayoutManager(1, 1, false));
		adapter = new MyTaskAdapter(mContext, mHistoryList, R.layout.myteam_item);
		rcv.setAdapter(adapter);
		rcv.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onStartRefreshing() {
				// Resets to page 1 and empties the list before refetching. getData is
				// asynchronous, so completeRefresh stops the spinner before the new rows arrive.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						pages = 1;
						mHistoryList.clear();
						adapter.notifyDataSetChanged();
						getData();
						rcv.completeRefresh();
					}
				}, 1000);
			}
		});
		rcv.setNoMore(true);
		rcv.setOnLoadListener(new OnLoadListener() {
			@Override
			public void onStartLoading(int skip) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// A further page is requested only while isOver is true, and the flag is
						// cleared right after, so another load needs it set again. Otherwise the
						// footer switches to the no-more state.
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
		// First fetch, made once the adapter and listeners are in place.
		getData();
	}

	@Override
	protected void initParams(Bundle savedInstanceState) {

	}


	private void getData() {

		new AsyncRequest(mContext, 1000, Path.TACK_HISTORY)
		{
			@Override
			public void onStart2(int what)
					{}
			@Override
			public void onSucceed2(int what, String result, ResponseBean
					responseBean)
			{
				// Blank bodies and HTML pages are skipped because they are not the expected JSON;
				// the HTML check runs after stripping CR and LF.
				if(!Util.isEmpty(result) &&
						!result.replaceAll("\r|\n","").startsWith("<html><body>"))
				{
					try
					{
						Gson gson=new Gson();
						History history = gson.fromJson(result,History.class);
						// An empty data array leaves the list untouched. A parse error is caught
						// below and only printed.
						if(!Util.isEmpty(history.getData())){
							List<History.DataBean> data = history.getData();
							mHistoryList.addAll(data);
							adapter.notifyDataSetChanged();
							rcv.setNoMore(true);
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			@Override
			public void onFailed2(int what, String result)
					{}
			@Override
			public void onFinish2(int what)
					{}
			@Override
			public void add2(Request<String> request) {
				// The stored user id is the only parameter sent.
				request.add("userId", SharedPreferenceUtil.getUserId());
			}
		}.executePostHeadRequest();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		isNow = false;
	}
}
