/*
 * Keeps the first child of the activity's content frame as tall as the window's visible area. When
 * the soft keyboard shrinks the visible frame, the layout shrinks with it. assistActivity must run
 * after setContentView, because the constructor reads child 0 of android.R.id.content. The object
 * is kept alive only by the global-layout listener it registers.
 */
package com.calderia.spupool.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏页面弹出软键盘时 adjustResize 不生效: 让内容高度跟随可见区域.
 */
public class AndroidBugWorkaround {

    private final View mChildOfContent;
    /**
     * Last height applied. It starts at 0, so the first layout pass with a positive height always
     * applies it.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBugWorkaround(activity);
    }

    private AndroidBugWorkaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Example: a visible frame with top 72 and bottom 1200 gives 1128 px.
        int usableHeightNow = r.bottom - r.top;
        // Unchanged heights are skipped, because each requestLayout causes another global layout
        // pass and would otherwise call this again without end.
        if (usableHeightNow > 0 && usableHeightNow != usableHeightPrevious) {
            mChildOfContent.getLayoutParams().height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
