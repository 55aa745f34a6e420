package com.talnoro;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 *
 * 抽象接口
 */
public interface Holder<T> {
    //创建View
    View createView(Context context);
    //更新UI
    void UpdateUI(Context context,final int position,T data, List<T> urls);
}
