package com.lannenix.lannenix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

import java.util.Objects;

public class DrawerMenuCategoryExpandableListAdapter$GroupViewHolder_ViewBinding implements Unbinder {

  public DrawerMenuCategoryExpandableListAdapter$GroupViewHolder_ViewBinding(
      DrawerMenuCategoryExpandableListAdapter$GroupViewHolder target, View source) {
    // Throws if the layout lacks R.id.tv_category or that view is not a TextView; the field text
    // is used in the error message.
    TextView tvCategory = Utils.castView(Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory'"), R.id.tv_category, "field 'tvCategory'", TextView.class);
    // The holder has no field to receive the view, so binding cannot complete.
    Objects.requireNonNull(target);
    throw null;
  }

  @Override public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
