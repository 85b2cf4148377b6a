package app.norbezo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ImageView
import app.display.AppUtils
import app.imageload.glide.GlideRequestBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import java.io.File

class AddPhotoAdapter(data: MutableList<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_add_photo, data) {

    /**
     * A File item is loaded straight from disk and a String goes through AppUtils.loadImage. Any
     * other item type leaves the photo view unbound.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is File) {
            val requestManager = AppUtils.getImageRequestManagerForContext(context)
            (requestManager.asDrawable().load(item) as GlideRequestBuilder<*>).setLoadPlaceholder()
                .into(helper.getView<ImageView>(R.id.iv_photo))
        } else if (item is String) {
            val requestManager = AppUtils.getImageRequestManagerForContext(context)
            AppUtils.loadImage(requestManager, item).setLoadPlaceholder()
                .into(helper.getView<ImageView>(R.id.iv_photo))
        }
    }
}
