/*
 * Adds no behaviour to TagAdapter; its constructor only forwards the context.
 */
package com.ralvelio.adapter;

import android.content.Context;

/**
 * 已选规格的标签适配器 (GoodsDetailChoose顶部).
 */
public class ChooseTagAdapter<T> extends TagAdapter<T> {

    public ChooseTagAdapter(Context context) {
        super(context);
    }
}
