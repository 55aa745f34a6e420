/*
 * Feeds each touch event to an optional GestureDetector before normal ScrollView dispatch.
 */
package com.calderia.spupool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that also hands its touches to a GestureDetector.
 */
public class ScrollViewExtend extends ScrollView {

    private GestureDetector gestureDetector;

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            // The detector's return value is ignored and dispatch continues either way, so gesture
            // detection never stops scrolling or child touches.
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
