/*
 * Shows a product detail screen picked by the integer parsed from the "id" intent extra. init
 * builds four cover entries from drawable names, loads the chosen cover into img_detail_cover with
 * Glide, then fills listImg with that product's numbered detail image ids, which MyAdapter shows
 * one per ListView row. Clicks finish the screen, open an XPopup dialog, or show a toast.
 * onDestroy drops Glide's in-memory cache.
 */
package com.ralvelio.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calderia.spupool.R;
import com.ralvelio.dialog.GoodsDetailChoose;
import com.ralvelio.dialog.GoodsParameter;
import com.lxj.xpopup.XPopup;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.listview_detail)
    ListView listview_detail;
    @BindView(R.id.img_detail_cover)
    ImageView img_detail_cover;
    @BindView(R.id.img_detai_dd)
    ImageView img_detai_dd;

    private MyAdapter myAdapter;
    private GoodsDetailActivity instance;
    /**
     * Drawable resource ids for the detail rows, filled once in init and read by MyAdapter through
     * getCount and getView.
     */
    List<Integer> listImg = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void init() {
        instance = this;
        // A missing extra gives null and a non-numeric one fails too; either way parseInt throws
        // NumberFormatException before any view is loaded.
        String id = getIntent().getStringExtra("id");
        int position = Integer.parseInt(id);
        // Entry i holds ids looked up from "img_b_d_(i+1)" and "img_b_dd_(i+1)", so index 0 maps
        // to the names ending in 1.
        ArrayList<MyGoods> allGoods = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            MyGoods myGoods = new MyGoods();
            myGoods.setTaskBg(Util.getResId("img_b_d_" + (i + 1), R.drawable.class));
            myGoods.setDetailBg(Util.getResId("img_b_dd_" + (i + 1), R.drawable.class));
            allGoods.add(myGoods);
        }
        // Only 0 to 3 are valid here; any other value makes get throw IndexOutOfBoundsException,
        // so one of the four branches below always runs.
        MyGoods myGoods = allGoods.get(position);
        Glide.with(mContext).load(myGoods.getTaskBg()).apply(ImageUtil.options).into(img_detail_cover);

        // Image names use a two-digit index, zero-padded below 10
        if (position == 0) {
            // Product 0 gets 13 rows. For example, i = 8 gives "img_b_dd_1_09" and i = 9 gives
            // "img_b_dd_1_10".
            for (int i = 0; i < 13; i++) {
                if (i < 9) {
                    listImg.add(Util.getResId("img_b_dd_1_0" + (i + 1), R.drawable.class));
                } else {
                    listImg.add(Util.getResId("img_b_dd_1_" + (i + 1), R.drawable.class));
                }
            }
        } else if (position == 1) {
            for (int i = 0; i < 13; i++) {
                if (i < 9) {
                    listImg.add(Util.getResId("img_b_dd_2_0" + (i + 1), R.drawable.class));
                } else {
                    listImg.add(Util.getResId("img_b_dd_2_" + (i + 1), R.drawable.class));
                }
            }
        } else if (position == 2) {
            // Product 2 gets 23 rows, 01 to 23. From i = 9 up, both remaining branches build the
            // same unpadded name, for example i = 22 gives "img_b_dd_3_23".
            for (int i = 0; i < 23; i++) {
                if (i < 9) {
                    listImg.add(Util.getResId("img_b_dd_3_0" + (i + 1), R.drawable.class));
                } else if (i >= 19) {
                    listImg.add(Util.getResId("img_b_dd_3_" + (i + 1), R.drawable.class));
                } else {
                    listImg.add(Util.getResId("img_b_dd_3_" + (i + 1), R.drawable.class));
                }
            }
        } else if (position == 3) {
            // Product 3 gets 20 rows, 01 to 20, so the i >= 19 branch runs only for i = 19, giving
            // "img_b_dd_4_20".
            for (int i = 0; i < 20; i++) {
                if (i < 9) {
                    listImg.add(Util.getResId("img_b_dd_4_0" + (i + 1), R.drawable.class));
                } else if (i >= 19) {
                    listImg.add(Util.getResId("img_b_dd_4_" + (i + 1), R.drawable.class));
                } else {
                    listImg.add(Util.getResId("img_b_dd_4_" + (i + 1), R.drawable.class));
                }
            }
        }
        // The adapter is attached only after listImg is complete, so its first getCount already
        // sees the full list.
        myAdapter = new MyAdapter();
        listview_detail.setAdapter(myAdapter);
        getData();
    }

    /**
     * Rows are identified only by position: getItem returns null and getItemId returns 0 for every
     * row.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return listImg.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View v = view;
            // A recycled row view is reused as is, and only a fresh one is inflated. The image is
            // loaded again every time, so a reused row never keeps the old picture.
            if (v == null) {
                v = getLayoutInflater().inflate(R.layout.goods_detail_img, null);
            }
            ImageView img_detai_dd = BaseViewHolder.get(v, R.id.img_detai_dd);
            Integer integer = listImg.get(position);
            Glide.with(mContext).load(integer).apply(ImageUtil.options2).into(img_detai_dd);
            return v;
        }
    }

    /**
     * Holds the two drawable ids for one product entry.
     */
    class MyGoods {
        Integer taskBg;
        Integer detailBg;

        public Integer getDetailBg() {
            return detailBg;
        }

        public void setDetailBg(Integer detailBg) {
            this.detailBg = detailBg;
        }

        public Integer getTaskBg() {
            return taskBg;
        }

        public void setTaskBg(Integer taskBg) {
            this.taskBg = taskBg;
        }
    }

    private void getData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, on the main thread, which Glide's clearMemory requires.
        Glide.get(mContext).clearMemory();
    }

    /**
     * top_back_bg finishes the screen, the choose and parameter rows open their popups, and every
     * other click only shows a toast.
     */
    @OnClick({R.id.rel_choose, R.id.tv_customer, R.id.tv_store, R.id.top_car_back, R.id.rel_parameter, R.id.top_back_bg,
            R.id.tv_addcar, R.id.tv_buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back_bg:
                finish();
                break;
            case R.id.tv_buy:
                ToolToast.showToast(mContext, "库存不足");
                break;
            case R.id.tv_addcar:
                ToolToast.showToast(mContext, "库存不足");
                break;
            case R.id.top_car_back:
                ToolToast.showToast(mContext, "库存不足");
                break;
            case R.id.rel_parameter:
                // The popup gets the activity itself, stored in instance during init.
                new XPopup.Builder(mContext).asCustom(new GoodsParameter(instance)).show();
                break;
            case R.id.rel_choose:
                new XPopup.Builder(mContext).asCustom(new GoodsDetailChoose(instance)).show();
                break;
            case R.id.tv_store:
                ToolToast.showToast(mContext, "店铺升级中");
                break;
            case R.id.tv_customer:
                ToolToast.showToast(mContext, "客服未上线");
                break;
        }
    }
}
