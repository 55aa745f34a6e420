/*
 * ViewPager that keeps horizontal gestures from its parents and wraps around at the ends.
 * dispatchTouchEvent records the down point and the latest move point. On release it compares the
 * horizontal and vertical distances. A mostly horizontal swipe keeps parents from intercepting,
 * and a swipe right on the first page or left on the last one sends the other end's index to
 * pagerHandler, which changes page with animation. Every event still goes on to ViewPager, and the
 * listener set through setOnMoveListener gets onEnd on up, cancel and outside.
 */
package com.calderia.spupool.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalScrollViewPager extends ViewPager {

    private float moveX;
    private float moveY;
    private float downX;
    private float downY;
    private OnMoveListener mOnMoveListener;
    public HorizontalScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The action is compared without masking, so multi-touch pointer actions match no case and
        // only reach the superclass.
        switch (ev.getAction()) {
            //用户按下时禁止所有父View对触摸事件的拦截
            case MotionEvent.ACTION_DOWN:
                //让所有父控件不拦截自己的触摸事件
                this.getParent().requestDisallowInterceptTouchEvent(
                        true);
                //记录x轴的起始位置
                downX = ev.getX();
                downY = ev.getY();
                // Starting the move point at the down point means a tap with no move events gives
                // dx = dy = 0.
                moveX = downX;
                moveY = downY;
                break;
            //手势离开屏幕时
            case MotionEvent.ACTION_UP:
                //x轴的终点位置
                float endX = moveX;
                float endY = moveY;
                float dx = endX - downX;
                float dy = endY - downY;
                // Example: down at (100,200) and last move at (40,220) give dx = -60 and dy = 20,
                // a horizontal swipe from right to left. Equal distances, a plain tap among them,
                // fall to the else branch and let parents intercept.
                if (Math.abs(dx) > Math.abs(dy)) {
                    //禁止所有的父View对触摸事件进行拦截
                    this.getParent().requestDisallowInterceptTouchEvent(
                            true);
                    if (dx > 0) {//从左向右滑
                        // Example with 5 pages: a rightward swipe on page 0 sends message what =
                        // 4, and the handler then calls setCurrentItem(4, true).
                        if (getCurrentItem() ==0) {
                            //第一页再向右滑时跳到最后一页
                            pagerHandler.sendEmptyMessage(getAdapter().getCount() - 1);
                        }

                    } else {//从右向左滑
                        if (getCurrentItem() == getAdapter().getCount() - 1) {
                            pagerHandler.sendEmptyMessage(0);
                        }
                    }
                } else {
                    //当父View纵向滑动的距离大于横向滑动的距离时，允许父View拦截所有的触摸事件
                    this.getParent().requestDisallowInterceptTouchEvent(
                            false);
                }
                if (mOnMoveListener!=null){
                    mOnMoveListener.onEnd();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //记录x轴的位置
                moveX = ev.getX();
                moveY = ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mOnMoveListener!=null){
                    mOnMoveListener.onEnd();
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:
                if (mOnMoveListener!=null){
                    mOnMoveListener.onEnd();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    //切换到消息中指定的页
    @SuppressLint("HandlerLeak")
    private Handler pagerHandler  = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the target page index. Because the message is queued, the jump
            // happens after the current touch dispatch, including ViewPager's own handling of the
            // up event, has finished.
            setCurrentItem(msg.what, true);
            super.handleMessage(msg);
        }
    };

    public interface OnMoveListener {
        void onStart();
        void onEnd();
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.mOnMoveListener = onMoveListener;
    }
}
