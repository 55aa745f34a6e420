/*
 * Presents the shared header views, then the inner adapter's items, then the shared footer views
 * as one list. Each header and footer gets its own negative view type from its index, and
 * onCreateViewHolder maps that type back to the exact View instance. Every other type, and all
 * binding and recycling, goes to the inner adapter with positions shifted by the header count.
 * While attached to a RecyclerView, an observer on the inner adapter rewrites its change notices
 * into outer positions. Click listeners are attached during binding and report inner positions.
 */
package com.calderia.spupool.view.wzmrecyclerview.HeaderAndFooter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 包装调用方的适配器, 在前面加头布局, 后面加尾布局, 并处理条目点击.
 * 头尾列表由外部持有, 改动后调用 notifyDataSetChanged.
 * 内部适配器的数据变化会转发出来(位置加上头布局个数).
 */
public class HeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 头尾布局的 viewType, 内部适配器不要用这么小的负数
    private static final int TYPE_HEADER = -10000;
    /**
     * Header types fill [-10000, -10000 + headers) and footer types fill [-20000, -20000 +
     * footers).
     */
    private static final int TYPE_FOOTER = -20000;

    private final RecyclerView.Adapter mInner;
    private final List<View> mHeaders;
    private final List<View> mFooters;
    private OnItemClickListener mOnItemClickListener;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner positions become outer ones by adding the header count: with 2 headers, inner
            // 0 is outer 2.
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // 移动多条时直接全部刷新
            if (itemCount == 1) {
                notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
            } else {
                notifyDataSetChanged();
            }
        }
    };

    public HeaderAndFooterAdapter(RecyclerView.Adapter inner, List<View> headers, List<View> footers) {
        this.mInner = inner;
        this.mHeaders = headers;
        this.mFooters = footers;
    }

    public int getHeadersCount() {
        return mHeaders.size();
    }

    public int getFootersCount() {
        return mFooters.size();
    }

    public int getInnerItemCount() {
        return mInner.getItemCount();
    }

    public boolean isHeaderOrFooter(int position) {
        // With 2 headers, 5 items and 1 footer, positions 0-1 and 7 give true and 2-6 give false.
        return position < getHeadersCount() || position >= getHeadersCount() + getInnerItemCount();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getInnerItemCount() + getFootersCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeadersCount();
        if (position < headers) {
            // E.g. position 1 gives -9999, which onCreateViewHolder reads back as mHeaders index
            // 1.
            return TYPE_HEADER + position;
        }
        int inner = getInnerItemCount();
        if (position >= headers + inner) {
            // With 2 headers and 5 items, position 7 gives -20000, which is footer index 0.
            return TYPE_FOOTER + position - headers - inner;
        }
        return mInner.getItemViewType(position - headers);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Types in neither range belong to the inner adapter.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + getHeadersCount()) {
            view = mHeaders.get(viewType - TYPE_HEADER);
        } else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + getFootersCount()) {
            view = mFooters.get(viewType - TYPE_FOOTER);
        }
        if (view == null) {
            return mInner.onCreateViewHolder(parent, viewType);
        }
        if (parent instanceof RecyclerView
                && ((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // Applied only for staggered grids; other layout managers keep the view's params
            // unchanged.
            setFullSpan(view);
        }
        // The holder wraps the stored View instance itself rather than a newly inflated one.
        return new SpecialHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Headers and footers hold their own content and are not bound.
        if (isHeaderOrFooter(position)) {
            return;
        }
        mInner.onBindViewHolder(holder, position - getHeadersCount());
        if (mOnItemClickListener != null) {
            // Set again on each bind. The position is read at click time from getAdapterPosition,
            // so later inserts or removals do not make it stale.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition() - getHeadersCount();
                    // Rejects NO_POSITION, which yields a negative pos, and clicks that land
                    // outside the data range after changes.
                    if (mOnItemClickListener != null && pos >= 0 && pos < getInnerItemCount()) {
                        mOnItemClickListener.OnItemClick(pos);
                    }
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Header and footer holders are never passed to the inner adapter.
        if (!(holder instanceof SpecialHolder)) {
            mInner.onViewRecycled(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Forwarding runs only while attached; detaching unregisters the observer, so the inner
        // adapter stops calling back into this wrapper.
        mInner.registerAdapterDataObserver(mObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mInner.unregisterAdapterDataObserver(mObserver);
    }

    /**
     * 瀑布流/网格里头尾布局占满一整行
     */
    private static void setFullSpan(View view) {
        // Converts any existing params and keeps size and margins where present; with no params,
        // it falls back to match-parent width and wrap-content height.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams slp;
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            slp = (StaggeredGridLayoutManager.LayoutParams) lp;
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            slp = new StaggeredGridLayoutManager.LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else if (lp != null) {
            slp = new StaggeredGridLayoutManager.LayoutParams(lp);
        } else {
            slp = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        slp.setFullSpan(true);
        view.setLayoutParams(slp);
    }

    private static class SpecialHolder extends RecyclerView.ViewHolder {
        SpecialHolder(View itemView) {
            super(itemView);
        }
    }
}
