package com.calderia.spupool.view.wzmrecyclerview.HeaderAndFooter;

/**
 * 条目点击. position 是数据的位置, 已经减去了头布局的个数.
 */
public interface OnItemClickListener {
    void OnItemClick(int position);
}
