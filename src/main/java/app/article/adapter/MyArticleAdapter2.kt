/*
 * Binds each Article to one item_my_article row in a paged list that can load more. The image's
 * aspect ratio is set before the picture loads. The delete area is hidden only when both tip
 * fields are empty. The title, like count and time are filled in, and the like icon is marked
 * selected when is_like is 1.
 */
package app.article.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.deeplink.DeepLinkUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.lannenix.lannenix.R
import com.lannenix.lannenix.bean.Article
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter

class MyArticleAdapter2(data: MutableList<Article>) : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_my_article, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Article) {
        val image = holder.getView<SimpleDraweeView>(R.id.sdv_image)
        // The ratio is applied before loading, so the view's size is already fixed when the
        // picture arrives.
        image.aspectRatio = item.ratio.toFloat()
        DeepLinkUtils.loadImageWithRetry(image, item.image)
        holder.setGone(R.id.fl_delete, TextUtils.isEmpty(item.tips_msg) && TextUtils.isEmpty(item.tips_reason))
            .setText(R.id.tv_title, item.title)
            .setText(R.id.tv_like, item.like_count)
            .setText(R.id.tv_time, item.create_time)
        val ivLike = holder.getView<ImageView>(R.id.iv_like)
        ivLike.isSelected = item.is_like == 1
    }
}
