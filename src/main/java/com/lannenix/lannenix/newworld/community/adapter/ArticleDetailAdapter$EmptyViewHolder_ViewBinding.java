/*
 * Assigns the image and text views of an EmptyViewHolder from its inflated empty-state row, and
 * construction fails if either id is missing or holds another type. unbind nulls both fields and
 * the target, and a second call throws IllegalStateException.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ArticleDetailAdapter$EmptyViewHolder_ViewBinding implements Unbinder {

   public ArticleDetailAdapter.EmptyViewHolder target;

   public ArticleDetailAdapter$EmptyViewHolder_ViewBinding(ArticleDetailAdapter.EmptyViewHolder target, View view) {

      this.target = target;
      target.ivImage = Utils.castView(Utils.findRequiredView(view, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'", ImageView.class);
      target.tvText = Utils.castView(Utils.findRequiredView(view, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'", TextView.class);
   }

   @Override
   public void unbind() {

      ArticleDetailAdapter.EmptyViewHolder target = this.target;
      // target is null only after an earlier unbind.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ivImage = null;
         target.tvText = null;
      }
   }
}
