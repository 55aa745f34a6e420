/*
 * Shows a bottom popup that lists four fixed order-cancellation reasons in a ListView. onCreate
 * first builds the views and the adapter, then fills the shared allchoose list and notifies the
 * adapter, which reads that list by position. The close icon and both bottom buttons only dismiss
 * the popup.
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

public class EscOrderPop extends BottomPopupView {

    private MyAdapter myAdapter;
    // 取消原因列表
    private List<String> allchoose = new ArrayList<>();
    private Activity mContext;

    public EscOrderPop(@NonNull Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.escorder_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initUI();
        // getData must run after initUI, because it calls notifyDataSetChanged on the myAdapter
        // that initUI creates; in the reverse order myAdapter would still be null and the call
        // would throw a NullPointerException.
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
        this.findViewById(R.id.tv_addcar).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void getData() {
        allchoose.add("我不想买了");
        allchoose.add("信息填写错误，重新下单");
        allchoose.add("卖家缺货");
        allchoose.add("其他原因");
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Row count follows allchoose. getItem and getItemId return fixed values, so rows are built
     * from allchoose directly rather than from item objects.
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
            // A recycled convertView is reused and only its text is rewritten; a new row is
            // inflated only when none is passed in, and it is inflated with no parent.
            if (convertView == null) {
                convertView = mContext.getLayoutInflater().inflate(R.layout.escorder_pop_item, null);
            }
            final TextView tv_title = BaseViewHolder.get(convertView, R.id.tv_title);
            String str = allchoose.get(position);
            tv_title.setText(str);
            return convertView;
        }

    }
}
