/*
 * Listener interface that reports a clicked item's position.
 */
package com.talnoro;

/**
 *
 * 抽象接口
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
