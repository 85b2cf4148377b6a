/*
 * Wires SearchFilterFrag's grid, bottom bar, and reset and confirm buttons from a root view, and
 * undoes that wiring in unbind.
 */
package com.lannenix.lannenix.fragment.searchList;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class SearchFilterFrag_ViewBinding implements Unbinder {
  public SearchFilterFrag target;

  /**
   * Kept only so that unbind can detach the button listeners.
   */
  public View resetView;

  public View confirmView;

  public SearchFilterFrag_ViewBinding(final SearchFilterFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent and each cast throws if the view has another type, so
    // a layout missing any of them fails as soon as binding runs.
    view = Utils.findRequiredView(source, R.id.rv_filter_searchFilterFrag, "field 'rv'");
    target.rv = Utils.castView(view, R.id.rv_filter_searchFilterFrag, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom_searchFilterFrag, "field 'll_bottom'");
    target.ll_bottom = Utils.castView(view, R.id.ll_bottom_searchFilterFrag, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_searchFilterFrag, "method 'onViewClicked'");
    resetView = view;
    // Reset and confirm both call onViewClicked, which branches on the view id; the debouncing
    // listener drops a repeat click that arrives before its reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_searchFilterFrag, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFilterFrag target = this.target;
    // Clearing target first makes a second unbind throw here rather than touch cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ll_bottom = null;

    // The listeners are removed so the buttons no longer reference the fragment.
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
