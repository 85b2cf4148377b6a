/*
 * Wires AllFunctionFrag's RecyclerView field and its two toolbar buttons from a root view, and
 * undoes that wiring in unbind.
 */
package com.lannenix.lannenix.fragment.searchList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class AllFunctionFrag_ViewBinding implements Unbinder {
  public AllFunctionFrag target;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  public View leftToolbarView;

  public View rightToolbarView;

  public AllFunctionFrag_ViewBinding(final AllFunctionFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and castView throws if the view is not a
    // RecyclerView.
    view = Utils.findRequiredView(source, R.id.rv_allFunctionFrag, "field 'rv'");
    target.rv = Utils.castView(view, R.id.rv_allFunctionFrag, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvp_left_commonToolBar, "method 'onViewClick'");
    leftToolbarView = view;
    // Both buttons forward to the same onViewClick, which tells them apart by view id; the
    // debouncing listener drops a repeat click that arrives before its reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvp_right_commonToolBar, "method 'onViewClick'");
    rightToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AllFunctionFrag target = this.target;
    // target is nulled first, so a second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    // Removing the listeners stops the buttons from keeping the fragment reachable.
    leftToolbarView.setOnClickListener(null);
    leftToolbarView = null;
    rightToolbarView.setOnClickListener(null);
    rightToolbarView = null;
  }
}
