/*
 * Lets the caller fix the view's measured size, for example to the video's dimensions; until both
 * values are positive, VideoView measures itself as usual.
 */
package com.calderia.spupool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView whose size can be set from the video's size (setMeasure).
 */
public class IVideoView extends VideoView {

    private int width;
    private int height;

    public IVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMeasure(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (width > 0 && height > 0) {
            // The stored pixel size is used as is, ignoring the parent's measure specs.
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
