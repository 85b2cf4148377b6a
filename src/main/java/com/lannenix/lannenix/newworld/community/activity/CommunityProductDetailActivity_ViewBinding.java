/*
 * Binds the list, refresh layout, write-experience button and status view of a
 * CommunityProductDetailActivity layout into the activity's fields, and routes clicks on the
 * button, the status view and the back image to its handlers. Each clickable view is also kept in
 * a binder field so unbind can remove its listener; unbind works once and throws if called again.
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

public class CommunityProductDetailActivity_ViewBinding implements Unbinder {
  public CommunityProductDetailActivity target;

  public View view2131296861;

  public View view2131296608;

  public View view2131296529;

  public CommunityProductDetailActivity_ViewBinding(final CommunityProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The list and refresh layout get only a field, no click handling; each lookup throws with its
    // description if the view is missing or of another class.
    target.rv = Utils.castView(Utils.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.castView(Utils.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_write_experience, "field 'tvWriteExperience' and method 'onTvWriteExperienceClicked'");
    target.tvWriteExperience = Utils.castView(view, R.id.tv_write_experience, "field 'tvWriteExperience'", TextView.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvWriteExperienceClicked();
      }
    });
    // The status view is both a field and a click target; its clicks reach onMsvClicked.
    view = Utils.findRequiredView(source, R.id.msv, "field 'msv' and method 'onMsvClicked'");
    target.msv = Utils.castView(view, R.id.msv, "field 'msv'", MultipleStatusView.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMsvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw; the nulled activity fields are what the
    // activity's scroll listener checks for.
    CommunityProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.tvWriteExperience = null;
    target.msv = null;

    // Detaching each anonymous listener drops its captured reference to the activity.
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
