/*
 * A RecyclerView that wraps any adapter in HeaderAndFooterAdapter, with a zero-height refresh
 * TextView first in the header list and a zero-height load TextView last in the footer list. Touch
 * handling grows the refresh view as the finger drags down from the top. On release it either
 * starts a refresh or collapses the view. checkLoad runs from the scroll callbacks; when the last
 * entry before the load view is attached, it shows the load view and asks for more data.
 * mRefreshing, mLoading, mPulling and mNoMore gate each other, so a load never starts while
 * pulling or refreshing, and the caller must call completeRefresh and completeLoad to clear those
 * flags.
 */
package com.calderia.spupool.view.wzmrecyclerview.AutoLoad;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderia.spupool.view.wzmrecyclerview.HeaderAndFooter.HeaderAndFooterAdapter;
import com.calderia.spupool.view.wzmrecyclerview.HeaderAndFooter.OnItemClickListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToLoad.OnLoadListener;
import com.calderia.spupool.view.wzmrecyclerview.PullToRefresh.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新 + 滑到底自动加载的 RecyclerView, 可以加头布局和尾布局.
 * 位置: [刷新头] [头布局...] [数据...] [尾布局...] [加载尾]
 * 刷新头和加载尾平时高度为 0.
 * 刷新: 在顶部往下拉超过一定距离松手, 回调 onStartRefreshing, 完成后调 completeRefresh().
 * 加载: 停止滚动时最后一条可见, 回调 onStartLoading(数据条数), 完成后调 completeLoad();
 * setNoMore(true) 时不再加载.
 */
public class AutoLoadRecyclerView extends RecyclerView {

    /**
     * Sentinel for no recorded touch Y; the next MOVE then takes its own Y as the baseline, so its
     * delta is 0.
     */
    private static final float NO_Y = -1f;

    /**
     * Shared by reference with the wrapper adapter, so additions show up after
     * notifyDataSetChanged; index 0 is the refresh view because init adds it first.
     */
    private final List<View> mHeaders = new ArrayList<>();
    /**
     * Also shared with the wrapper; the load view stays the last entry because addFooterView
     * inserts before it.
     */
    private final List<View> mFooters = new ArrayList<>();
    private TextView mRefreshView;
    private TextView mLoadView;
    private HeaderAndFooterAdapter mWrapAdapter;

    private OnRefreshListener mOnRefreshListener;
    private OnLoadListener mOnLoadListener;
    private OnItemClickListener mOnItemClickListener;

    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMore;
    private boolean mPulling;
    /**
     * Current refresh view height in pixels; while it is above 0, MOVE events stay in the pull
     * logic even if the list is no longer at the top.
     */
    private int mPullHeight;
    private float mLastY = NO_Y;
    /**
     * Pull height at which a release triggers a refresh, and the height the refresh view holds
     * while refreshing.
     */
    private int mRefreshHeight;
    private int mLoadHeight;

    public AutoLoadRecyclerView(Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // At density 2.0, dp(60) is 60*2+0.5=120.5, truncated to 120 px.
        mRefreshHeight = dp(60);
        mLoadHeight = dp(50);
        mRefreshView = makeTipView(context, "下拉刷新");
        // 文字贴底, 下拉时从上往下露出来
        mRefreshView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mRefreshView.setPadding(0, 0, 0, dp(18));
        mLoadView = makeTipView(context, "正在加载...");
        mLoadView.setGravity(Gravity.CENTER);
        // Both are added before any adapter exists, so the refresh view is header 0 and the load
        // view is the final footer.
        mHeaders.add(mRefreshView);
        mFooters.add(mLoadView);
    }

    private TextView makeTipView(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.GRAY);
        // Height 0 keeps the tip views from taking space until setHeight enlarges them.
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return tv;
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter also drops the wrapper, so checkLoad sees no adapter and returns.
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        // A new wrapper on each call, built around the same shared header and footer lists and
        // carrying over any click listener set earlier.
        mWrapAdapter = new HeaderAndFooterAdapter(adapter, mHeaders, mFooters);
        mWrapAdapter.setOnItemClickListener(mOnItemClickListener);
        super.setAdapter(mWrapAdapter);
    }

    /**
     * 加在数据前面(刷新头之后)
     */
    public void addHeaderView(View view) {
        mHeaders.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加在数据后面(加载尾之前)
     */
    public void addFooterView(View view) {
        // Inserting at size-1 keeps the load view last; when only the load view is present, the
        // new footer goes to index 0.
        mFooters.add(mFooters.size() - 1, view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        if (mWrapAdapter != null) {
            mWrapAdapter.setOnItemClickListener(listener);
            // 重新绑定, 让已显示的条目也能点击
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    /**
     * 没有更多数据时设为 true, 不再触发加载
     */
    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
    }

    /**
     * 松手后开始刷新(显示刷新头并回调)
     */
    private void startRefresh() {
        // Ignored while a refresh is already running or when nobody listens.
        if (mRefreshing || mOnRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        mPulling = false;
        mRefreshView.setText("正在刷新...");
        // Holds the refresh view at exactly mRefreshHeight, whatever height the pull reached, and
        // scrolls so it is shown.
        setPullHeight(mRefreshHeight);
        scrollToPosition(0);
        mOnRefreshListener.onStartRefreshing();
    }

    /**
     * Called by the owner when its refresh ends; resets the text and collapses the refresh view to
     * 0, and also works when no refresh is running.
     */
    public void completeRefresh() {
        mRefreshing = false;
        mPulling = false;
        mRefreshView.setText("下拉刷新");
        setPullHeight(0);
    }

    /**
     * Clears mLoading so checkLoad can fire again and collapses the load view; it does not
     * re-check by itself, so the next load waits for a scroll event.
     */
    public void completeLoad() {
        mLoading = false;
        setHeight(mLoadView, 0);
    }

    private void setPullHeight(int height) {
        // Clamped at 0, so pushing back past the start never gives a negative height.
        mPullHeight = Math.max(0, height);
        setHeight(mRefreshView, mPullHeight);
    }

    private void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Skips setLayoutParams when the height is unchanged, so no relayout is requested.
        if (lp.height != height) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    /**
     * 列表在最顶部: 最上面的是刷新头, 或第一条数据/头布局且没有滚出去
     */
    private boolean isAtTop() {
        // An empty list counts as being at the top.
        int count = getChildCount();
        if (count == 0) {
            return true;
        }
        int minPos = Integer.MAX_VALUE;
        int minTop = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int pos = getChildLayoutPosition(child);
            if (pos != NO_POSITION) {
                minPos = Math.min(minPos, pos);
            }
            minTop = Math.min(minTop, child.getTop());
        }
        // Position 0 is the refresh view and 1 is the first header or data item; the list is at
        // the top when one of them is attached and no child starts above the top padding. E.g.
        // with the refresh view recycled, item 1 at top 0 and padding 0: minPos 1 and minTop 0
        // give true.
        return minPos <= 1 && minTop >= getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A child may consume the DOWN so that it never reaches onTouchEvent, so the baseline
            // Y is recorded here as well.
            mLastY = e.getY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // While refreshing, or with no refresh listener, the list scrolls normally and no pull is
        // tracked.
        if (mOnRefreshListener == null || mRefreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = e.getY();
                // No baseline is set after an UP/CANCEL reset, so this MOVE starts one with a
                // delta of 0.
                if (mLastY == NO_Y) {
                    mLastY = y;
                }
                float dy = y - mLastY;
                mLastY = y;
                // Enters the pull when the finger moves down at the top. It stays in the pull
                // while any height remains, so upward moves shrink the header instead of scrolling
                // the list.
                if (mPullHeight > 0 || (dy > 0 && isAtTop())) {
                    if (!mPulling) {
                        mPulling = true;
                        // When item 1 is first, the refresh view may be detached; scrolling to 0
                        // brings it back so its new height is laid out.
                        if (mRefreshView.getParent() == null) {
                            scrollToPosition(0);
                        }
                    }
                    // 阻尼: 手指移动一半的距离
                    setPullHeight(mPullHeight + (int) (dy / 2));
                    mRefreshView.setText(mPullHeight >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                    if (mPullHeight == 0) {
                        // 推回去了, 交还给列表自己滚动
                        mPulling = false;
                        // A synthetic DOWN restarts RecyclerView's own drag from this point, so
                        // the rest of the gesture scrolls the list.
                        resendAs(e, MotionEvent.ACTION_DOWN);
                    }
                    // Consuming the MOVE keeps RecyclerView from scrolling while the header grows
                    // or shrinks.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared so the next gesture starts with a fresh baseline.
                mLastY = NO_Y;
                if (mPulling) {
                    // 先让 RecyclerView 结束拖动(此时还在下拉状态, 不会触发加载)
                    resendAs(e, MotionEvent.ACTION_CANCEL);
                    mPulling = false;
                    // A release at or past the threshold refreshes; a shorter pull collapses.
                    if (mPullHeight >= mRefreshHeight) {
                        startRefresh();
                    } else {
                        setPullHeight(0);
                        mRefreshView.setText("下拉刷新");
                    }
                    // Consumed: RecyclerView has already received the CANCEL, so it never sees
                    // this UP.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * 把事件改成别的动作交给 RecyclerView, 重置它自己的拖动状态
     */
    private void resendAs(MotionEvent e, int action) {
        // Works on a copy so the caller's event is unchanged; the copy is recycled right after
        // use.
        MotionEvent copy = MotionEvent.obtain(e);
        copy.setAction(action);
        // Goes straight to super, bypassing this class's own pull handling.
        super.onTouchEvent(copy);
        copy.recycle();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Checks again when scrolling stops, including scrolls that were not downward.
        if (state == SCROLL_STATE_IDLE) {
            checkLoad();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // 往下滚动时一露出最后一条就加载, 不用等停下来
        if (dy > 0) {
            checkLoad();
        }
    }

    /**
     * 最后一条(加载尾之前的那条)可见时开始加载, completeLoad 之前不会再次触发
     */
    private void checkLoad() {
        // Any one flag blocks a load: already loading, no more data, refreshing, or mid-pull.
        if (mOnLoadListener == null || mWrapAdapter == null || mLoading || mNoMore || mRefreshing
                || mPulling) {
            return;
        }
        int lastPos = -1;
        // Highest layout position among the attached children; stays -1 when there are none.
        for (int i = 0; i < getChildCount(); i++) {
            lastPos = Math.max(lastPos, getChildLayoutPosition(getChildAt(i)));
        }
        // itemCount-1 is the load view, so itemCount-2 is the last entry before it. E.g. the
        // refresh view, one header, 10 items and the load view make 13, so loading starts once
        // position 11 is attached.
        if (lastPos >= 0 && lastPos >= mWrapAdapter.getItemCount() - 2) {
            mLoading = true;
            setHeight(mLoadView, mLoadHeight);
            // Passes the inner data count as the skip for the next page, 10 in that example.
            mOnLoadListener.onStartLoading(mWrapAdapter.getInnerItemCount());
        }
    }
}
