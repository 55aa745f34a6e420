/*
 * Turns each recharge record into the texts of one record row, with the recharge label standing in
 * the price slot.
 */
package com.calderia.spupool.mine.adapter;

import android.content.Context;

import com.calderia.spupool.R;
import com.calderia.spupool.adapter.RecordRowAdapter;
import com.calderia.spupool.mine.bean.RechargeRecordBean;

import java.util.List;

/**
 * 充值记录的行: 币种、数量、时间.
 */
public class RechargeRecordAdapter extends RecordRowAdapter<RechargeRecordBean.RecordRechargeBean> {

    public RechargeRecordAdapter(Context context, List<RechargeRecordBean.RecordRechargeBean> list) {
        super(context, list);
    }

    @Override
    protected String[] texts(RechargeRecordBean.RecordRechargeBean bean) {
        // The third entry is the recharge string for every record, so a row reads coin, amount,
        // recharge label, time.
        return new String[]{bean.getCoin(), bean.getValue(), context.getString(R.string.recharge), bean.getTime()};
    }
}
