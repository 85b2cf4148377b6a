/*
 * Binds the TitleViewHolder's tvTitle field to the row's tv_title TextView at construction and
 * nulls it on unbind. A missing or mistyped view fails during construction.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ArticleDetailAdapter$TitleViewHolder_ViewBinding implements Unbinder {

   public ArticleDetailAdapter.TitleViewHolder target;

   public ArticleDetailAdapter$TitleViewHolder_ViewBinding(ArticleDetailAdapter.TitleViewHolder target, View view) {

      this.target = target;
      target.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
   }

   @Override
   public void unbind() {

      ArticleDetailAdapter.TitleViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling target first is what makes a repeat unbind throw.
         this.target = null;
         target.tvTitle = null;
      }
   }
}
