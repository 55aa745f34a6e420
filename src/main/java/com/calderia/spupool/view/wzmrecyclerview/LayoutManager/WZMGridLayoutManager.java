package com.calderia.spupool.view.wzmrecyclerview.LayoutManager;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 不需要 Context 的网格布局管理器. spanCount 为 1 时就是普通列表.
 * orientation: 0 横向, 1 纵向.
 */
public class WZMGridLayoutManager extends StaggeredGridLayoutManager {

    public WZMGridLayoutManager(int spanCount, int orientation, boolean reverseLayout) {
        super(spanCount, orientation);
        setReverseLayout(reverseLayout);
    }
}
