/*
 * Sets the TextViewHolder's tvText field from the row's tv_text view, which must exist and be a
 * TextView, and releases it on unbind. Clearing target marks the binding as spent, so a second
 * unbind throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ArticleDetailAdapter$TextViewHolder_ViewBinding implements Unbinder {

   public ArticleDetailAdapter.TextViewHolder target;

   public ArticleDetailAdapter$TextViewHolder_ViewBinding(ArticleDetailAdapter.TextViewHolder target, View view) {

      this.target = target;
      target.tvText = Utils.castView(Utils.findRequiredView(view, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'", TextView.class);
   }

   @Override
   public void unbind() {

      ArticleDetailAdapter.TextViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvText = null;
      }
   }
}
