/*
 * Caches child view lookups per row in a SparseArray stored as the row's tag, so each id is
 * searched with findViewById once per row.
 */
package com.calderia.spupool.view;

import android.util.SparseArray;
import android.view.View;

/**
 * ListView 适配器里用的 ViewHolder 工具: 找过的控件缓存在 convertView 的 tag 里.
 * 用法: TextView tv = BaseViewHolder.get(convertView, R.id.tv);
 */
public class BaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        SparseArray<View> viewHolder;
        Object tag = convertView.getTag();
        // Any other tag already on the row is replaced, so the row's tag is not free for other
        // uses.
        if (tag instanceof SparseArray) {
            viewHolder = (SparseArray<View>) tag;
        } else {
            viewHolder = new SparseArray<>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
