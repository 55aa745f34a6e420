package com.calderia.spupool.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

/** Test-only host of the trading tab, in place of the hub's pager. */
public class TradingHost extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout page = new FrameLayout(this);
        page.setId(View.generateViewId());
        setContentView(page);
        getSupportFragmentManager().beginTransaction().add(page.getId(), new TradingFragment()).commitNow();
    }

    /** Clicks a view and lets the click debouncer reset. */
    public static void click(View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
