/*
 * Binds the single text view of a SurveyListCategorySortAdapter.ViewHolder and sends debounced
 * clicks on it to onTvTextClicked. unbind clears the field and the listener, and it throws if the
 * binding was already cleared.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class SurveyListCategorySortAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SurveyListCategorySortAdapter.ViewHolder target;

  /**
   * Held apart from target.tvText so unbind can still detach the listener after the holder field
   * is nulled.
   */
  public View tvTextView;

  public SurveyListCategorySortAdapter$ViewHolder_ViewBinding(final SurveyListCategorySortAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onTvTextClicked'");
    target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
    tvTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvTextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SurveyListCategorySortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;

    tvTextView.setOnClickListener(null);
    tvTextView = null;
  }
}
