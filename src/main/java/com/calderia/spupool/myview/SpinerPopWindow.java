/*
 * Builds a popup that shows the items in a plain list, one line each from their toString, and
 * hands taps to the caller's listener.
 */
package com.calderia.spupool.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * 下拉选择框: a popup list of the items; a tap goes to the given listener.
 */
public class SpinerPopWindow<T> extends PopupWindow {

    /**
     * The list goes straight to ArrayAdapter, which uses it as its backing list; nothing here
     * dismisses the popup after a tap, so the listener has to close it if needed.
     */
    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, list));
        listView.setOnItemClickListener(clickListener);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background set lets a touch outside or the back
        // key close the popup; the white drawable is also what shows behind the list.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
