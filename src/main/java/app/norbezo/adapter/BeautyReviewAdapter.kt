/*
 * Shows review content as a multi-type list, with one layout registered per item type. convert
 * switches on the holder's view type. Rating rows get a score, a name and a horizontal alignment;
 * text rows get the comment content; image rows load an image with retry. Head and title rows
 * (types 0 and 1) are inflated but get no data bound here. Rating bars alternate sides by the
 * parity of the row's layout position.
 */
package app.norbezo.adapter

import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.NorbeZoReviewItem
import app.deeplink.DeepLinkUtils

class BeautyReviewAdapter : BaseMultiItemQuickAdapter<NorbeZoReviewItem, BaseViewHolder> {
    // 0: head, 1: title, 2: rating, 3: text, 4: image
    constructor() : super(null) {
        addItemType(0, R.layout.item_review_head)
        addItemType(1, R.layout.item_review_title)
        addItemType(2, R.layout.item_review_rating)
        addItemType(3, R.layout.item_review_text)
        addItemType(4, R.layout.item_review_img)
    }

    override fun convert(holder: BaseViewHolder, item: NorbeZoReviewItem) {
        // The view type is the item's type matched to the layouts registered in the constructor;
        // types without a branch below are left as inflated.
        val type = holder.itemViewType
        when (type) {
            2 -> {
                val ratingBar: RatingBar = holder.getView(R.id.rb_score)
                ratingBar.rating = item.review.score.toFloat()

                holder.setText(R.id.tv_title, item.review.name)

                val constraintSet = ConstraintSet()
                val cl_root: ConstraintLayout = holder.getView(R.id.cl_root)
                // An odd layout position aligns the rating bar to the right and an even one to the
                // left. For example, position 3 gives rem 1, so the bar goes right.
                if (holder.layoutPosition.rem(2) == 1) {
                    //表示右边
                    constraintSet.clone(cl_root)
                    // The opposite side is cleared before connecting. Otherwise a bar on a
                    // recycled row could stay pinned to both START and END and sit centered.
                    constraintSet.clear(ratingBar.id, ConstraintSet.START)
                    constraintSet.connect(
                        ratingBar.id, ConstraintSet.END, ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )

                    constraintSet.applyTo(cl_root)
                    // Drops any constraint set stored on the layout, so only the constraints just
                    // applied are used before the layout is requested again.
                    cl_root.setConstraintSet(null);
                    cl_root.requestLayout()
                }else{
                    //表示左边
                    constraintSet.clone(cl_root)
                    constraintSet.clear(ratingBar.id, ConstraintSet.END);
                    constraintSet.connect(
                        ratingBar.id, ConstraintSet.START, ConstraintSet.PARENT_ID,
                        ConstraintSet.START
                    )
                    constraintSet.applyTo(cl_root)
                    cl_root.setConstraintSet(null);
                    cl_root.requestLayout()
                }

            }

            3 -> {
                holder.setText(R.id.tv_content, item.commentsEntity.content)
            }

            4 -> {
                DeepLinkUtils.loadImageWithRetry(holder.getView(R.id.sdv_review), item.img)
            }
        }
    }
}
