/*
 * Shows one shop per row: a star score, a cover image with rounded top corners sized by the
 * image's ratio, the shop name, location and a "more" button. Inside each row is a nested vertical
 * list of that shop's teams, bound by NorbeZoTeamAdapter. Buy taps in that list go to
 * ConfirmOrderClickListener and row taps go to TeamDetailClickListener. Both listeners receive
 * this adapter and the shop bean. LoadMoreModule lets the outer list page in more shops.
 */
package app.norbezo.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import android.widget.ImageView
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display.dpToPx
import app.display.getImageRequestManagerForContext
import app.display.loadImage
import app.imageload.glide.GlideRequestBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.NorbeZoTeam

@Suppress("UNCHECKED_CAST")
class BrandListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.item_brand_list
), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Every item must be a NorbeZoTeam, or the cast throws.
        val bean = item as NorbeZoTeam

        helper.getView<RatingBar>(R.id.rb_score).rating = bean.score
        // A score of zero or below hides both the rating bar and its numeric label. A score of 4.5
        // shows both, with the label "4.5".
        helper.setGone(R.id.rb_score, bean.score <= 0)
            .setGone(R.id.tv_rating, bean.score <= 0).setText(
                R.id.tv_rating,
                bean.score.toString()
            )

        val ivShop = helper.getView<ImageView>(R.id.iv_shop)
        val requestManager = getImageRequestManagerForContext(context)
        (loadImage(
            requestManager,
            bean.image.img
        )
            .setLoadPlaceholder()
            .transform(
                GranularRoundedCorners(
                    dpToPx(context, 7f),
                    dpToPx(context, 7f),
                    0f,
                    0f
                )
            ) as GlideRequestBuilder<*>)
            .into(ivShop)

        val lp = ivShop.layoutParams as ConstraintLayout.LayoutParams
        // The ConstraintLayout ratio string comes straight from ratio.toString(). For example, a
        // ratio of 1.5 gives "1.5", which sets the image's shape relative to its constrained size.
        lp.dimensionRatio = bean.image.ratio.toString()
        // The "more" button is hidden only when view_team_all is 0.
        helper.setGone(R.id.btn_more, bean.view_team_all == 0).setText(R.id.tv_shop_name, bean.name).setText(R.id.tv_location, bean.businessCircle)
            .setText(R.id.tv_more, R.string.beauty_deal_show_more_team)

        // Every bind creates a new nested adapter and layout manager, so the inner list always
        // shows the current shop's teamList.
        val adapter = NorbeZoTeamAdapter()

        val recyclerView = helper.getView<RecyclerView>(R.id.rv_team)
        recyclerView.layoutManager = LinearLayoutManager(context)

        adapter.setNewInstance(bean.teamList)
        recyclerView.adapter = adapter

        // The tv_buy child view must be registered before child-click callbacks fire for it.
        adapter.addChildClickViewIds(R.id.tv_buy)
        adapter.setOnItemChildClickListener(ConfirmOrderClickListener(this, bean))
        adapter.setOnItemClickListener(TeamDetailClickListener(this, bean))
    }
}
