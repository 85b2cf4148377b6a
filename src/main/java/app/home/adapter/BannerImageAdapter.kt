/*
 * Binds the pages of a banner carousel: each page inflates item_ad_banner, and its ImageView gets
 * the entity's img through the shared image-loading helpers, with Glide animation turned off.
 * onCreateHolder builds one holder per page, and onBindView fills it each time the banner shows
 * that page. cornerRadius is read on every bind, so a change to it reaches only pages bound after
 * the change.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.display.dpToPxRounded
import app.display.getImageRequestManagerForContext
import app.display.loadImage
import app.imageload.glide.GlideRequestBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.BlocksEntity
import com.youth.banner.adapter.BannerAdapter

/**
 * cornerRadius is in dp and is turned into whole pixels on each bind, so a radius of 8 rounds the
 * corners by dpToPxRounded(context, 8) pixels.
 */
class BannerImageAdapter(
        data: List<BlocksEntity>,
        var cornerRadius: Float
) : BannerAdapter<BlocksEntity, BaseViewHolder>(data) {

    /**
     * data and its img must be non-null, since the !! throws on either. CenterCrop runs before
     * RoundedCorners, so the corners are cut from the bitmap that has already been cropped. In the
     * other order the crop could cut the rounded corners away again.
     */
    override fun onBindView(holder: BaseViewHolder, data: BlocksEntity?, position: Int, size: Int) {
        val iv = holder.getView<ImageView>(R.id.iv_banner)
        // The rounding step is added only for a positive radius. With zero or a negative radius,
        // only CenterCrop is applied.
        if (cornerRadius > 0) {
            (loadImage(
                    getImageRequestManagerForContext(holder.itemView.context),
                    data?.img!!
            )
                    .dontAnimate()
                    .transform(
                            MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(dpToPxRounded(holder.itemView.context, cornerRadius))
                            )
                    ) as GlideRequestBuilder<*>)
                    .into(iv)
        } else {
            (loadImage(
                    getImageRequestManagerForContext(holder.itemView.context),
                    data?.img!!
            )
                    .dontAnimate()
                    .transform(
                            CenterCrop()
                    ) as GlideRequestBuilder<*>)
                    .into(iv)
        }
    }

    /**
     * parent must be non-null. Passing false for attachToRoot keeps parent's layout params and
     * lets the banner attach the page itself.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
                LayoutInflater.from(parent!!.context).inflate(
                        R.layout.item_ad_banner,
                        parent,
                        false
                )
        )
    }
}
