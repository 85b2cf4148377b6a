/*
 * Handles the reply button on a product review row. A logged-in user is sent to the reply screen
 * for that row's comment and product. Any other user is sent to the login screen first.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.activity.CommentReplyActivity;
import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.fragment.productDetail.ProductReviewFrag;
import com.lannenix.lannenix.newworld.activity.LoginActivity;

// 如果点击了回复
public class ReviewReplyClickListener implements View.OnClickListener {

    public final ProductReviewAdapter fragment;
    public final ViewHolder holder;

    public ReviewReplyClickListener(ProductReviewAdapter fragment, ViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // The adapter position is negative when the holder is not bound to a row. Returning early
        // keeps that value from being used as a list index.
        if (position < 0) {
            return;
        }
        ProductReviewFrag mFragment = ((ProductReviewFrag)fragment.callback);
        if (DeepLinkUtils.isUserLoggedIn()) {
            // The fragment's items list is read at the adapter position, so that list must be
            // indexed the same way as the adapter.
            CommentsEntity comment = mFragment.items.get(position).getComment();
            Intent intent = new Intent(mFragment.activity, CommentReplyActivity.class);
            intent.putExtra("comment_id", comment.getId());
            intent.putExtra("productId", mFragment.productId);
            mFragment.startActivity(intent);
        } else {
            Intent intent = new Intent(mFragment.activity, LoginActivity.class);
            // returnType 1 is passed to the login screen. Nothing is opened after login from this
            // handler.
            intent.putExtra("returnType", 1);
            mFragment.startActivity(intent);
        }
    }
}
