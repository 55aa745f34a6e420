/*
 * Maps each paged mining log entry to the four texts RecordRowAdapter writes into a row: coin,
 * amount, note and time, in that order.
 */
package com.calderia.spupool.adapter;

import android.content.Context;

import com.calderia.spupool.bean.MiningPageBean;

import java.util.List;

/**
 * 挖矿日志(分页)的行: 币种、数量、说明、时间.
 */
public class MiningRecordAdapter extends RecordRowAdapter<MiningPageBean.ListBean> {

    public MiningRecordAdapter(Context context, List<MiningPageBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String[] texts(MiningPageBean.ListBean bean) {
        return new String[]{bean.getCoin(), bean.getValue(), bean.getNote(), bean.getTime()};
    }
}
