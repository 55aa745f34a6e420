// Stand-in for SwipeRefreshHelper of the cptr pull-to-refresh library (com.chanven.lib.cptr), only the members this app calls.
package com.chanven.lib.cptr.loadmore;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Drives a SwipeRefreshLayout: a pull (or autoRefresh) shows the spinner and calls the listener;
 * refreshComplete hides the spinner.
 */
public class SwipeRefreshHelper {

    public interface OnSwipeRefreshListener {
        void onfresh();
    }

    private final SwipeRefreshLayout layout;
    private OnSwipeRefreshListener listener;

    public SwipeRefreshHelper(SwipeRefreshLayout layout) {
        this.layout = layout;
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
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
        layout.setRefreshing(true);
        if (listener != null) {
            listener.onfresh();
        }
    }

    public void refreshComplete() {
        layout.setRefreshing(false);
    }
}
