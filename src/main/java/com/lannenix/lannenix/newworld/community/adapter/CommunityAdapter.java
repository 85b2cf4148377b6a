/*
 * Feeds the community list with three kinds of rows, chosen by CommunityItem.getType(): 0 is a
 * header with a banner carousel, 1 is a popularity/newest sort bar, and 2 is an article.
 * getItemType returns that same type, so the holder built in onCreateViewHolder matches the cast
 * in bindItem. Listeners stored on the adapter are handed to each holder on every bind, so a
 * listener set later takes effect at the next bind. getItemSpan gives headers and sort rows 1 and
 * articles 2.
 */
package com.lannenix.lannenix.newworld.community.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseListAdapter;
import com.lannenix.lannenix.newworld.community.adapter.item.CommunityItem;
import com.lannenix.lannenix.newworld.community.adapter.holder.ArticleViewHolder;

import java.util.List;

public class CommunityAdapter extends BaseListAdapter<CommunityItem> {

    private HeaderViewHolder.HeaderListener headerListener;
    private SortViewHolder.SortListener sortListener;
    private ArticleViewHolder.ArticleClickListener articleListener;

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 0 or 1 falls through to an article holder.
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(parent);
            case 1:
                return new SortViewHolder(parent);
            default:
                return new ArticleViewHolder(parent);
        }
    }

    @Override
    public void bindItem(BaseViewHolder2 holder, CommunityItem item) {
        // The casts depend on the holder having been created for the same type. A type outside 0
        // to 2 is not bound at all.
        switch (item.getType()) {
            case 0:
                ((HeaderViewHolder) holder).bind(item, headerListener);
                break;
            case 1:
                ((SortViewHolder) holder).bind(item, sortListener);
                break;
            case 2:
                ((ArticleViewHolder) holder).bindData(item.getArticle(), articleListener);
                break;
        }
    }

    @Override
    public int getItemType(CommunityItem item) {
        return item.getType();
    }

    @Override
    public int getItemSpan(int itemType) {
        // Types outside 0 to 2 fall back to the base class's span.
        switch (itemType) {
            case 0:
            case 1:
                return 1;
            case 2:
                return 2;
        }
        return super.getItemSpan(itemType);
    }

    /**
     * Read at bind time, so it must be set before rows are bound to reach already-shown headers.
     */
    public void setHeaderListener(HeaderViewHolder.HeaderListener headerListener) {
        this.headerListener = headerListener;
    }

    public void setSortListener(SortViewHolder.SortListener sortListener) {
        this.sortListener = sortListener;
    }

    public void setArticleListener(ArticleViewHolder.ArticleClickListener articleListener) {
        this.articleListener = articleListener;
    }

    public static class HeaderViewHolder extends BaseListAdapter.BaseViewHolder2 {

        /**
         * The item and listener from the latest bind, so a title tap reports the row that is
         * currently shown.
         */
        private CommunityItem item;
        private HeaderListener listener;

        ConvenientBanner<HomeModuleData.DataBean> ccbList;

        /**
         * Built once per holder and passed to setPages on every bind.
         */
        private com.bigkoo.convenientbanner.holder.CBViewHolderCreator<com.bigkoo.convenientbanner.holder.Holder<HomeModuleData.DataBean>> holderCreator;

        public void onFlListTitleClicked() {
            // Taps before the first bind, or with no listener set, are ignored.
            if (listener != null) {
                listener.onTitleClick(this, item);
            }
        }

        private HeaderViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_community_header);

            Resources resources = itemView.getResources();
            // ccbList is used right after super, so it must already be bound when the base
            // constructor returns.
            ViewGroup.LayoutParams layoutParams = ccbList.getLayoutParams();
            // The banner height follows the screen width minus two side spacings, divided by 2.36.
            // For example, 1080 px wide with a 30 px spacing gives (1080 − 60) / 2.36 ≈ 432 px.
            layoutParams.height = (int) ((resources.getDisplayMetrics().widthPixels -
                    resources.getDimension(R.dimen.spacing_10) * 2) / 2.36f);
            ccbList.setPageIndicator(new int[]{R.drawable.shape_banner_point_disable_white, R.drawable.shape_banner_point_enable});
            // The banner auto-turns to the next page every 4000 ms.
            ccbList.startTurning(4000L);

            holderCreator = new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<com.bigkoo.convenientbanner.holder.Holder<HomeModuleData.DataBean>>() {

                @Override
                public com.bigkoo.convenientbanner.holder.Holder<HomeModuleData.DataBean> createHolder() {
                    return new com.bigkoo.convenientbanner.holder.Holder<HomeModuleData.DataBean>() {

                        // The page view this holder created, which its UpdateUI fills
                        SimpleDraweeView bannerView;

                        @Override
                        public View createView(Context context) {
                            bannerView = (SimpleDraweeView) LayoutInflater.from(context).
                                    inflate(R.layout.item_community_banner, ccbList, false);
                            return bannerView;
                        }

                        @Override
                        public void UpdateUI(Context context, int position, HomeModuleData.DataBean data) {
                            // Each page loads its own image and opens its own URL when tapped,
                            // passed as a one-element array.
                            DeepLinkUtils.loadImageWithRetry(bannerView, data.getImg());
                            bannerView.setOnClickListener(v ->
                                    DeepLinkUtils.openUrl(context, new String[]{data.getUrl()}));
                        }
                    };
                }
            };
        }

        private void bind(CommunityItem item, HeaderListener listener) {
            this.item = item;
            this.listener = listener;

            List<HomeModuleData.DataBean> banners = item.getData().getBanner();
            // The indicator dots and looping are turned on only for two or more banners. With one
            // banner or none, both are off.
            if (banners.size() > 1) {
                ccbList.setPointViewVisible(true);
                ccbList.setCanLoop(true);
            } else {
                ccbList.setPointViewVisible(false);
                ccbList.setCanLoop(false);
            }

            // Replaces the pages on every bind, reusing the single holder creator.
            ccbList.setPages(holderCreator, banners);
        }

        public interface HeaderListener {
            void onTitleClick(HeaderViewHolder viewHolder, CommunityItem item);
        }
    }

    public static class SortViewHolder extends BaseListAdapter.BaseViewHolder2 {

        private CommunityItem item;
        private SortListener listener;

        TextView tvPopularity;
        TextView tvNewest;

        /**
         * Passes the bound item so that the listener knows which sort row was tapped.
         */
        public void onTvPopularityClicked() {
            if (listener != null) {
                listener.onPopularityClick(this, item);
            }
        }

        public void onTvNewestClicked() {
            if (listener != null) {
                listener.onNewestClick(this, item);
            }
        }

        private SortViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_community_sort);
        }

        private void bind(CommunityItem item, SortListener listener) {
            this.item = item;
            this.listener = listener;

            String sort = item.getData().getSort();
            // The sort value selects one tab and bolds it while clearing the other. Any other
            // value changes neither tab, so a recycled holder keeps the styling from its previous
            // bind.
            switch (sort) {
                case "popularity":
                    tvPopularity.setSelected(true);
                    tvPopularity.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvNewest.setSelected(false);
                    tvNewest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case "newest":
                    tvPopularity.setSelected(false);
                    tvPopularity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvNewest.setSelected(true);
                    tvNewest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
            }
        }

        public interface SortListener {
            void onPopularityClick(SortViewHolder viewHolder, CommunityItem item);

            void onNewestClick(SortViewHolder viewHolder, CommunityItem item);
        }
    }
}
