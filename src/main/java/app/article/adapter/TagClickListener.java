/*
 * Handles taps on the tag chips of an article detail view by opening the tapped tag's detail page.
 * TagFlowLayout's position is used as an index into the same tag list the chips were built from.
 * The tag's id is sent in the Intent extra "idm". A tap counts as handled only when the holder has
 * a listener, and that listener must be the ArticleDetailActivity so it can start the new screen.
 */
package app.article.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.community.item.ArticleDetailItem;
import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.newworld.community.activity.ArticleDetailActivity;
import com.lannenix.lannenix.newworld.community.activity.CommunityTagDetailActivity;
import com.lannenix.lannenix.newworld.community.adapter.ArticleDetailAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public final class TagClickListener implements TagFlowLayout.OnTagClickListener {
    public final ArticleDetailAdapter.DetailViewHolder holder;
    public final ArticleDetailItem actionHandler;
    public final List tags;

    @Override
    public final boolean onTagClick(View view, int position, FlowLayout parent) {
        ArticleDetailAdapter.DetailViewHolder.DetailListener listener = this.holder.listener;
        boolean handled;
        if(null != listener) {
            // The position must fall within tags, and the list order must match the chip order, or
            // the wrong tag opens.
            IdName tag = (IdName)this.tags.get(position);

            Activity activity = (Activity)(ArticleDetailActivity) listener;

            String idm = tag.getId();
            // open the detail page of the clicked tag
            activity.startActivity((new Intent(activity, CommunityTagDetailActivity.class)).putExtra("idm", idm));
            handled = true;
        } else {
            handled = false;
        }

        // False when no listener was set, true after the detail page has been started.
        return handled;
    }

    public TagClickListener(ArticleDetailAdapter.DetailViewHolder holder, ArticleDetailItem actionHandler, List tags) {
        this.holder = holder;
        this.actionHandler = actionHandler;
        this.tags = tags;
    }

}
