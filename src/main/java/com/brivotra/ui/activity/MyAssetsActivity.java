/*
 * Asset screen that hosts WalletFragment in R.id.content; the fragment is added only when the
 * container is empty, so a recreated activity keeps the restored fragment instead of stacking a
 * second one.
 */
package com.brivotra.ui.activity;

import android.support.v4.app.FragmentManager;

import com.calderia.spupool.R;
import com.calderia.spupool.base.BaseActivity;
import com.calderia.spupool.fragment.WalletFragment;

/**
 * 我的资产
 */
public class MyAssetsActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_my_assets;
    }

    @Override
    protected void init() {
        // Built on every init, but only added when the container check below finds no fragment.
        WalletFragment walletFragment=new WalletFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            fragmentManager.beginTransaction().add(R.id.content,walletFragment).commit();
        }
    }


}
