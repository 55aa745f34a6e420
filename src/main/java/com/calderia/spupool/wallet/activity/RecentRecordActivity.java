/*
 * Screen that shows the activity_recent_record layout and does no setup of its own in init.
 */
package com.calderia.spupool.wallet.activity;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;

public class RecentRecordActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_recent_record;
    }
    @Override
    protected void init() {

    }
}
