package com.calderia.spupool.view.wzmrecyclerview.PullToLoad;

/**
 * 上拉加载回调. skip 是当前已有的数据条数(不含头尾布局). 加载结束后要调用 completeLoad().
 */
public interface OnLoadListener {
    void onStartLoading(int skip);
}
