/*
 * Binds each ServiceReview to a row that shows its name, with the name view's width set from
 * itemWidth, and a rating bar set to its score. Any listener is detached before the rating is set
 * and a new ScoreChangeListener for this item is attached afterwards. This way, setting the rating
 * in code never reaches a listener, and a recycled bar never reports to a previous item.
 */
package app.norbezo.adapter

import android.widget.RatingBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.ServiceReview

class ServiceRatingAdapter(
    data: MutableList<ServiceReview>,
    val itemWidth: Int
) : BaseQuickAdapter<ServiceReview, BaseViewHolder>(R.layout.item_rating, data) {

    override fun convert(helper: BaseViewHolder, item: ServiceReview) {
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val layoutParams = tvName.layoutParams
        layoutParams.width = itemWidth
        tvName.text = item.name


        val ratingBar: RatingBar = helper.getView(R.id.rb_score)
        // Detaching first matters because setting rating fires the change listener, which would
        // otherwise receive the bound score as if the user had changed it.
        ratingBar.setOnRatingBarChangeListener(null)
        ratingBar.rating = item.score.toFloat()

        ratingBar.setOnRatingBarChangeListener(ScoreChangeListener(item))

    }

}
