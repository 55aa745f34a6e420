/*
 * Shows a bottom popup for picking goods options. A ListView has one row per option group, each
 * holding a single-select FlowTagLayout of fixed values, and a summary FlowTagLayout at the top
 * shows the current pick for each group. tagChoose holds one summary string per row, indexed by
 * the row's position; every tag selection rewrites that slot and passes the whole list to the
 * summary adapter. initUI must run before getData, which notifies and fills the adapters that
 * initUI creates.
 */
package com.ralvelio.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvelio.adapter.ChooseTagAdapter;
import com.ralvelio.adapter.TagAdapter;
import com.calderia.spupool.R;
import com.calderia.spupool.view.BaseViewHolder;
import com.calderia.spupool.view.taglayout.FlowTagLayout;
import com.calderia.spupool.view.taglayout.OnTagSelectListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailChoose extends BottomPopupView {

    private MyAdapter myAdapter;
    // 用于单头--all
    private List<String> allchoose = new ArrayList<>();
    // 用于标签数据规格
    private List<String> tagChoose = new ArrayList<>();
    private ChooseTagAdapter<String> tagAdapter;
    private Activity mContext;

    public GoodsDetailChoose(@NonNull Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_goods_detail_choose;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initUI();
        getData();
    }

    private void initUI() {
        FlowTagLayout flowtag_choose = (FlowTagLayout) this.findViewById(R.id.flowtag_choose);
        ListView choose_listview = (ListView) this.findViewById(R.id.choose_listview);
        myAdapter = new MyAdapter();
        choose_listview.setAdapter(myAdapter);
        tagAdapter = new ChooseTagAdapter<>(mContext);
        flowtag_choose.setAdapter(tagAdapter);
        this.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void getData() {
        allchoose.add("颜色分类");
        allchoose.add("选择尺码");
        myAdapter.notifyDataSetChanged();
        // 下面数据是规格任意添加选中效果
        tagChoose.add("灰色");
        tagChoose.add("41");
        tagAdapter.onlyAddAll(tagChoose);
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return allchoose.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = mContext.getLayoutInflater().inflate(R.layout.goods_detail_choose_item, null);
            }
            final TextView tv_class_name = BaseViewHolder.get(convertView, R.id.tv_class_name);
            final FlowTagLayout flowtag = BaseViewHolder.get(convertView, R.id.flowtag);
            // 标题
            String s = allchoose.get(position);
            tv_class_name.setText(s);
            // 流式布局，单选
            flowtag.setTagCheckedMode(1);
            // A new TagAdapter is created on every getView call, so each bind rebuilds the row's
            // tags from the list below.
            TagAdapter<String> objectTagAdapter = new TagAdapter<String>(mContext);
            flowtag.setAdapter(objectTagAdapter);
            List<String> dataSource = new ArrayList<>();
            // Rows are told apart by their title text: only the "颜色分类" row gets colours, and any
            // other title gets sizes 41 to 44.
            if (s.equals("颜色分类")) {
                dataSource.add("灰色");
                dataSource.add("黑色");
                dataSource.add("蓝色");
            } else {
                dataSource.add("41");
                dataSource.add("42");
                dataSource.add("43");
                dataSource.add("44");
            }
            objectTagAdapter.onlyAddAll(dataSource);
            // 流式布局选中
            flowtag.setOnTagSelectListener(new OnTagSelectListener() {

                @Override
                public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                    // Selected indexes are mapped to tag values and joined without a separator;
                    // for example, picking "黑色" in row 0 turns tagChoose into ["黑色", "41"].
                    if (selectedList != null && selectedList.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i : selectedList) {
                            sb.append(parent.getAdapter().getItem(i));
                        }
                        tagChoose.set(position, sb.toString());
                        tagAdapter.onlyAddAll(tagChoose);
                    } else {
                        // Clearing the selection stores an empty string, so the slot still exists
                        // and later rows keep their indexes.
                        tagChoose.set(position, "");
                        tagAdapter.onlyAddAll(tagChoose);
                    }
                }
            });
            return convertView;
        }

    }
}
