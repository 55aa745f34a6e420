package com.calderia.spupool.mine.bean;

import android.graphics.drawable.Drawable;

/**
 * A menu entry made on the client: its icon and its name.
 */
public class MineFunctionBean {

    private Drawable drawable;
    private String name;

    public MineFunctionBean(Drawable drawable, String name) {
        this.drawable = drawable;
        this.name = name;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }
}
