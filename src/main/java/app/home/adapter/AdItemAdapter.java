package app.home.adapter;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.lannenix.lannenix.bean.response.HomeModuleItem;

/**
 * Makes the gallery ad pages of a home module's ConvenientBanner; each page reports its clicks
 * with this module and the home adapter's page type.
 */
public class AdItemAdapter implements CBViewHolderCreator<GalleryAdHolder> {
    public final HomeModuleAdapter adapter;
    public final HomeModuleItem item;

    public AdItemAdapter(HomeModuleAdapter adapter, HomeModuleItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public GalleryAdHolder createHolder() {
        return new GalleryAdHolder(this);
    }
}
