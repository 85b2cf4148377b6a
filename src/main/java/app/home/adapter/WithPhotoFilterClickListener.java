/*
 * Toggles the product review list's with-photo filter on the owning fragment. It writes the new
 * value into the first item's condition, redraws that row and reloads comments from page 1.
 */
package app.home.adapter;

import android.view.View;

import com.lannenix.lannenix.fragment.productDetail.ProductReviewFrag;

public final class WithPhotoFilterClickListener implements View.OnClickListener {
    public final ProductReviewAdapter owner;

    public WithPhotoFilterClickListener(ProductReviewAdapter owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View view) {
        ProductReviewFrag frag = (ProductReviewFrag) owner.callback;
        if (frag.lsv.getLoadStatus() != 0) {//加载状态为0时点击不生效
            // Any value other than "0" becomes "0", so only "0" turns the filter on; withPhoto
            // must not be null.
            if (frag.withPhoto.equals("0")) {
                frag.withPhoto = "1";
            } else {
                frag.withPhoto = "0";
            }
            frag.items.get(0).getData().getCondition().setWithPhoto(Integer.parseInt(frag.withPhoto));
            frag.loadMoreHelper.notifyItemChanged(0);
            // The page goes back to 1 before fetching, so the filtered list starts from the
            // beginning.
            frag.page = 1;
            frag.fetchComments();
        }
    }
}
