/*
 * Feeds a list of articles into ArticleViewHolder rows. onCreateViewHolder builds that holder for
 * every view type, and bindItem casts each item to Article and passes it to the holder together
 * with the shared listener.
 */
package app.article.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseListAdapter;
import com.lannenix.lannenix.bean.Article;
import com.lannenix.lannenix.newworld.community.adapter.holder.ArticleViewHolder;

public class ArticleListAdapter extends BaseListAdapter {
    /**
     * Read at each bind, so rows bound before this is assigned get whatever it held then.
     */
    public ArticleViewHolder.ArticleClickListener listener;


    @Override
    public void bindItem(BaseViewHolder2 holder, Object data) {
        Article article = (Article) data;

        ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
        articleHolder.bindData(article, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ArticleViewHolder holder = new ArticleViewHolder(parent);
        return holder;
    }

}
