/*
 * Connects an AllCommentViewHolder to its inflated row. The constructor looks up the
 * tv_view_all_comment view and routes its clicks to onViewAllCommentClicked. unbind later detaches
 * that listener and drops both references, and it may run only once per binding.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannenix.lannenix.R;

public class ArticleDetailAdapter$AllCommentViewHolder_ViewBinding implements Unbinder {

   public ArticleDetailAdapter.AllCommentViewHolder target;
   public View viewTvViewAllComment;

   public ArticleDetailAdapter$AllCommentViewHolder_ViewBinding(final ArticleDetailAdapter.AllCommentViewHolder target, View view) {

      this.target = target;
      // Throws if the layout has no tv_view_all_comment view; the quoted text names the method in
      // that error.
      View clickView = Utils.findRequiredView(view, R.id.tv_view_all_comment, "method 'onViewAllCommentClicked'");
      this.viewTvViewAllComment = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {

            target.onViewAllCommentClicked();
         }
      });
   }

   @Override
   public void unbind() {

      ArticleDetailAdapter.AllCommentViewHolder target = this.target;
      // A second unbind finds target already null and fails rather than touching released views.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         this.viewTvViewAllComment.setOnClickListener(null);
         this.viewTvViewAllComment = null;
      }
   }
}
