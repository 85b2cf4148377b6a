/*
 * Binds banner pages of review articles. Each page shows the cover image, like count, title,
 * content, and the author's avatar and name, and gets an ArticleItemClickListener built from this
 * adapter, the holder and the article. onCreateHolder inflates item_reviews_page, and the holder
 * looks up its views once so each bind only sets their contents.
 */
package app.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.deeplink.DeepLinkUtils;
import app.ui.util.MessageBuilders;

public class ReviewsBannerAdapter extends BannerAdapter<Article, ReviewsBannerAdapter.ReviewHolder> {

    public final HomeModuleItem moduleItem;
    public final String sourceTitle;

    public ReviewsBannerAdapter(List<Article> mDatas, String sourceTitle, HomeModuleItem item){
        super(mDatas);
        this.sourceTitle = sourceTitle;
        this.moduleItem = item;
    }

    @Override
    public void onBindView(ReviewHolder holder, Article data, int position, int size) {
        DeepLinkUtils.loadImageWithRetry(holder.coverImage, data.getImage());
        holder.likeCount.setText(data.getLike_count());
        holder.titleView.setText(data.getTitle());
        holder.contentView.setText(data.getContent());
        // getUser() must not return null, since the avatar and name are read from it directly.
        UserInfoEntity user = data.getUser();
        DeepLinkUtils.loadImageWithRetry(holder.avatarView, user.getAvatar());
        holder.userNameView.setText(user.getUsername());
        // A new listener is set on every bind, so a reused page opens the article it currently
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener(new ArticleItemClickListener(this, holder, data));
    }

    @Override
    public ReviewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ReviewHolder(MessageBuilders.inflateView(parent, R.layout.item_reviews_page, parent, false));
    }

    /**
     * Holds the page's views. Cover and avatar are image views loaded through
     * DeepLinkUtils.loadImageWithRetry; like count, title, content and user name are plain text
     * fields.
     */
    public static class ReviewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView coverImage, avatarView;
        public TextView likeCount, titleView, contentView, userNameView;

        public ReviewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.sdv_image);
            LinearLayout likeLayout = itemView.findViewById(R.id.ll_like);
            likeCount = itemView.findViewById(R.id.tv_like);

            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);

            avatarView = itemView.findViewById(R.id.sdv_avatar);
            userNameView = itemView.findViewById(R.id.tv_user_name);
        }
    }
}
