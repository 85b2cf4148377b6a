/*
 * Drives the home category list, which mixes an ad banner, category tiles, blank dividers, a
 * category title and a menu title. The item's type number picks which one a row is. The base
 * adapter gets a type lookup from the item and a layout for each type, and unknown types fall back
 * to an invalid placeholder layout. convert then binds each known type and attaches click
 * listeners that read rows back through the items field. The banner width is computed once in the
 * constructor from the screen width.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.bean.response.HomeCategoryItem;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.MultiItemCommonAdapter;
import app.home.adapter.base.MultiItemTypeSupport;
import app.home.adapter.base.ViewHolder;

import java.util.List;
import java.util.Objects;

public class HomeCategoryAdapter extends MultiItemCommonAdapter {
    /**
     * Holds the same context given to the constructor. It is used for dp conversions, colors and
     * the banner indicator.
     */
    public Context context10;
    /**
     * Holds the same list object passed to the base adapter. Click listeners and getItemAt look
     * rows up here by position.
     */
    public List<HomeCategoryItem> items;
    public int bannerWidth;

    public HomeCategoryAdapter(Context context, List<HomeCategoryItem> items) {
        super(context, items,
                new MultiItemTypeSupport() {
                    @Override
                    public int getViewType(int position, Object o) {
                        return ((HomeCategoryItem) o).getItemType();
                    }

                    @Override
                    public int getItemLayoutId(int viewType) {
                        switch (viewType) {
                            case 0:
                                return R.layout.item_banner;
                            case 1:
                                return R.layout.item_home_category;
                            case 2:
                                return R.layout.item_blank_divider;
                            case 3:
                                return R.layout.item_home_category_title;
                            case 4:
                                return R.layout.item_home_category_menu_title;
                            default:
                                return R.layout.item_rv_invalid_layout;
                        }
                    }
                });
        this.context10 = context;
        this.items = items;
        // Three quarters of the screen, less 32 dp to match the 16 dp start and end margins set on
        // the banner. For example, 1080 px at density 3 gives 810 minus 96, so 714 px.
        bannerWidth = (int) (AppUtils.getScreenWidth(context) * 0.75f - AppUtils.dpToPxRounded(context, 32));
        int menuItemWidth = bannerWidth / 3;
    }

    /**
     * Returns the row at a position, or null when the position is negative. A null adapter throws
     * NullPointerException, and a position past the end throws from List.get.
     */
    public static HomeCategoryItem getItemAt(HomeCategoryAdapter adapter, int position) {
        Objects.requireNonNull(adapter);
        return position < 0 ? null : adapter.items.get(position);
    }

    @Override
    public void convert(ViewHolder holder, Object o) {
        HomeCategoryItem item = (HomeCategoryItem) o;
        int itemType = item.getItemType();
        switch (itemType) {
            case 0:
                Banner banner = (Banner) holder.getView(R.id.ccb_bannerItem);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
                layoutParams.width = bannerWidth;
                // Only the first ad block's ratio sets the banner height, so every slide shares
                // it. With a 714 px width and a ratio of 2.0, the height is 357 px. The ad block
                // list must not be empty.
                BlocksEntity blocksEntity = item.getAdBlock().get(0);
                layoutParams.height = (int) (bannerWidth / blocksEntity.getRatio());
                layoutParams.setMarginStart(AppUtils.dpToPxRounded(context10, 16));
                layoutParams.setMarginEnd(AppUtils.dpToPxRounded(context10, 16));
                layoutParams.topMargin = AppUtils.dpToPxRounded(context10, 5);
                layoutParams.bottomMargin = AppUtils.dpToPxRounded(context10, 10);
                // The banner's adapter, indicator and click listener are set again on every bind,
                // so a reused holder takes the current row's slides and handler.
                banner.setAdapter(new BannerImageAdapter(item.getAdBlock(), 4.0F));
                int size = (int) AppUtils.dpToPx(context10, 7);
                banner.setIndicator(new CircleIndicator(context10));
                banner.setIndicatorWidth(size, size);
                banner.setIndicatorNormalColor(Color.parseColor("#88606060"));
                banner.setIndicatorSelectedColor(ContextCompat.getColor(context10, R.color.main));
                banner.setOnBannerListener(new CategoryBannerClickListener(this, item));
                break;
            case 1:
                CategoryNav.CategoryEntity.MenusEntity.SubMenusEntity categoryItem = item.getCategoryItem();
                DeepLinkUtils.loadImageWithRetry((SimpleDraweeView) holder.getView(R.id.sdv_logo_homeCategoryItem),
                        categoryItem.getImg());
                holder.setText(R.id.tv_categoryName_homeCategoryItem, categoryItem.getTitle());
                holder.setOnClickListener(R.id.ll_root_homeCategoryItem, new CategoryItemClickListener(this, holder));
                break;
            case 3:
                //标题
                holder.setText(R.id.tv_title, item.getCategoryTitleItem().getCustom_title());
                holder.setOnClickListener(R.id.rl_root, new CategoryClickListener(this, holder));
                break;
            case 4:
                holder.setText(R.id.tv_title, item.getMenusTitleItem().getTitle());
                holder.setOnClickListener(R.id.rl_root, new MenusTitleClickListener(this, holder));
                break;
            // Type 2 dividers and unknown types need no binding; their layout alone is enough.
            default:
                break;
        }
    }
}
