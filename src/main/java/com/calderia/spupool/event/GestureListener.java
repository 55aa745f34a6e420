/*
 * Detects horizontal flings from the distance between the down and up events and reports them
 * through left() and right(), which return false unless overridden.
 */
package com.calderia.spupool.event;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns horizontal flings into left() and right() calls; subclasses override them.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    private static final int MIN_DISTANCE = 100;
    private final GestureDetector gestureDetector;

    public GestureListener(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }

    public boolean left() {
        return false;
    }

    public boolean right() {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        // Ignores moves shorter than 100 px or more vertical than horizontal; from x 300 to 150
        // with 40 px of vertical travel, dx is -150, so left() runs.
        if (Math.abs(dx) < MIN_DISTANCE || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
            return false;
        }
        return dx < 0 ? left() : right();
    }
}
