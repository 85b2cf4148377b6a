/*
 * Fills the view fields of a DetailViewHolder from its article detail row and wires five clickable
 * views (avatar, user name, follow, related products, like) to the holder's click methods through
 * debouncing listeners. Every lookup is required, so construction fails if the layout lacks any
 * listed id or holds a view of another type there. The clickable views are also kept in this
 * object so that unbind can remove their listeners after nulling the holder's fields. unbind is
 * allowed only once.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ArticleDetailAdapter$DetailViewHolder_ViewBinding implements Unbinder {

   /**
    * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
    */
   public ArticleDetailAdapter.DetailViewHolder target;
   /**
    * Views that carry click listeners, kept so unbind can detach them.
    */
   public View viewLlLike;
   public View viewTvFollow;
   public View viewLlRelatedProduct;
   public View viewTvUserName;
   public View viewSdvAvatar;

   public ArticleDetailAdapter$DetailViewHolder_ViewBinding(final ArticleDetailAdapter.DetailViewHolder target, View view) {

      this.target = target;
      // findRequiredView throws when the id is absent and castView throws when the view is not of
      // the given class; the quoted text names the field in either error.
      target.sdvCover = Utils.castView(Utils.findRequiredView(view, R.id.sdv_cover, "field 'sdvCover'"), R.id.sdv_cover, "field 'sdvCover'", SimpleDraweeView.class);
      target.ivLike = Utils.castView(Utils.findRequiredView(view, R.id.iv_like, "field 'ivLike'"), R.id.iv_like, "field 'ivLike'", ImageView.class);
      target.tvLike = Utils.castView(Utils.findRequiredView(view, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'", TextView.class);
      target.tvDeleteMessage = Utils.castView(Utils.findRequiredView(view, R.id.tv_delete_message, "field 'tvDeleteMessage'"), R.id.tv_delete_message, "field 'tvDeleteMessage'", TextView.class);
      target.tvDeleteMessage1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_delete_message1, "field 'tvDeleteMessage1'"), R.id.tv_delete_message1, "field 'tvDeleteMessage1'", TextView.class);
      target.rlDeleteMessage = Utils.castView(Utils.findRequiredView(view, R.id.rl_delete_message, "field 'rlDeleteMessage'"), R.id.rl_delete_message, "field 'rlDeleteMessage'", RelativeLayout.class);
      target.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);

      // One lookup serves both the field and the click method, so the holder field and the
      // listener refer to the same view.
      View clickView = Utils.findRequiredView(view, R.id.sdv_avatar, "field 'sdvAvatar' and method 'onSdvAvatarClicked'");
      target.sdvAvatar = Utils.castView(clickView, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
      this.viewSdvAvatar = clickView;
      // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
      // until the current click has been handled and re-enabled by a post to the main thread.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {

            target.onSdvAvatarClicked();
         }
      });

      clickView = Utils.findRequiredView(view, R.id.tv_user_name, "field 'tvUserName' and method 'onTvUserNameClicked'");
      target.tvUserName = Utils.castView(clickView, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
      this.viewTvUserName = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {

            target.onTvUserNameClicked();
         }
      });

      target.tvTime = Utils.castView(Utils.findRequiredView(view, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);

      clickView = Utils.findRequiredView(view, R.id.tv_follow, "field 'tvFollow' and method 'onTvFollowClicked'");
      target.tvFollow = Utils.castView(clickView, R.id.tv_follow, "field 'tvFollow'", TextView.class);
      this.viewTvFollow = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {

            target.onTvFollowClicked();
         }
      });

      // TagFlowLayout is the third-party flow layout that the holder later fills with tag cells.
      target.tflTag = Utils.castView(Utils.findRequiredView(view, R.id.tfl_tag, "field 'tflTag'"), R.id.tfl_tag, "field 'tflTag'", TagFlowLayout.class);
      target.tvRelatedProduct = Utils.castView(Utils.findRequiredView(view, R.id.tv_related_product, "field 'tvRelatedProduct'"), R.id.tv_related_product, "field 'tvRelatedProduct'", TextView.class);

      clickView = Utils.findRequiredView(view, R.id.ll_related_product, "field 'llRelatedProduct' and method 'onllRelatedProductClicked'");
      target.llRelatedProduct = Utils.castView(clickView, R.id.ll_related_product, "field 'llRelatedProduct'", LinearLayout.class);
      this.viewLlRelatedProduct = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {

            target.onllRelatedProductClicked();
         }
      });

      // ll_like is bound only for its click, and the holder keeps no field for it, so viewLlLike
      // is its only reference here.
      clickView = Utils.findRequiredView(view, R.id.ll_like, "method 'onLlLikeClicked'");
      this.viewLlLike = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {

            target.onLlLikeClicked();
         }
      });
   }

   @Override
   public void unbind() {

      ArticleDetailAdapter.DetailViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target first marks the binding as released, so a repeat call throws above.
         this.target = null;
         // Holder fields are nulled so the holder no longer keeps the row's views reachable after
         // unbind.
         target.sdvCover = null;
         target.ivLike = null;
         target.tvLike = null;
         target.tvDeleteMessage = null;
         target.tvDeleteMessage1 = null;
         target.rlDeleteMessage = null;
         target.tvTitle = null;
         target.sdvAvatar = null;
         target.tvUserName = null;
         target.tvTime = null;
         target.tvFollow = null;
         target.tflTag = null;
         target.tvRelatedProduct = null;
         target.llRelatedProduct = null;

         // Listeners are removed from the views themselves, since nulling the holder fields alone
         // would leave each view still referencing its listener and, through it, the holder.
         this.viewSdvAvatar.setOnClickListener(null);
         this.viewSdvAvatar = null;

         this.viewTvUserName.setOnClickListener(null);
         this.viewTvUserName = null;

         this.viewTvFollow.setOnClickListener(null);
         this.viewTvFollow = null;

         this.viewLlRelatedProduct.setOnClickListener(null);
         this.viewLlRelatedProduct = null;

         this.viewLlLike.setOnClickListener(null);
         this.viewLlLike = null;
      }
   }
}
