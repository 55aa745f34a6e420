// Stand-in for the XPopup library (com.lxj.xpopup): working popups, only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup: a full-screen dimmed view shown in a translucent Dialog. On the first show() the
 * layout from getImplLayoutId() is inflated into a content box, then initPopupContent() and
 * onCreate() run once, in that order. Tapping the dimmed area or pressing back dismisses it.
 */
public class BasePopupView extends FrameLayout {

    private final FrameLayout popupContent;
    private Dialog popupDialog;
    private boolean popupCreated;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupContent = new FrameLayout(context);
        // Clicks inside the content must not reach the dimmed background.
        popupContent.setClickable(true);
    }

    /** Layout resource of the popup content; 0 means no content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, on the first show(), after the content has been inflated. */
    protected void initPopupContent() {
    }

    /** Called once, on the first show(), after initPopupContent(). */
    protected void onCreate() {
    }

    /** Where the content box sits inside the screen; overridden by the popup types. */
    LayoutParams contentLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public BasePopupView show() {
        if (!popupCreated) {
            popupCreated = true;
            addView(popupContent, contentLayoutParams());
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, popupContent, true);
            }
            initPopupContent();
            onCreate();
        }
        if (popupDialog == null) {
            Context context = getContext();
            Activity activity = findActivity(context);
            popupDialog = new Dialog(activity != null ? activity : context,
                    android.R.style.Theme_Translucent_NoTitleBar);
            popupDialog.setCanceledOnTouchOutside(false);
            popupDialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = popupDialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        if (!popupDialog.isShowing()) {
            popupDialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
