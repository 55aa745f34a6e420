/*
 * Supplies banner pages built from local drawable resources: createView makes one full-stretch
 * ImageView per holder, and UpdateUI sets its image from a resource id.
 */
package com.first.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talnoro.Holder;

import java.util.List;

/**
 * 首页 banner 的本地图片
 */
public class LocalImageHolderView implements Holder<Integer> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data, List<Integer> urls) {
        // Relies on createView having run first on this holder, because imageView is null until
        // then. Only data is used; position and urls play no part.
        imageView.setImageResource(data);
    }
}
