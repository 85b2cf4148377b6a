/*
 * Connects SurpriseBoxDialogFragment to its inflated view by finding each view by id, casting it
 * to the field's type and storing it in the fragment. It sends debounced clicks on the confirm
 * text and the close icon to the fragment's handlers. unbind clears the fields and both listeners.
 */
package com.lannenix.lannenix.newworld.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.widget.ShadowView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SurpriseBoxDialogFragment_ViewBinding implements Unbinder {
  public SurpriseBoxDialogFragment target;

  public View closeView;

  public View confirmView;

  public SurpriseBoxDialogFragment_ViewBinding(final SurpriseBoxDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, and castView throws when the view is
    // not of the expected class. A mismatched layout therefore fails at bind time rather than
    // later.
    target.ivGift = Utils.castView(Utils.findRequiredView(
        source, R.id.iv_gift, "field 'ivGift'"), R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.ivStar = Utils.castView(Utils.findRequiredView(source, R.id.iv_star, "field 'ivStar'"), R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.shadowConfirm = Utils.castView(Utils.findRequiredView(source, R.id.shadow_confirm, "field 'shadowConfirm'"), R.id.shadow_confirm, "field 'shadowConfirm'", ShadowView.class);
    // This view fills both a field and a click handler, so one lookup serves both and the view is
    // kept in confirmView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onTvConfirmClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener drops a second click that arrives before the first has finished
    // being handled, which limits duplicate open requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTvConfirmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIvCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SurpriseBoxDialogFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.ivStar = null;
    target.shadowConfirm = null;
    target.tvConfirm = null;
    target.ivClose = null;

    // The listeners are removed from the stored views, because the fragment fields were set to
    // null just above.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
