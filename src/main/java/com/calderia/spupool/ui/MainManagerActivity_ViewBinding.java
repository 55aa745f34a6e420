/*
 * Binds the views of MainManagerActivity's layout into its fields with ButterKnife, routes taps on
 * eight views to the activity's onViewClicked, and undoes all of it in unbind. The constructor
 * looks up each ID under a source view and casts it to the field's type. It installs a debouncing
 * click listener on the clickable views and keeps its own reference to each one so unbind can
 * detach them later. Construction must come after the activity's content is set, and unbind may
 * run only once; after it, the activity's bound fields are null.
 */
package com.calderia.spupool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chat.ui.widget.DragPointView;
import com.calderia.spupool.R;

/**
 * Its only state is the target and the clicked views. The target also marks whether the bindings
 * are still live.
 */
public class MainManagerActivity_ViewBinding implements Unbinder {
  private MainManagerActivity target;
  /**
   * References to each view that was given a click listener. They are kept here because four of
   * them (first, friend, mine and search) have no field on the activity through which unbind could
   * reach them.
   */
  private View indexLayoutView;
  private View walletLayoutView;
  private View imgChatFriendView;
  private View imgChatAddfriendView;
  private View firstLayoutView;
  private View friendLayoutView;
  private View mineLayoutView;
  private View imgChatSearchView;

  @UiThread
  public MainManagerActivity_ViewBinding(MainManagerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainManagerActivity_ViewBinding(final MainManagerActivity target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field and a listener.
    View view;
    // Each required lookup fails with an exception carrying the quoted description when the ID is
    // missing, or when the view found is not of the given type.
    target.first_image = Utils.findRequiredViewAsType(source, R.id.first_image, "field 'first_image'", ImageView.class);
    target.friend_image = Utils.findRequiredViewAsType(source, R.id.friend_image, "field 'friend_image'", ImageView.class);
    target.indexImage = Utils.findRequiredViewAsType(source, R.id.index_image, "field 'indexImage'", ImageView.class);
    target.first_image_text = Utils.findRequiredViewAsType(source, R.id.first_image_text, "field 'first_image_text'", TextView.class);
    target.friend_image_text = Utils.findRequiredViewAsType(source, R.id.friend_image_text, "field 'friend_image_text'", TextView.class);
    target.indexImageText = Utils.findRequiredViewAsType(source, R.id.index_image_text, "field 'indexImageText'", TextView.class);
    // Found as a plain View first, so the same object can be cast into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.index_layout, "field 'indexLayout' and method 'onViewClicked'");
    target.indexLayout = Utils.castView(view, R.id.index_layout, "field 'indexLayout'", RelativeLayout.class);
    indexLayoutView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then forwards
    // the clicked view itself to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.walletImage = Utils.findRequiredViewAsType(source, R.id.wallet_image, "field 'walletImage'", ImageView.class);
    // The field named marketImageText is filled from the wallet text ID.
    target.marketImageText = Utils.findRequiredViewAsType(source, R.id.wallet_image_text, "field 'marketImageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wallet_layout, "field 'walletLayout' and method 'onViewClicked'");
    target.walletLayout = Utils.castView(view, R.id.wallet_layout, "field 'walletLayout'", RelativeLayout.class);
    walletLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mineImage = Utils.findRequiredViewAsType(source, R.id.mine_image, "field 'mineImage'", ImageView.class);
    target.mineImageText = Utils.findRequiredViewAsType(source, R.id.mine_image_text, "field 'mineImageText'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mUnreadNumView = Utils.findRequiredViewAsType(source, R.id.chat_num, "field 'mUnreadNumView'", DragPointView.class);
    target.relat_top_bars = Utils.findRequiredViewAsType(source, R.id.relat_top_bars, "field 'relat_top_bars'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_chat_friend, "field 'img_chat_friend' and method 'onViewClicked'");
    target.img_chat_friend = Utils.castView(view, R.id.img_chat_friend, "field 'img_chat_friend'", ImageView.class);
    imgChatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chat_addfriend, "field 'img_chat_addfriend' and method 'onViewClicked'");
    target.img_chat_addfriend = Utils.castView(view, R.id.img_chat_addfriend, "field 'img_chat_addfriend'", ImageView.class);
    imgChatAddfriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view and the next three are only click targets: nothing is stored on the activity, only
    // the local reference that unbind needs.
    view = Utils.findRequiredView(source, R.id.first_layout, "method 'onViewClicked'");
    firstLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_layout, "method 'onViewClicked'");
    friendLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout, "method 'onViewClicked'");
    mineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chat_search, "method 'onViewClicked'");
    imgChatSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainManagerActivity target = this.target;
    // A second unbind throws here, because target is cleared before any other step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's own references to the bound views.
    target.first_image = null;
    target.friend_image = null;
    target.indexImage = null;
    target.first_image_text = null;
    target.friend_image_text = null;
    target.indexImageText = null;
    target.indexLayout = null;
    target.walletImage = null;
    target.marketImageText = null;
    target.walletLayout = null;
    target.mineImage = null;
    target.mineImageText = null;
    target.mViewPager = null;
    target.mUnreadNumView = null;
    target.relat_top_bars = null;
    target.img_chat_friend = null;
    target.img_chat_addfriend = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener, which captured target.
    indexLayoutView.setOnClickListener(null);
    indexLayoutView = null;
    walletLayoutView.setOnClickListener(null);
    walletLayoutView = null;
    imgChatFriendView.setOnClickListener(null);
    imgChatFriendView = null;
    imgChatAddfriendView.setOnClickListener(null);
    imgChatAddfriendView = null;
    firstLayoutView.setOnClickListener(null);
    firstLayoutView = null;
    friendLayoutView.setOnClickListener(null);
    friendLayoutView = null;
    mineLayoutView.setOnClickListener(null);
    mineLayoutView = null;
    imgChatSearchView.setOnClickListener(null);
    imgChatSearchView = null;
  }
}
