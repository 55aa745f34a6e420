/*
 * Binds the views and click handlers of ModifyNameActivity to its layout. The constructor looks up
 * each required view by id, writes it into the activity's fields, and routes clicks on the back,
 * save and clear views to the activity's onClick through debouncing listeners. It keeps those
 * three views so unbind can detach their listeners later. unbind nulls every field it set and may
 * run only once.
 */
package com.calderia.spupool.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderia.spupool.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
    private ModifyNameActivity target;

    private View backLlView;
    private View rightTextView;
    private View deleteTextView;

    @UiThread
    public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
        // The single-argument form searches the whole window's decor view, so it must run after
        // the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // naming both the field and the method that depend on it.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        backLlView = view;
        // A DebouncingOnClickListener ignores further clicks until the current one has been
        // handled, so a quick double tap on save does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'onClick'");
        target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.delete_text, "field 'deleteText' and method 'onClick'");
        target.deleteText = Utils.castView(view, R.id.delete_text, "field 'deleteText'", ImageView.class);
        deleteTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyNameActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLl = null;
        target.centerText = null;
        target.rightText = null;
        target.emailEt = null;
        target.deleteText = null;

        // Detaching the listeners drops their hold on the activity, since each anonymous listener
        // refers to target.
        backLlView.setOnClickListener(null);
        backLlView = null;
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        deleteTextView.setOnClickListener(null);
        deleteTextView = null;
    }
}
