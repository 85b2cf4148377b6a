package app.home.adapter;

import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;

import java.util.List;

/**
 * Cover banner of the turn modules (types 39 and 40, which share it). Each page is itemWidth
 * wide, so the neighbouring pages show beside it; clicks open the entry and are recorded like
 * the other cover banners.
 */
public class TurnBannerAdapter extends CoverBannerAdapter {
    public final float itemWidth;

    public TurnBannerAdapter(List<HomeModuleData.DataBean> datas, float itemWidth, int type, String pageType, String source, HomeModuleItem module) {
        super(datas, pageType, true, module);
        this.itemWidth = itemWidth;
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        super.onBindView(holder, data, position, size);
        ((CoverHolder) holder).coverView.getLayoutParams().width = (int) itemWidth;
    }
}
