/*
 * Binds FollowActivity's views by id and wires its clicks. The constructor fills tvTitle, rv, srl
 * and msv, and sends debounced taps on msv and iv_back to onMsvClicked and onIvBackClicked. The
 * clicked views are kept in msvView and backView so unbind can detach their listeners. unbind
 * clears the target's fields and can run only once.
 */
package com.lannenix.lannenix.newworld.community.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowActivity_ViewBinding implements Unbinder {
  public FollowActivity target;

  public View msvView;

  public View backView;

  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing from the layout,
    // and castView does the same if the view has the wrong class.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    msvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call to unbind hit the exception above.
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.srl = null;
    target.msv = null;

    msvView.setOnClickListener(null);
    msvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
