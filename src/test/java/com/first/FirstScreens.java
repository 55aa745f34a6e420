package com.first;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderia.spupool.AppTest;
import com.calderia.spupool.R;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * Helpers for the events, tasks and school tests: texts on screen, the latest toast and popup.
 */
public abstract class FirstScreens extends AppTest {

    /** Every text shown under view, joined by "|" (after the pending layout pass). */
    protected static String texts(View view) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return shown(view);
    }

    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }


    /** The popup (XPopup dialog) on screen. */
    protected static Dialog popup() {
        return latestDialog();
    }
}
