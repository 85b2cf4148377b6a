/*
 * Sets the ImageViewHolder's ivImage field from the row's iv_image view, which must exist and be
 * an ImageView, and clears it again on unbind. unbind may be called only once, because the nulled
 * target makes a repeat call throw.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ArticleDetailAdapter$ImageViewHolder_ViewBinding implements Unbinder {

   public ArticleDetailAdapter.ImageViewHolder target;

   public ArticleDetailAdapter$ImageViewHolder_ViewBinding(ArticleDetailAdapter.ImageViewHolder target, View view) {

      this.target = target;
      target.ivImage = Utils.castView(Utils.findRequiredView(view, R.id.iv_image, "field 'ivImage'"), R.id.iv_image, "field 'ivImage'", ImageView.class);
   }

   @Override
   public void unbind() {

      ArticleDetailAdapter.ImageViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ivImage = null;
      }
   }
}
