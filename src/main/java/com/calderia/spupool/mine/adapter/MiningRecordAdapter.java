/*
 * Turns each mining record into the texts of one record row; a mining record has no price, so a
 * fixed label fills that slot.
 */
package com.calderia.spupool.mine.adapter;

import android.content.Context;

import com.calderia.spupool.R;
import com.calderia.spupool.adapter.RecordRowAdapter;
import com.calderia.spupool.mine.bean.MiningBean;

import java.util.List;

/**
 * 挖矿记录的行: 币种、数量、时间.
 */
public class MiningRecordAdapter extends RecordRowAdapter<MiningBean> {

    public MiningRecordAdapter(Context context, List<MiningBean> list) {
        super(context, list);
    }

    @Override
    protected String[] texts(MiningBean bean) {
        // The third slot is always the lock_7 string, the same for every record; context is the
        // field inherited from RecordRowAdapter.
        return new String[]{bean.getCoin(), bean.getValue(), context.getString(R.string.lock_7), bean.getTime()};
    }
}
