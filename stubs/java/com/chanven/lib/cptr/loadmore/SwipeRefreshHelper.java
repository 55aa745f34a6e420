// Stand-in for CommonPullToRefresh (com.chanven.lib.cptr): the SwipeRefreshLayout helper, only the members this app calls.
package com.chanven.lib.cptr.loadmore;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Hands the layout's pull-to-refresh on to an OnSwipeRefreshListener; autoRefresh shows the
 * spinner and refreshes, refreshComplete hides the spinner.
 */
public class SwipeRefreshHelper {

    public interface OnSwipeRefreshListener {
        void onfresh();
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private OnSwipeRefreshListener listener;

    public SwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onfresh();
                }
            }
        });
    }

    public void setOnSwipeRefreshListener(OnSwipeRefreshListener listener) {
        this.listener = listener;
    }

    public void autoRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        if (listener != null) {
            listener.onfresh();
        }
    }

    public void refreshComplete() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
