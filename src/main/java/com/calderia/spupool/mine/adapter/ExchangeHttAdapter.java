/*
 * Turns each purchase record into the texts of one record row, leaving inflation and row handling
 * to RecordRowAdapter.
 */
package com.calderia.spupool.mine.adapter;

import android.content.Context;

import com.calderia.spupool.adapter.RecordRowAdapter;
import com.calderia.spupool.mine.bean.ExchangeSpgBean;

import java.util.List;

/**
 * 兑换记录的行: 币种、数量、价格、时间.
 */
public class ExchangeHttAdapter extends RecordRowAdapter<ExchangeSpgBean.RecordPurchaseBean> {

    public ExchangeHttAdapter(Context context, List<ExchangeSpgBean.RecordPurchaseBean> list) {
        super(context, list);
    }

    @Override
    protected String[] texts(ExchangeSpgBean.RecordPurchaseBean bean) {
        // Returns the four values in the order coin, amount, price, time; the mining and recharge
        // adapters fill the same four slots, with a fixed label in the third.
        return new String[]{bean.getCoin(), bean.getValue(), bean.getPrice(), bean.getTime()};
    }
}
