/*
 * Shows a drop-down menu anchored to a view, with three entries that open the my-order, my-advert
 * and release-advert screens. The constructor inflates the menu, sizes it to its content and wires
 * each entry to start its activity and then close the menu. showPopupWindow toggles the menu open
 * or closed.
 */
package com.ralvelio.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralvelio.ui.activity.MyAdvertActivity;
import com.ralvelio.ui.activity.MyOrderActivity;
import com.ralvelio.ui.activity.ReleaseAdvertActivity;
import com.calderia.spupool.R;
import com.calderia.spupool.utils.IntentUtil;

public class OtcPopWindow extends PopupWindow {

    @SuppressLint("InflateParams")
    public OtcPopWindow(final Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popupwindow_otc, null);
        setContentView(view);
        // 设置Popupwindow的宽
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置Popupwindow的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, together with the non-null background set below,
        // lets a tap outside the window dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A fully transparent colour (alpha 0), so only the inflated layout's own drawing is
        // visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);
        view.findViewById(R.id.tv_my_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.gotoActivity(context, MyOrderActivity.class, false);
                dismiss();
            }
        });
        view.findViewById(R.id.my_advertising).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.gotoActivity(context, MyAdvertActivity.class, false);
                dismiss();
            }
        });
        view.findViewById(R.id.release_advertising).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.gotoActivity(context, ReleaseAdvertActivity.class, false);
                dismiss();
            }
        });
    }

    /**
     * Toggles: calling it while the menu is shown dismisses it instead of reopening it, so the
     * same anchor click both opens and closes the menu. It shows directly under the anchor with no
     * offset.
     */
    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAsDropDown(parent, 0, 0);
        } else {
            dismiss();
        }

    }
}
