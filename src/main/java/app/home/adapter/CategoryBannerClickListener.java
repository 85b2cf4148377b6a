/*
 * Banner click handler for a home category item: it turns the clicked page index into one of the
 * category's ad blocks, then opens that block's URL through the deep-link helper with a tracking
 * event.
 */
package app.home.adapter;

import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.response.HomeCategoryItem;
import com.youth.banner.listener.OnBannerListener;

import app.deeplink.DeepLinkUtils;

public final  class CategoryBannerClickListener implements OnBannerListener {
    public final  HomeCategoryAdapter              adapter;
    public final  HomeCategoryItem                 category;

    public CategoryBannerClickListener(HomeCategoryAdapter adapter, HomeCategoryItem category) {
        this.adapter = adapter;
        this.category = category;
    }

    /**
     * i indexes the category's ad block list, so page 2 opens getAdBlock().get(2); obj is not
     * used, and the block id is passed on as a decimal string.
     */
    public final void OnBannerClick(Object obj, int i) {
        HomeCategoryItem homeCategoryItem = this.category;
        String url = homeCategoryItem.getAdBlock().get(i).getUrl();
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(homeCategoryItem.getAdBlock().get(i).getId());
        DeepLinkUtils.openUrlWithEvent(adapter.context10, "category_nav_click", url, sb.toString());
    }
}
