package app.norbezo.adapter

import a.a.a.a.a.b_2
import android.widget.ImageView
import app.display.AppUtils
import app.imageload.glide.GlideRequestBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import java.io.File

class AddPhotoAdapter(data: MutableList<Any>) : b_2<Any, BaseViewHolder>(R.layout.item_add_photo, data) {

    /**
     * A File item is loaded straight from disk and a String goes through AppUtils.loadImage. Any
     * other item type leaves the photo view unbound.
     */
    override fun g(helper: BaseViewHolder, item: Any) {
        if (item is File) {
            val requestManager = AppUtils.getImageRequestManagerForContext(j())
            (requestManager.m().M(item) as GlideRequestBuilder<*>).setLoadPlaceholder()
                .J(helper.getView<ImageView>(R.id.iv_photo))
        } else if (item is String) {
            val requestManager = AppUtils.getImageRequestManagerForContext(j())
            AppUtils.loadImage(requestManager, item).setLoadPlaceholder()
                .J(helper.getView<ImageView>(R.id.iv_photo))
        }
    }
}
