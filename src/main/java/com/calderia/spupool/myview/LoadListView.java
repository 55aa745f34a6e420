/*
 * Calls loadMore once each time the user stops scrolling with the last row in view, then holds
 * further calls until the adapter reports a change, a new adapter is set, or the user scrolls away
 * from the end. The view registers itself as its own scroll listener and keeps any listener set
 * from outside for forwarding, so callers can still watch scrolling. mFired is the shared state:
 * onScrollStateChanged sets it, and the data observer, setAdapter and onScroll clear it.
 */
package com.calderia.spupool.myview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 滑到底部停下时回调 loadMore() 的 ListView.
 * 调用方不会通知加载结束, 所以触发一次后, 等数据变化或者离开底部再重新允许触发.
 * 外部设置的 OnScrollListener 照常回调, 不会顶掉这里的底部检测.
 */
public class LoadListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener mLoadMoreListener;
    private OnScrollListener mOuterScrollListener;
    // 已经触发过, 还没重新允许
    private boolean mFired;
    private ListAdapter mAdapter;
    /**
     * Registered on whichever adapter is current; notifyDataSetChanged or notifyDataSetInvalidated
     * on it allows loading again, so a finished load that adds rows ends the wait.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mFired = false;
        }

        @Override
        public void onInvalidated() {
            mFired = false;
        }
    };

    public LoadListView(Context context) {
        super(context);
        init();
    }

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // super is used so the call reaches ListView directly; the override below would only store
        // this view as the outer listener.
        super.setOnScrollListener(this);
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    /**
     * 外部的滚动监听只保存起来转发, 自己的监听一直保留
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mOuterScrollListener = l;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer moves from the old adapter to the new one, so only the current adapter's
        // changes clear mFired.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        mFired = false;
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOuterScrollListener != null) {
            mOuterScrollListener.onScrollStateChanged(view, scrollState);
        }
        // Checks only when scrolling comes to rest, so a fling past the end fires once when it
        // stops. Example: 20 rows and last visible position 19 gives 19 >= 19, so loadMore runs;
        // with 0 rows nothing fires.
        if (scrollState == SCROLL_STATE_IDLE && !mFired && mLoadMoreListener != null) {
            int count = getCount();
            if (count > 0 && getLastVisiblePosition() >= count - 1) {
                mFired = true;
                mLoadMoreListener.loadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOuterScrollListener != null) {
            mOuterScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // 离开底部了, 下次滑到底可以再触发
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount < totalItemCount) {
            // Example: 20 rows, first visible 5 and 10 visible gives 15 < 20, so the end is out of
            // view and the flag resets.
            mFired = false;
        }
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }
}
