/*
 * Binds CreateClubActivity's top bar, four label views, a divider, the name and content inputs and
 * the city text from a root view, and sends clicks on the create button, the license image, the
 * head image and the back area to one onClick. Each clickable view is kept in a field so that
 * unbind can remove its listener, and unbind also nulls every bound field of the activity. The
 * binding is one-shot: after unbind, target is null and a second call throws
 * IllegalStateException.
 */
package com.first.ui.activity;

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

public class CreateClubActivity_ViewBinding implements Unbinder {

  private CreateClubActivity target;

  private View view2131297951;
  private View view2131296791;
  private View view2131296790;
  private View view2131297843;

  @UiThread
  public CreateClubActivity_ViewBinding(CreateClubActivity target) {
    // With only the activity given, lookups start from its window's decor view, so its content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClubActivity_ViewBinding(final CreateClubActivity target, View source) {
    this.target = target;

    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.top_bar_next = Utils.findRequiredViewAsType(source, R.id.top_bar_next, "field 'top_bar_next'", TextView.class);
    target.linear_top_bar = Utils.findRequiredViewAsType(source, R.id.linear_top_bar, "field 'linear_top_bar'", LinearLayout.class);
    target.tv_club1 = Utils.findRequiredViewAsType(source, R.id.tv_club1, "field 'tv_club1'", TextView.class);
    target.tv_club2 = Utils.findRequiredViewAsType(source, R.id.tv_club2, "field 'tv_club2'", TextView.class);
    target.tv_club3 = Utils.findRequiredViewAsType(source, R.id.tv_club3, "field 'tv_club3'", TextView.class);
    // view_1 is bound as a plain View, so no type check is applied to it.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.tv_club4 = Utils.findRequiredViewAsType(source, R.id.tv_club4, "field 'tv_club4'", TextView.class);

    View view;

    // Three views are both fields and click targets: each is found once, cast to its declared
    // type, stored for unbind and given a debouncing listener that passes the clicked view, so
    // onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_create_club, "field 'tv_create_club' and method 'onClick'");
    target.tv_create_club = Utils.castView(view, R.id.tv_create_club, "field 'tv_create_club'", TextView.class);
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.img_club_license, "field 'img_club_license' and method 'onClick'");
    target.img_club_license = Utils.castView(view, R.id.img_club_license, "field 'img_club_license'", ImageView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.img_club_head, "field 'img_club_head' and method 'onClick'");
    target.img_club_head = Utils.castView(view, R.id.img_club_head, "field 'img_club_head'", ImageView.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);

    // The back area has only a click handler and no field in the activity.
    view = Utils.findRequiredView(source, R.id.top_back_bg, "method 'onClick'");
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is read and cleared before anything else, so a repeated call fails at once instead of
    // nulling fields twice.
    CreateClubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar_title = null;
    target.top_bar_next = null;
    target.linear_top_bar = null;
    target.tv_club1 = null;
    target.tv_club2 = null;
    target.tv_club3 = null;
    target.view_1 = null;
    target.tv_club4 = null;
    target.tv_create_club = null;
    target.img_club_license = null;
    target.img_club_head = null;
    target.edit_name = null;
    target.edit_content = null;
    target.tv_city = null;

    // Listeners are removed so the views no longer reach the activity through them once the
    // binding is cleared.
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
  }
}
