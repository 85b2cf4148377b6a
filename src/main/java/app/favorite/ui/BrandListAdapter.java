/*
 * Binds each favorited brand to a list row: its logo, name and follower count. It also attaches
 * click and long-click listeners that reach back to the fragment through the public frag field.
 */
package app.favorite.ui;

import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.FavoriteBrand;
import com.lannenix.lannenix.fragment.favorite.FavoriteBrandFrag;

import java.util.List;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

/**
 * 收藏品牌适配器
 */
public class BrandListAdapter extends
        CommonRecyclerAdapter {

    public final FavoriteBrandFrag frag;

    public BrandListAdapter(FavoriteBrandFrag frag,
                            Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.frag = frag;
    }

    @Override
    public void convert(final ViewHolder holder, final Object entity) {
        SimpleDraweeView ivBrandLogo = (SimpleDraweeView) holder.getView(R.id.sdv_brandLogo_favoriteBrandItem);
        // Every entry in datas must be a FavoriteBrand.BrandData, or this cast throws
        // ClassCastException.
        FavoriteBrand.BrandData item = (FavoriteBrand.BrandData) entity;
        DeepLinkUtils.loadImageWithRetry(ivBrandLogo, item.getBrand_img());
        holder.setText(R.id.tv_brandName_favoriteBrandItem, item.getBrand_name());
        // A like_count of 12 shows as 12, then a space, then the followers_favourite string.
        holder.setText(R.id.tv_followNum_favoriteBrandItem,
                item.getLike_count() + " " + AppUtils.getStringById(R.string.followers_favourite));
        // New listeners are made on every bind and hold the holder, not the item. They therefore
        // look up the brand by the holder's position at the moment of the touch.
        holder.setOnClickListener(R.id.rl_root_favoriteBrandItem,
                new BrandItemClickListener(this, holder));
        holder.getView(R.id.rl_root_favoriteBrandItem).setOnLongClickListener(
                new BrandItemLongClickListener(this, holder));
    }
}
