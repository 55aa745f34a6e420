/*
 * Shows a list of MineFunctionBean entries in a RecyclerView as square tiles, each with the bean's
 * drawable and name. The constructor stores a quarter of the display width. onCreateViewHolder
 * applies that value as both the width and the height of each tile's background layout, so four
 * tiles span the screen. onBindViewHolder tags each item view with its position. The adapter
 * itself listens for clicks on every item, reads that tag back in onClick and passes it to the
 * listener set through setOnItemClickListener, if there is one.
 */
package com.calderia.spupool.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.mine.bean.MineFunctionBean;

import java.util.List;

/**
     * 图片的适配器adapter
     * 
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> implements View.OnClickListener {
        private LayoutInflater mInflater;
        private List<MineFunctionBean> mDatas;
        private OnItemClickListener mOnItemClickListener = null;
        private int myposition;
        private Context context;
        private int height=0;
        public GalleryAdapter(Context context, List<MineFunctionBean> datats) {
            mInflater = LayoutInflater.from(context);
            mDatas = datats;
            this.context=context;
            WindowManager wm = (WindowManager)context.getSystemService(context.WINDOW_SERVICE);
            // The width is read once, at construction. Example: a 1080-pixel display gives tiles
            // of 1080/4 = 270 pixels, and integer division drops any remainder, so 1082 also gives
            // 270.
            int width = wm.getDefaultDisplay().getWidth();
            //分成四等份
            height=(width+0)/4;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = mInflater.inflate(R.layout.item_time_recycler, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.mTxt = (TextView) view.findViewById(R.id.time_value_tv);
            viewHolder.coinsIv = (ImageView)view.findViewById(R.id.coins_iv);
            viewHolder.bgLl=(LinearLayout)view.findViewById(R.id.bg_ll);
            //设置图片的宽高
            setText(viewHolder.bgLl,height,height);
            // One listener, the adapter, serves every item view. The position comes from the tag
            // set at bind time, not from this step, so a recycled view reports the item it
            // currently shows.
            view.setOnClickListener(this);
            return viewHolder;
        }
        public void getIndex(int position) {
            this.myposition = position;
        }

        /**
         * 点击事件的回调接口
         * 
         * @param onItemClickListener
         */
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            /**
             * 点击事件的回调
             */
            if (mOnItemClickListener != null) 
            {
                // The cast relies on onBindViewHolder having tagged this view with its position as
                // an Integer.
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }

        // 点击事件的回调需要的接口
        public interface OnItemClickListener {
            public void onItemClick(View view, int position);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // The tag has to be reset on every bind, because a recycled view still carries the
            // position of the item it showed last.
            viewHolder.itemView.setTag(position);
            MineFunctionBean mineFunctionBean=mDatas.get(position);
            // A null entry is skipped, so the view keeps the drawable and text of its previous
            // item.
            if(mineFunctionBean!=null){
                viewHolder.coinsIv.setBackground(mineFunctionBean.getDrawable());
                viewHolder.mTxt.setText(mineFunctionBean.getName());
            }
        }

        /**
         * 图片的描述信息内容viewHolder
         * 
         *
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTxt;
            ImageView coinsIv;
            LinearLayout bgLl;
            public ViewHolder(View itemView) {
                super(itemView);
            }


        }

        /**
         * 图片的大小的改变
         *
         */
        private void setText(View textview,int width,int height) {
            // The cast works only if the view's parent is a LinearLayout; otherwise it throws
            // ClassCastException. Passing the changed params back through setLayoutParams makes
            // the view re-measure at the new size.
            LinearLayout.LayoutParams linearParamsTwo = (LinearLayout.LayoutParams) textview
                    .getLayoutParams();
            linearParamsTwo.height = height;
            linearParamsTwo.width = width;
            //设置给textview
            textview.setLayoutParams(linearParamsTwo);
        }

    }
