/*
 * Binds the update dialog's three text views and, for the close icon and both buttons, sets the
 * target field and a debounced click listener that forwards the tapped view to onViewClicked.
 * unbind nulls all six fields and detaches the three listeners, so it must follow the constructor
 * and run only once.
 */
package com.lannenix.lannenix.view.dig;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class AppVersionUpdateTipDig_ViewBinding implements Unbinder {
  public AppVersionUpdateTipDig target;

  /**
   * The close, update-now and remind-later views are kept separately so that unbind can remove
   * their listeners after the target fields are cleared.
   */
  public View closeView;

  public View updateNowView;

  public View remindLaterView;

  public AppVersionUpdateTipDig_ViewBinding(AppVersionUpdateTipDig target, View source) {
    this.target = target;

    // The three text views only receive text and have no click handling.
    target.tv_versionName = Utils.castView(Utils.findRequiredView(source, R.id.tv_versionName_appVersionUpdateDig, "field 'tv_versionName'"), R.id.tv_versionName_appVersionUpdateDig, "field 'tv_versionName'", TextView.class);
    target.tv_versionSize = Utils.castView(Utils.findRequiredView(source, R.id.tv_versionSize_appVersionUpdateDig, "field 'tv_versionSize'"), R.id.tv_versionSize_appVersionUpdateDig, "field 'tv_versionSize'", TextView.class);
    target.tv_updateContent = Utils.castView(Utils.findRequiredView(source, R.id.tv_updateContent_appVersionUpdateDig, "field 'tv_updateContent'"), R.id.tv_updateContent_appVersionUpdateDig, "field 'tv_updateContent'", TextView.class);
    View view;
    // A single lookup serves both the field and the click handler; the description names both so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_close_appVersionUpdateDig, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close_appVersionUpdateDig, "field 'ivClose'", ImageView.class);
    closeView = view;
    // Passing p0 through lets onViewClicked tell the three views apart by id in one switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The update-now button feeds the same handler, which calls onUpdateNow before dismissing.
    view = Utils.findRequiredView(source, R.id.bt_updateImmediately_appVersionUpdateDig, "field 'bt_updateImmediately' and method 'onViewClicked'");
    target.bt_updateImmediately = Utils.castView(view, R.id.bt_updateImmediately_appVersionUpdateDig, "field 'bt_updateImmediately'", Button.class);
    updateNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remind-later view is bound into the field bt_ignore, which showVersionInfo hides for
    // forced updates.
    view = Utils.findRequiredView(source, R.id.bt_remindMeLater_appVersionUpdateDig, "field 'bt_ignore' and method 'onViewClicked'");
    target.bt_ignore = Utils.castView(view, R.id.bt_remindMeLater_appVersionUpdateDig, "field 'bt_ignore'", Button.class);
    remindLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppVersionUpdateTipDig target = this.target;
    // A repeated unbind fails here before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_versionName = null;
    target.tv_versionSize = null;
    target.tv_updateContent = null;
    target.ivClose = null;
    target.bt_updateImmediately = null;
    target.bt_ignore = null;

    // Listeners are removed explicitly because the views themselves may outlive this binding.
    closeView.setOnClickListener(null);
    closeView = null;
    updateNowView.setOnClickListener(null);
    updateNowView = null;
    remindLaterView.setOnClickListener(null);
    remindLaterView = null;
  }
}
