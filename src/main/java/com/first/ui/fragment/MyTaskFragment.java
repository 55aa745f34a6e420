/*
 * Shows the user's daily and monthly step-task progress and a bottom popup listing the ten walker
 * ranks. init sizes and places the rank image. Then, only if a local LitePal step record exists
 * for the stored user, it calls getData, which posts the user id and fills the two display-only
 * seek bars and text views from the JSON reply. Clicking next_tv opens CustomPopup, which builds a
 * horizontal RecyclerView, fills select through getBottomData and attaches GalleryAdapter. Tapping
 * a tab updates selected, rebinds the tabs and calls changeCenter to scroll.
 */
package com.first.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.first.bean.TaskBottomTab;
import com.google.gson.Gson;
import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.bean.DataSupPublic;
import com.calderia.spupool.bean.ResponseBean;
import com.calderia.spupool.bean.StepDb;
import com.calderia.spupool.net.AsyncRequest;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.Path;
import com.calderia.spupool.utils.SharedPreferenceUtil;
import com.calderia.spupool.utils.Util;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.Utils;
import com.yolanda.nohttp.rest.Request;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.litepal.LitePal;

public class MyTaskFragment extends BaseFragment {

	@BindView(R.id.seekbar)
	SeekBar seekbar;
	@BindView(R.id.seekbar_all)
	SeekBar seekbar_all;
	@BindView(R.id.img_task_dan_top)
	ImageView img_task_dan_top;
	@BindView(R.id.tv_task_today)
	TextView tv_task_today;
	@BindView(R.id.tv_today_step)
	TextView tv_today_step;
	@BindView(R.id.tv_total_step)
	TextView tv_total_step;
	@BindView(R.id.tv_today_gift)
	TextView tv_today_gift;
	@BindView(R.id.tv_total_gift)
	TextView tv_total_gift;
	/**
	 * Raw taskRequire text from the server. getData splits it on 步 and parses the part before that
	 * character as the required step count.
	 */
	private String sumStep;
	/**
	 * Cleared in onDestroy so that a response arriving later returns before it touches any views.
	 */
	private boolean isNow = true;
	private RecyclerView loopRecyclerView;
	/**
	 * Rank tabs for the popup; GalleryAdapter reads it by position modulo its size.
	 */
	private List<TaskBottomTab> select=new ArrayList<>();
	private GalleryAdapter myAdapter;
	private LinearLayoutManager linearLayoutManager;
	/**
	 * Raw adapter position of the highlighted tab. It is compared against unwrapped positions, not
	 * position modulo size.
	 */
	private int selected=0;

	@Override
	protected int setLayout() {
		return R.layout.mytask_fragment;
	}

	@Override
	protected void init() {
		// Both bars only display progress, so user dragging is turned off.
		seekbar.setEnabled(false);
		seekbar_all.setEnabled(false);
		// The bitmap is decoded only to read its pixel size, which is then given to the image view
		// below.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_task_dan_0);
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();

		// The image gets a negative bottom margin of half its height plus 10dp so it overlaps the
		// view beneath, and tv_task_today gets the same amount as a top margin. For example, a
		// 200px-high bitmap with 10dp at 30px gives -130 and 130.
		Utils.setMargins(img_task_dan_top,
				0,
				0,
				0,
				-(height/2 + Utils.dp2px(mContext,10)));
		Utils.setMargins(tv_task_today,
				Utils.dp2px(mContext,25),
				(height/2 + Utils.dp2px(mContext,10)),
				0,
				0);
		ViewGroup.LayoutParams para = img_task_dan_top.getLayoutParams();
		para.width = width;
		para.height = height;
		img_task_dan_top.setLayoutParams(para);
		// getData runs only when at least one stored record matches the fixed model label and the
		// ID from preferences. The last matching record is parsed with Gson.
		List<DataSupPublic> list = LitePal.where("parentmodel=? and persionid=?", "首页计步",
				SharedPreferenceUtil.getInstance(mContext).getString("ID","")).find(DataSupPublic.class);
		if(!Util.isEmpty(list)){
			Gson gson = new Gson();
			StepDb stepDb = gson.fromJson(list.get(list.size() - 1).getJson(), StepDb.class);
			getData();
		}
	}

	@Override
	protected void initParams(Bundle savedInstanceState) {

	}

	private void getData() {

		new AsyncRequest(mContext, 1000, Path.TACK_MY)
		{
			@Override
			public void onStart2(int what)
					{}
			@Override
			public void onSucceed2(int what, String result, ResponseBean
					responseBean)
			{
				if(!isNow)
				{
					return;
				}
				Log.e("step123",result.toString());
				// Formats a fraction as a percentage with two decimals, for example 0.74 to
				// 74.00%. The integer part before the dot becomes a seek bar progress.
				DecimalFormat df = new DecimalFormat("0.00%");
				if(!Util.isEmpty(result) &&
						!result.replaceAll("\r|\n","").startsWith("<html><body>"))
				{
					try
					{
						JSONObject jsonData = new JSONObject(result.toString());
						if(!Util.isEmpty(jsonData)){
							JSONObject data = jsonData.getJSONObject("data");
							if(!Util.isEmpty(data)){
								sumStep = data.getString("taskRequire");
								int toadyStep = data.getInt("todayStep");
								String headImage = data.getString("headImage");
								Glide.with(mContext).load(headImage).apply(ImageUtil.options).into(img_task_dan_top);
								String[] step = sumStep.split("步");
								Log.e("step",step[0]);
								if(!Util.isEmpty(toadyStep) && !Util.isEmpty(sumStep)){
									// Example: todayStep 3700 and taskRequire 5000步 give 0.74.
									// This is rounded half-up to two places, formatted as 74.00%,
									// split at the dot to give progress 74, and shown as
									// 3700/5000. A requirement of 0 yields Infinity, and the
									// BigDecimal constructor then throws into the catch below.
									double temp = (double) toadyStep / Integer.parseInt(step[0]);
									BigDecimal b = new BigDecimal(temp);
									double v = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
									String format = df.format(v);
									String[] split = format.split("\\.");
									Log.e("format",split[0]);
									seekbar.setProgress(Integer.parseInt(split[0]));
									tv_today_step.setText(toadyStep + "/" +step[0]);
								}else {
									tv_today_step.setText("");
									seekbar.setProgress(0);
								}
								// An empty reward string falls back to a fixed label. A missing
								// key makes getString throw, which ends the rest of this update
								// through the catch.
								String todayCandy = data.getString("todayCandy");
								if(!Util.isEmpty(todayCandy)){
									tv_today_gift.setText(todayCandy);
								}else {
									tv_today_gift.setText("获得奖励:");
								}
								String candy = data.getString("candy");
								if(!Util.isEmpty(candy)){
									tv_total_gift.setText(candy);
								}else {
									tv_total_gift.setText("获得奖励:");
								}
								String sumCount = data.getString("sumCount");
								if(!Util.isEmpty(sumCount)){
									// Monthly progress is measured against a fixed 31. For
									// example, sumCount 12 gives 12/31 = 0.387, rounded to 0.39,
									// formatted as 39.00%, for progress 39 and the text 12/31.
									double v1 = Integer.parseInt(sumCount) / 31.0;
									BigDecimal b = new BigDecimal(v1);
									double v = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
									String format = df.format(v);
									String[] split = format.split("\\.");
									tv_total_step.setText(sumCount + "/31");
									seekbar_all.setProgress(Integer.parseInt(split[0]));
								}else {
									tv_total_step.setText("");
									seekbar_all.setProgress(0);
								}
							}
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
				request.add("userId", SharedPreferenceUtil.getUserId());
			}
		}.executePostHeadRequest();
	}


	@OnClick({R.id.next_tv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.next_tv:
				// Each click builds and shows a new popup instance.
				new XPopup.Builder(mContext)
						.asCustom(new CustomPopup(mContext)).show();
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		isNow = false;
	}

	/**
	 * XPopup bottom sheet that holds the rank strip. It is an inner class so it can assign the
	 * fragment's recycler and layout manager fields.
	 */
	class CustomPopup extends BottomPopupView {
		public CustomPopup(@NonNull Context context) {
			super(context);
		}

		@Override
		protected int getImplLayoutId() {
			return R.layout.mytask_bottom;
		}

		@Override
		protected void onCreate() {
			super.onCreate();
			loopRecyclerView = findViewById(R.id.recycler_view);
			linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
			loopRecyclerView.setLayoutManager(linearLayoutManager);
			// Fills select and attaches the adapter. loopRecyclerView and linearLayoutManager must
			// be assigned first, and changeCenter relies on them later.
			getBottomData();
			findViewById(R.id.img_close)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							CustomPopup.this.dismiss();
						}
					});
		}
	}
	/**
	 * Appends one TaskBottomTab per rank name to select. The step requirement is (index+6)*500,
	 * from 3000 at index 0 to 7500 at index 9. The image is found by the resource name
	 * img_task_dan_ followed by the index.
	 */
	private void getBottomData() {
		String[] arr = new String[]{"试炼行者","青铜行者","白银行者","黄金行者","铂金行者"
				,"黄钻行者","蓝钻行者","黑钻行者","星耀行者","王者行者"};
		for (int i = 0; i < arr.length; i++) {
			TaskBottomTab bottomTab = new TaskBottomTab();
			bottomTab.setDanName(arr[i]);
			bottomTab.setTaskNeed((i+6)*500);
			bottomTab.setData(Util.getResId("img_task_dan_" + i, R.mipmap.class));
			select.add(bottomTab);
		}
		myAdapter = new GalleryAdapter();
		loopRecyclerView.setAdapter(myAdapter);
	}

	/**
	 * Presents the ten tabs as an effectively endless horizontal strip. The item count is
	 * Integer.MAX_VALUE, and every position maps to the tab at position modulo select.size().
	 */
	private class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

		@Override
		public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = getLayoutInflater().inflate(R.layout.task_fragment_bottom, parent, false);
			ViewHolder viewHolder = new ViewHolder(view);
			viewHolder.linear_task_bottom = view.findViewById(R.id.linear_task_bottom);
			viewHolder.img_task_bottom = view.findViewById(R.id.img_task_bottom);
			viewHolder.tv_task_bottom = view.findViewById(R.id.tv_task_bottom);
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(final GalleryAdapter.ViewHolder holder, final int position) {
			// The modulo wraps the huge position range back onto the tab list. select is filled by
			// getBottomData before the adapter is attached, so the size is nonzero here.
			final TaskBottomTab bottomTab = select.get(position % select.size());
			ViewGroup.LayoutParams para = holder.img_task_bottom.getLayoutParams();
			// The selected tab is drawn larger and darker, with a 73x86dp image and 16dp text.
			// Other tabs use 67x65dp, 12dp text and grey.
			if (selected == position) {
				holder.tv_task_bottom.setTextColor(getResources().getColor(R.color.color_2f2f2f));
				para.width = Utils.dp2px(mContext, 73);
				para.height = Utils.dp2px(mContext, 86);
				holder.tv_task_bottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dp2px(mContext, 16));
			} else {
				holder.tv_task_bottom.setTextColor(getResources().getColor(R.color.color_b6b6b6));
				para.width = Utils.dp2px(mContext, 67);
				para.height = Utils.dp2px(mContext, 65);
				holder.tv_task_bottom.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dp2px(mContext, 12));
			}
			holder.img_task_bottom.setLayoutParams(para);
			holder.tv_task_bottom.setText(bottomTab.getDanName());
			holder.img_task_bottom.setImageResource(bottomTab.getData());
			holder.linear_task_bottom.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Moves the highlight to the tapped raw position, rebinds everything so the
					// sizes update, then scrolls the strip.
					selected = position;
					notifyDataSetChanged();
					changeCenter();
				}
			});
		}

		@Override
		public final int getItemViewType(int position) {
			// The view type is the tab index 0 to 9, so RecyclerView reuses a holder only for the
			// same tab index. Every type inflates the same layout.
			return getLoopItemViewType(position % select.size());
		}

		protected int getLoopItemViewType(int position) {
			return position;
		}

		@Override
		public int getItemCount() {
			return Integer.MAX_VALUE;
		}

		public class ViewHolder extends RecyclerView.ViewHolder {
			LinearLayout linear_task_bottom;
			ImageView img_task_bottom;
			TextView tv_task_bottom;

			public ViewHolder(View itemView) {
				super(itemView);
			}
		}
	}
	/**
	 * Scrolls horizontally by half the difference between two child left edges. The first child is
	 * at the selected item's offset from the first visible item; the second is at the last visible
	 * item's distance from the selected one. If either index has no child, getChildAt returns null
	 * and the resulting exception is caught and printed, leaving the scroll unchanged.
	 */
	private void changeCenter() {
		try {
			int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
			int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
			int left = loopRecyclerView.getChildAt(selected - firstVisibleItem).getLeft();
			int right = loopRecyclerView.getChildAt(lastVisibleItem - selected).getLeft();
			loopRecyclerView.scrollBy((left - right) / 2, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
