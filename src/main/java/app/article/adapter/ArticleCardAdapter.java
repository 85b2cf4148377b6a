/*
 * Binds one article card per row in a load-more list, starting with no data. Each row gets a cover
 * image sized by the article's ratio, the title, the author's name and avatar, the like count, a
 * pinned badge and the liked state. Both images load through DeepLinkUtils.loadImageWithRetry.
 */
package app.article.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.UserInfoEntity;
import app.deeplink.DeepLinkUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class ArticleCardAdapter extends BaseQuickAdapter implements LoadMoreModule {


    public ArticleCardAdapter(int layoutResId) {
        super(layoutResId, null);
    }


    @Override
    public void convert(BaseViewHolder holder, Object o) {
        Article article = (Article) o;

        SimpleDraweeView sdv_image = holder.getView(R.id.sdv_image);
        // The aspect ratio is set before the image loads, so the cell's height comes from the
        // article's ratio rather than from the picture.
        sdv_image.setAspectRatio(article.getRatio());

        DeepLinkUtils.loadImageWithRetry(sdv_image,article.getImage());

        UserInfoEntity user = article.getUser();
        // These flags are ints: the pinned badge shows, and the like icon below is selected, only
        // when the value is exactly 1.
        holder.setVisible(R.id.tv_topping,article.getIs_top() == 1)
                .setText(R.id.tv_title,article.getTitle())
                .setText(R.id.tv_user_name,user.getUsername())
                .setText(R.id.tv_like,article.getLike_count());


        DeepLinkUtils.loadImageWithRetry(holder.getView(R.id.sdv_avatar), user.getAvatar());

        ImageView iv_like = holder.getView(R.id.iv_like);
        iv_like.setSelected(article.getIs_like() == 1);
    }


}
