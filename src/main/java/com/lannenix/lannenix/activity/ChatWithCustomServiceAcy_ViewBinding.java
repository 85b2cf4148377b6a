/*
 * Wires ChatWithCustomServiceAcy to its layout. The constructor looks up the progress bar,
 * load-fail layout, container and root views in the given source view and stores them in the
 * activity's fields. It also routes clicks on the load-fail layout and the toolbar's left button
 * to onViewClicked, and unbind undoes all of this once.
 */
package com.lannenix.lannenix.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ChatWithCustomServiceAcy_ViewBinding implements Unbinder {
  private ChatWithCustomServiceAcy target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View loadFailView;

  /**
   * The toolbar button has no activity field, so this reference is the only way unbind can reach
   * it.
   */
  private View toolbarLeftView;

  public ChatWithCustomServiceAcy_ViewBinding(final ChatWithCustomServiceAcy target, View source) {
    this.target = target;

    View view;
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading_chatWithCustomServiceAcy, "field 'pb_loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_loadFail, "field 'll_loadFail' and method 'onViewClicked'");
    target.ll_loadFail = Utils.castView(view, R.id.ll_loadFail, "field 'll_loadFail'", LinearLayout.class);
    loadFailView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container_chatWithCustomServiceAcy, "field 'fl_container'", FrameLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root_chatWithCustomServiceAcy, "field 'll_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "method 'onViewClicked'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatWithCustomServiceAcy target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_loading = null;
    target.ll_loadFail = null;
    target.fl_container = null;
    target.ll_root = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    loadFailView.setOnClickListener(null);
    loadFailView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
