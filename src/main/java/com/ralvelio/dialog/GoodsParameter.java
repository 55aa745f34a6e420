/*
 * Shows a bottom popup that lists four fixed goods parameter names (brand, material, colour, size)
 * in a ListView, closed by its close icon. onCreate first builds the list and its adapter, then
 * adds the names and notifies the adapter, which reads allchoose by position.
 */
package com.ralvelio.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.view.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class GoodsParameter extends BottomPopupView {

    private MyAdapter myAdapter;
    // 用于单头--all
    private List<String> allchoose = new ArrayList<>();
    private Activity mContext;

    public GoodsParameter(@NonNull Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_goods_parameter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initUI();
        // Runs after initUI because it calls notifyDataSetChanged on the adapter that initUI
        // creates; in the other order myAdapter would still be null.
        getData();
    }

    private void initUI() {
        ListView mListview = (ListView) this.findViewById(R.id.listview);
        myAdapter = new MyAdapter();
        mListview.setAdapter(myAdapter);
        this.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void getData() {
        allchoose.add("品牌");
        allchoose.add("材质");
        allchoose.add("颜色");
        allchoose.add("尺码");
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Row count is the size of allchoose, and each row only shows its string. getItem and
     * getItemId return fixed values, so nothing reads items back through the adapter.
     */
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
            // Inflates a new row only when no recycled view is passed in; a recycled row just gets
            // new text.
            if (convertView == null) {
                convertView = mContext.getLayoutInflater().inflate(R.layout.goods_parameter_item, null);
            }
            final TextView tv_title = BaseViewHolder.get(convertView, R.id.tv_title);
            String str = allchoose.get(position);
            tv_title.setText(str);
            return convertView;
        }

    }

}
