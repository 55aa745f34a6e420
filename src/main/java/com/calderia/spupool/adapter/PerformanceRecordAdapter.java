/*
 * Maps each performance record to a record row: phone, amount, a fixed label from the
 * performance_record string in the current language, and time. The label is the same on every row.
 */
package com.calderia.spupool.adapter;

import android.content.Context;

import com.calderia.spupool.R;
import com.calderia.spupool.bean.PerformanceBean;

import java.util.List;

/**
 * 业绩记录的行: 手机号、业绩、时间.
 */
public class PerformanceRecordAdapter extends RecordRowAdapter<PerformanceBean.DataBean> {

    public PerformanceRecordAdapter(Context context, List<PerformanceBean.DataBean> list) {
        super(context, list);
    }

    @Override
    protected String[] texts(PerformanceBean.DataBean bean) {
        return new String[]{bean.getPhone(), bean.getAmount(), context.getString(R.string.performance_record), bean.getTime()};
    }
}
