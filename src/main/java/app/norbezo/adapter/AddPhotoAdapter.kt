/*
 * Shows each photo item in the row's ImageView with a loading placeholder, loading a File directly
 * through the Glide request manager and a String through loadImage.
 */
package app.norbezo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.ImageView
import app.display.getImageRequestManagerForContext
import app.display.loadImage
import app.imageload.glide.GlideRequestBuilder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lannenix.lannenix.R
import java.io.File

class AddPhotoAdapter(data: MutableList<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_add_photo, data) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Only File and String items are bound; an item of any other type leaves the ImageView
        // unchanged.
        if (item is File) {
            val requestManager = getImageRequestManagerForContext(context)
            (requestManager.asDrawable().load(item) as GlideRequestBuilder<*>).setLoadPlaceholder()
                .into(helper.getView<ImageView>(R.id.iv_photo))
        } else if (item is String) {
            val requestManager = getImageRequestManagerForContext(context)
            loadImage(requestManager, item).setLoadPlaceholder()
                .into(helper.getView<ImageView>(R.id.iv_photo))
        }
    }
}
