/*
 * Reserves mSize pixels below each data item, splits column gaps across staggered grid spans, and
 * paints those reserved strips in one solid color. getItemOffsets sets the space, and onDraw fills
 * whatever lies between a child's edges and its decorated bounds. Both skip views that isItem
 * rejects as wrapper headers or footers.
 */
package com.calderia.spupool.view.wzmrecyclerview.Divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.calderia.spupool.view.wzmrecyclerview.HeaderAndFooter.HeaderAndFooterAdapter;

/**
 * 分割线. 每个条目下面留 size 像素, 多列时列与列之间也留 size 像素, 用 colorResId 的颜色填充.
 * 头尾布局不加分割线. size 为 0 时没有分割线.
 */
public class BaseItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;
    private final Rect mBounds = new Rect();

    public BaseItemDecoration(Context context, int colorResId, int size) {
        mSize = Math.max(0, size);
        mPaint.setColor(ContextCompat.getColor(context, colorResId));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reset first so skipped views get no offsets.
        outRect.set(0, 0, 0, 0);
        if (mSize == 0 || !isItem(view, parent)) {
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof StaggeredGridLayoutManager
                && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
            // Clamped to 0, so a negative span index gets the first column's offsets.
            spanIndex = Math.max(0, ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex());
        }
        // 列间距平分到左右两边, 最外侧不留
        int left = spanIndex * mSize / spanCount;
        // E.g. 3 spans, size 9: span 0 gets left 0 and right 6, span 1 gets 3 and 3, span 2 gets 6
        // and 0, so each inner gap adds up to 9 and the outer edges get 0.
        int right = mSize - (spanIndex + 1) * mSize / spanCount;
        outRect.set(left, 0, right, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mSize == 0) {
            return;
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!isItem(child, parent)) {
                continue;
            }
            // Decorated bounds include the offsets from getItemOffsets, so the strips are these
            // bounds minus the child's own edges.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Translation is added so the strips follow items while they animate.
            int dx = Math.round(child.getTranslationX());
            int dy = Math.round(child.getTranslationY());
            int left = child.getLeft() + dx;
            int right = child.getRight() + dx;
            int bottom = child.getBottom() + dy;
            int top = child.getTop() + dy;
            // 下边
            c.drawRect(mBounds.left + dx, bottom, mBounds.right + dx, mBounds.bottom + dy, mPaint);
            // 左右两边
            if (left > mBounds.left + dx) {
                c.drawRect(mBounds.left + dx, top, left, bottom, mPaint);
            }
            if (mBounds.right + dx > right) {
                c.drawRect(right, top, mBounds.right + dx, bottom, mPaint);
            }
        }
    }

    /**
     * Without the wrapper adapter, every child counts as data.
     */
    private boolean isItem(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!(adapter instanceof HeaderAndFooterAdapter)) {
            return true;
        }
        int position = parent.getChildAdapterPosition(view);
        // The adapter position is missing while updates are pending, so the layout position is
        // used instead; a child with neither gets no divider.
        if (position == RecyclerView.NO_POSITION) {
            position = parent.getChildLayoutPosition(view);
        }
        return position != RecyclerView.NO_POSITION
                && !((HeaderAndFooterAdapter) adapter).isHeaderOrFooter(position);
    }
}
