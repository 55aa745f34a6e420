/*
 * Draws a 270-degree gauge whose filled part is proportional to the step count, capped at
 * MAX_STEP, with the raw count printed in the centre. setRealTimeValue stores the value, exposes
 * it as the content description and requests a redraw.
 */
package com.calderia.spupool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 首页步数仪表盘: 圆弧按步数填充 (满格 10000 步), 中间显示步数
 */
public class DashboardView extends View {

    private static final int MAX_STEP = 10000;
    private int realTimeValue;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#6548F5"));
    }

    public int getRealTimeValue() {
        return realTimeValue;
    }

    public void setRealTimeValue(int realTimeValue) {
        this.realTimeValue = realTimeValue;
        setContentDescription(String.valueOf(realTimeValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        arcPaint.setStrokeWidth(stroke);
        // The stroke is one twelfth of the smaller side, and the oval is inset by that much so the
        // thick stroke stays inside the view.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        arcPaint.setColor(Color.parseColor("#E9E9E9"));
        canvas.drawArc(oval, 135, 270, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#6548F5"));
        // Starting at 135 degrees with a 270-degree sweep leaves the gap at the bottom; 2500 steps
        // fill 270*2500/10000 = 67.5 degrees, and values above 10000 fill the whole arc.
        canvas.drawArc(oval, 135, 270f * Math.min(realTimeValue, MAX_STEP) / MAX_STEP, false, arcPaint);
        textPaint.setTextSize(getHeight() / 5f);
        canvas.drawText(String.valueOf(realTimeValue), getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3, textPaint);
    }
}
