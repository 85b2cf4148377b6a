/*
 * Handles a tap on a product review's like control. When the user is logged in, it posts the like
 * as two event-bus messages and then sends the like request to the server. Otherwise it opens the
 * login screen. The review is read from the fragment's item list at the holder's current adapter
 * position, so that list and the adapter must agree on positions.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.bean.CommentsEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateProductReviewLikeMessageEvent;
import com.lannenix.lannenix.fragment.productDetail.ProductReviewFrag;
import com.lannenix.lannenix.newworld.activity.LoginActivity;

import app.deeplink.DeepLinkUtils;
import app.deeplink.StringResponseCallback;
import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

    public class CommentLikeClickListener implements View.OnClickListener {
        public final ProductReviewAdapter owner;
        public final ViewHolder holder;

        public CommentLikeClickListener(ProductReviewAdapter owner, ViewHolder holder) {
            this.owner = owner;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, not at bind time, so it reflects any rows
            // inserted or removed since binding.
            int position = holder.getAdapterPosition();
            // getAdapterPosition returns -1 when the holder is no longer bound to a row, and -1
            // must never be used as an index into the items.
            if (position < 0) return;
            // The adapter's callback must be a ProductReviewFrag, or this cast throws
            // ClassCastException.
            ProductReviewFrag fragment = (ProductReviewFrag) owner.callback;
            Objects.requireNonNull(fragment);
            /**
             * 评论点赞
             *
             */
                if (DeepLinkUtils.isUserLoggedIn()) {
                    CommentsEntity oneComment = fragment.items.get(position).getComment();
                    // Both events go out before the request is sent, so the screens update without
                    // waiting for the server.
                    EventBus.getDefault().post(new UpdateProductReviewLikeMessageEvent("ProductReviewFrag",
                            "ProductReviewFrag",
                            fragment.productId, position, oneComment.getId()
                    ));
                    // This second message targets ProductSpecFrag and carries -1 in place of a row
                    // position, with the same product and comment ids.
                    EventBus.getDefault().post(new UpdateProductReviewLikeMessageEvent("ProductReviewFrag",
                            "ProductSpecFrag",
                            fragment.productId, -1, oneComment.getId()
                    ));
                    int commentId = oneComment.getId();
                    Map<String,String> params = AppUtils.getCommonParams();
                    params.put("action","comment_like");
                    params.put("comment_id", String.valueOf(commentId));
                    DeepLinkUtils.sendGetWithParams("ajax.php", params,
                            "", new StringResponseCallback());
                } else {
                    Intent intent = new Intent(fragment.activity, LoginActivity.class);
                    // The returnType extra is handed to LoginActivity as the integer 1.
                    intent.putExtra("returnType", 1);
                    fragment.startActivity(intent);
                }
        }
    }
