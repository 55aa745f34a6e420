/*
 * Callback receiving a FlowTagLayout and a list of selected item positions.
 */
package com.calderia.spupool.view.taglayout;

import java.util.List;

/**
 * 标签选中回调: selectedList 是选中标签的位置.
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
