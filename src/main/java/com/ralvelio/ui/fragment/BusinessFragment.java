/*
 * Shows the shop home grid of category tiles, each a name plus a drawable chosen by its index,
 * with buttons for the category screen and the cart. init attaches MyAdapter, fills allList
 * through getData, and sets a tile tap to open GoodsDetailActivity with the tile's position.
 * MyAdapter reads allList directly, so that list is the only state the two share, and it shows at
 * most four tiles.
 */
package com.ralvelio.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralvelio.ui.activity.GoodsClassActivity;
import com.ralvelio.ui.activity.GoodsDetailActivity;
import com.ralvelio.ui.activity.ShopCarActivity;
import com.calderia.spupool.base.BaseFragment;
import com.calderia.spupool.utils.ImageUtil;
import com.calderia.spupool.utils.IntentUtil;
import com.calderia.spupool.utils.Util;
import com.calderia.spupool.view.BaseViewHolder;
import com.calderia.spupool.view.NoScrollGridView;
import com.calderia.spupool.R;

import java.util.ArrayList;

public class BusinessFragment extends BaseFragment {

    @BindView(R.id.gridview)
    NoScrollGridView gridview;

    /**
     * Holds the tiles that MyAdapter reads; getData rebuilds it from scratch.
     */
    private ArrayList<MyGoods> allList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return com.calderia.spupool.R.layout.business_fragment;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
    }

    @OnClick({com.calderia.spupool.R.id.img_class, com.calderia.spupool.R.id.img_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.calderia.spupool.R.id.img_class:
                IntentUtil.gotoActivity(mContext, GoodsClassActivity.class, false);
                break;
            case com.calderia.spupool.R.id.img_car:
                IntentUtil.gotoActivity(mContext, ShopCarActivity.class, false);
                break;
        }
    }

    @Override
    protected void init() {
        MyAdapter myAdapter = new MyAdapter();
        gridview.setAdapter(myAdapter);
        getData();
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The id extra is the tile position as text, for example "2" for the third tile,
                // not a value taken from MyGoods.
                bundle.putString("id", position + "");
                IntentUtil.gotoActivity(mContext, GoodsDetailActivity.class, bundle, false);
            }
        });
    }

    private void getData() {
        // Clearing first keeps repeated calls from piling up duplicate tiles.
        allList.clear();
        String[] arr = {"耳机", "个护", "锅", "家纺"};
        for (int i = 0; i < arr.length; i++) {
            MyGoods myGoods = new MyGoods();
            myGoods.setName(arr[i]);
            // Resource names are numbered from 1, so index 0 looks up img_fore_1 and index 3 looks
            // up img_fore_4 among the drawables.
            myGoods.setTaskBg(Util.getResId("img_fore_" + (i + 1), com.calderia.spupool.R.drawable.class));
            allList.add(myGoods);
        }
    }

    /**
     * Plain holder for one tile: a display name and a drawable resource id.
     */
    class MyGoods {
        String name;
        Integer taskBg;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getTaskBg() {
            return taskBg;
        }

        public void setTaskBg(Integer taskBg) {
            this.taskBg = taskBg;
        }
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Caps the grid at four tiles: with six entries it reports 4, with three it reports 3.
            return allList.size() > 4 ? 4 : allList.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled tile view when the grid hands one back and inflates
            // business_grid_item, with no parent, only when none is given.
            convertView = convertView == null
                    ? getLayoutInflater().inflate(com.calderia.spupool.R.layout.business_grid_item, null) : convertView;
            ImageView img_goods_cover = BaseViewHolder.get(convertView, com.calderia.spupool.R.id.img_goods_cover);
            TextView tv_goods_title = BaseViewHolder.get(convertView, com.calderia.spupool.R.id.tv_goods_title);

            // position stays below getCount, so it always falls inside allList.
            MyGoods myGoods = allList.get(position);
            // Glide loads the drawable by its resource id with the shared ImageUtil options.
            Glide.with((Context) mContext).load(myGoods.getTaskBg()).apply(ImageUtil.options).into(img_goods_cover);
            tv_goods_title.setText(myGoods.getName());
            return convertView;
        }
    }
}
