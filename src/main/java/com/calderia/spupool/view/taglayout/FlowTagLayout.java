/*
 * Builds one child per adapter item and lays them left to right, wrapping to a new row when the
 * next child would pass the content width. A data change on the adapter rebuilds all children
 * through the observer and clears the selection. Clicks go through onTagClick, which updates the
 * selected positions by tagCheckedMode, marks children selected and reports a copy to the
 * listener.
 */
package com.calderia.spupool.view.taglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局: 标签由adapter提供, 一行放不下就换行. 选中模式 0 不可选, 1 单选, 2 多选;
 * 选中的标签 setSelected(true).
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter adapter;
    private int tagCheckedMode;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Selected positions in click order; they match child indices because reloadTags adds one
     * child per adapter position.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // adapter must not be null; the old adapter is unregistered first so only the current one
        // can rebuild the children.
        adapter.registerDataSetObserver(observer);
        reloadTags();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setTagCheckedMode(int tagCheckedMode) {
        this.tagCheckedMode = tagCheckedMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    private void reloadTags() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // getView gets null as convertView, so the adapter creates a new view for every tag on
            // every rebuild.
            View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(tag);
        }
    }

    private void onTagClick(int position) {
        if (tagCheckedMode == 0) {
            return;
        }
        if (selected.contains(position)) {
            // Integer.valueOf makes remove drop the value rather than the element at that index.
            selected.remove(Integer.valueOf(position));
        } else {
            // Mode 1 keeps at most one selection and any other non-zero mode accumulates; in mode
            // 1 tapping 3 then 5 leaves [5], and tapping 5 again leaves [].
            if (tagCheckedMode == 1) {
                selected.clear();
            }
            selected.add(position);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
        if (onTagSelectListener != null) {
            onTagSelectListener.onItemSelect(this, new ArrayList<>(selected));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int w = child.getMeasuredWidth() + margins(child, true);
            int h = child.getMeasuredHeight() + margins(child, false);
            // A child wraps only when its row already holds something, so an over-wide child gets
            // a row to itself; with an UNSPECIFIED width nothing wraps. Example: content width 300
            // and children 120 wide with margins: the third reaches 360 > 300 and starts row 2.
            if (x > 0 && x + w > maxWidth && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            width = Math.max(width, x);
            lineHeight = Math.max(lineHeight, h);
        }
        // Height is the finished rows plus the last row's height; resolveSize then fits both sizes
        // to the parent's specs.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // maxWidth is the right content edge in local coordinates and x starts at the left
        // padding, the measure test shifted by that padding, so rows break where onMeasure
        // expected.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + margins(child, true);
            if (x > getPaddingLeft() && x + w > maxWidth) {
                y += lineHeight;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + margins(child, false));
        }
    }

    private static int margins(View child, boolean horizontal) {
        // The cast relies on checkLayoutParams and the generateLayoutParams overrides, which make
        // ViewGroup convert each child's params to MarginLayoutParams when it is added.
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
