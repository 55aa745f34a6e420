/*
 * Binding class for MsgFragment. The constructor finds the two top-bar TextViews in the given view
 * and stores them on the fragment, and unbind clears them along with this binding's target.
 */
package com.calderia.spupool.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class MsgFragment_ViewBinding implements Unbinder {
    private MsgFragment target;

    @UiThread
    public MsgFragment_ViewBinding(MsgFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view is of
        // another type.
        target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
        target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgFragment target = this.target;
        // A second unbind call throws, since target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar_title = null;
        target.top_bar_next = null;
    }
}
