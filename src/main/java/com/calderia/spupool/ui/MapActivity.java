package com.calderia.spupool.ui;

import android.view.View;
import android.widget.TextView;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;

/**
 * 超级节点地图: the app has no map data or map SDK, so this is the top bar and an empty page.
 */
public class MapActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_map;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.topbar_title)).setText(getString(R.string.super_node_map));
        findViewById(R.id.top_bar_next).setVisibility(View.GONE);
        findViewById(R.id.top_back_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
