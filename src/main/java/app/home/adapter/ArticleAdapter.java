/*
 * Binds each Article into a shared row in one of two looks. One is a regular card with image,
 * title, author avatar and user name. The other, used when the article has a more-image, is a
 * single "more" tile. Images load through DeepLinkUtils.loadImageWithRetry. Each branch sets the
 * row's visibility, background and click listener itself, so a recycled holder never keeps
 * settings from a row of the other look.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.deeplink.DeepLinkUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.UserInfoEntity;

import java.util.List;

public class ArticleAdapter extends CommonRecyclerAdapter {
    public final ProductSpecAdapter owner;

    public ArticleAdapter(ProductSpecAdapter owner, Context context, int i, List list) {
        super(context, i, list);
        this.owner = owner;
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        Article article = (Article) item;
        // TextUtils.isEmpty treats both null and "" as empty, so either value selects the regular
        // card.
        if (TextUtils.isEmpty(article.getMore_image())) {
            // Setting sdv_more visibility and the rl_root background in both branches undoes
            // whatever a recycled row of the other look left behind.
            holder.setVisible(R.id.sdv_more, false);
            holder.setBackgroundRes(R.id.rl_root, R.drawable.bg_product_reviews);
            SimpleDraweeView sdv_image = (SimpleDraweeView) holder.getView(R.id.sdv_image);
            SimpleDraweeView sdv_avatar = (SimpleDraweeView) holder.getView(R.id.sdv_avatar);
            DeepLinkUtils.loadImageWithRetry(sdv_image, article.getImage());
            holder.setText(R.id.tv_title, article.getTitle());
            // The article must carry a user here, because its avatar and name are read without a
            // check.
            UserInfoEntity user = article.getUser();
            DeepLinkUtils.loadImageWithRetry(sdv_avatar, user.getAvatar());
            holder.setText(R.id.tv_user_name, user.getUsername());
            holder.itemView.setOnClickListener(new ArticleOpenListener(this, article));
            return;
        }
        holder.setVisible(R.id.sdv_more, true);
        // Passing 0 here instead of bg_product_reviews leaves the more tile without the card
        // background.
        holder.setBackgroundRes(R.id.rl_root, 0);
        DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.sdv_more), article.getMore_image());
        // This replaces any ArticleOpenListener left on a recycled regular row.
        holder.itemView.setOnClickListener(new HomeTabClickListener(this));
    }
}
