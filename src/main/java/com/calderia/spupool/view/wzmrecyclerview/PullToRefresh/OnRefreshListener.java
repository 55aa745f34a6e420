/*
 * Callback with no arguments, fired when a refresh starts.
 */
package com.calderia.spupool.view.wzmrecyclerview.PullToRefresh;

/**
 * 下拉刷新回调. 调用方刷新完成后要调用 completeRefresh().
 */
public interface OnRefreshListener {
    void onStartRefreshing();
}
