/*
 * Looks up the team list screen's four fields by id in the given root and stores them on the
 * activity. This must happen before onCreate uses tvTitle, rv, srl and msv. msv and iv_back get
 * debounced listeners that call onMsvClicked and onIvBackClicked. unbind clears the activity's
 * fields first and then detaches listeners through the views saved here.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds NorbeZoShopTeamActivity's views and its msv and iv_back click handlers; unbind releases
 * them once.
 */
public class NorbeZoShopTeamActivity_ViewBinding implements Unbinder {
  public NorbeZoShopTeamActivity target;

  /**
   * Same view as target.msv, kept so its listener can still be removed after that field is nulled.
   */
  public View viewMsv;

  public View viewIvBack;

  public NorbeZoShopTeamActivity_ViewBinding(final NorbeZoShopTeamActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    // srl gets no click listener here; the activity sets its load-more listener itself.
    target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    viewMsv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsvClicked();
      }
    });
    // iv_back has no activity field, only this listener calling onIvBackClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NorbeZoShopTeamActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.srl = null;
    target.msv = null;

    viewMsv.setOnClickListener(null);
    viewMsv = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
