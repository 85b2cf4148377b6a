/*
 * Binds a mixed list of category ads and brand tiles, choosing the layout from each item's type.
 * Type 0 is a full-width ad image, type 1 is a brand image with its name, and any other type gets
 * a placeholder layout with no data bound. Clicks on both kinds go to listener objects that
 * receive this adapter and the bound holder.
 */
package app.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.bean.response.HomeCategoryBrandItem;
import com.lannenix.lannenix.view.CoverSimpleDraweeView;

import java.util.List;

public class HomeBrandAdapter extends MultiItemCommonAdapter {

    /**
     * The context is kept so the ad height can use the screen width; items refers to the same list
     * that was passed to the constructor.
     */
    public Context context;
    public List<HomeCategoryBrandItem> items;

    public HomeBrandAdapter(Context context, List<HomeCategoryBrandItem> datas) {
        super(context, datas, new MultiItemTypeSupport() {
            @Override
            public int getViewType(int position, Object item) {
                return ((HomeCategoryBrandItem) item).getItemType();
            }

            @Override
            public int getItemLayoutId(int viewType) {
                switch (viewType) {
                    case 0:
                        return R.layout.item_cover_sdv;
                    case 1:
                        return R.layout.item_sdv;
                    default:
                        return R.layout.item_rv_invalid_layout;
                }
            }
        });

        this.context = context;
        items = datas;
    }

    @Override
    public void convert(app.home.adapter.base.ViewHolder holder, Object dt) {
        HomeCategoryBrandItem data = (HomeCategoryBrandItem) dt;
        switch (data.getItemType()) {
            case 0: {
                CoverSimpleDraweeView adView = holder.getView(R.id.csdv_coverSdvItem);
                // The ad spans the screen width and its height follows the ad's ratio; a 1080
                // pixel screen and a ratio of 2 give a height of 540.
                int height = (int) (AppUtils.getScreenWidth(context) / data.getAdBlock().getRatio());
                adView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                adView.setImageUrl(data.getAdBlock().getImg());
                adView.setTextVisible(0);
                adView.setOnClickListener(new HomeCategoryAdClickListener(this, holder));

            }
            break;
            case 1: {
                SimpleDraweeView brandItem = holder.getView(R.id.sdv_sdvItem);
                CategoryNav.BrandEntity brand = data.getBrandItem();
                // The small brand image is loaded through the deep link helper's retry loader.
                DeepLinkUtils.loadImageWithRetry(brandItem, brand.getImg_small());
                holder.setText(R.id.tv_brand, brand.getName());
                holder.setOnClickListener(R.id.ll_root, new HomeCategoryBrandOpenListener(this, holder));
            }
            break;
            // Unknown types bind nothing, which matches the placeholder layout.
            default:
                break;
        }
    }
}
