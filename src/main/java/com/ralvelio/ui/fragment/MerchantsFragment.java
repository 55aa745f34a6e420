/*
 * Fragment that only inflates the shared rcv_public layout; initParams and init do nothing, so no
 * adapter or data is attached to it.
 */
package com.ralvelio.ui.fragment;

import android.os.Bundle;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseFragment;

public class MerchantsFragment extends BaseFragment {

    @Override
    protected int setLayout() {
        return R.layout.rcv_public;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
    }

    @Override
    protected void init() {
    }
}
