/*
 * A one-layout adapter: every row is inflated from mLayoutId, and the subclass binds it with the
 * list element at that position. The list is held by reference, so the caller's changes appear
 * after a notify call. A null list counts as empty.
 */
package com.calderia.spupool.view.wzmrecyclerview.SimpleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 单一布局的简单适配器. 子类只需要实现 onBindViewHolder(holder, data, position).
 * 列表是调用方传进来的同一个对象, 改完数据后 notifyDataSetChanged 即可.
 */
public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected ArrayList<T> mDatas;
    protected int mLayoutId;

    public SimpleAdapter(Context context, ArrayList<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent supplies layout params, but RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindViewHolder(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 绑定一条数据
     */
    protected abstract void onBindViewHolder(ViewHolder holder, T data, int position);
}
