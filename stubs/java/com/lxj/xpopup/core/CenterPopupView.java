// Stand-in for the XPopup library (com.lxj.xpopup): working popups, only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

/**
 * Popup whose content is centred on the screen, with a small side margin.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    LayoutParams contentLayoutParams() {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        int margin = (int) (24 * getResources().getDisplayMetrics().density + 0.5f);
        params.leftMargin = margin;
        params.rightMargin = margin;
        return params;
    }
}
