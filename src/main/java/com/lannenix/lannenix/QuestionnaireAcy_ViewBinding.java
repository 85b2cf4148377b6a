/*
 * Connects QuestionnaireAcy's progress bar, parent layout and fail panel by id. The fail panel is
 * also its retry button: a DebouncingOnClickListener on it calls onLoadFailClick. unbind nulls the
 * three fields, then detaches the click listener through the view reference kept here. A second
 * unbind throws IllegalStateException because the target is already null.
 */
package com.lannenix.lannenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionnaireAcy_ViewBinding implements Unbinder {
  public QuestionnaireAcy target;

  public View llLoadFailView;

  public QuestionnaireAcy_ViewBinding(final QuestionnaireAcy target, View source) {
    this.target = target;

    View view;
    target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading_questionnaireAcy, "field 'pb_loading'"), R.id.pb_loading_questionnaireAcy, "field 'pb_loading'", ProgressBar.class);
    target.ll_parent = Utils.castView(Utils.findRequiredView(source, R.id.ll_parent_questionnaireAcy, "field 'll_parent'"), R.id.ll_parent_questionnaireAcy, "field 'll_parent'", LinearLayout.class);
    // One required lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.ll_loadFail, "field 'll_loadFail' and method 'onLoadFailClick'");
    target.ll_loadFail = Utils.castView(view, R.id.ll_loadFail, "field 'll_loadFail'", LinearLayout.class);
    llLoadFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onLoadFailClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionnaireAcy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_loading = null;
    target.ll_parent = null;
    target.ll_loadFail = null;

    llLoadFailView.setOnClickListener(null);
    llLoadFailView = null;
  }
}
