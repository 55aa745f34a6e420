// Stand-in for the XPopup library (com.lxj.xpopup): working popups, only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Entry point: {@code new XPopup.Builder(context).asCustom(popup).show()}.
 */
public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /** Returns the given popup, ready to be shown with {@link BasePopupView#show()}. */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
