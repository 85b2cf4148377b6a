/*
 * Binds product cards into a banner that scrolls without end. Each page shows the product image
 * with its tag, sold-out and free-get markers, a bold price, and an optional brand logo. A tap
 * goes to a ProductItemClickListener holding this adapter, the entity and the holder. getItemCount
 * inflates the page count and getRealPosition folds pages back onto the data list, so the same
 * products repeat as the user swipes. The margins rectangle, in dp, sets the card's top gap and
 * the bottom gap under whichever view ends the card.
 */
package app.home.adapter;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.view.ProductSimpleDraweeView;
import com.youth.banner.adapter.BannerAdapter;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.util.MessageBuilders;

import java.util.List;

public class ProductBannerAdapter extends BannerAdapter {

    public final String title;
    public final HomeModuleItem module;
    public final RectF margins;

    public ProductBannerAdapter(List<TeamEntity> mDatas,RectF margins,HomeModuleItem module,String title){
        super(mDatas);
        this.margins=margins;
        this.module=module;
        this.title=title;
    }

    @Override
    public ProductHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view=MessageBuilders.inflateView(parent,R.layout.item_gallery_product,parent,false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        ProductHolder holder1= (ProductHolder) holder;
        TeamEntity entity= (TeamEntity) data;
        // params is changed in place. The top margin is converted from dp with the item view's
        // context; for example, 8dp at density 3 becomes 24px.
        final ViewGroup.MarginLayoutParams params= (ViewGroup.MarginLayoutParams) holder1.productLayout.getLayoutParams();
        params.topMargin= (int) AppUtils.dpToPx(holder1.itemView.getContext(),margins.top);
        DeepLinkUtils.loadImageWithRetry(holder1.productImage.sdv, entity.getImage1());
        holder1.productImage.setTagImage(entity.getTag_type(),entity.getTag_img());
        holder1.productImage.setSoldOutTag(entity.getStatus());
        holder1.productImage.setFreeGetTeam(entity.getSend_team());
        float radius= AppUtils.dpToPx(holder1.itemView.getContext(),6);
        holder1.productImage.setCornerRadii(radius,radius,0,0);
        holder1.priceView.getPaint().setFakeBoldText(true);
        String price="฿"+ AppUtils.formatFloat(entity.getTeam_price());
        holder1.priceView.setText(price);
        if(entity.getBrandDetail()!=null){
            DeepLinkUtils.loadImageWithRetry(holder1.brandImage, entity.getBrandDetail().getBrand_logo());
            holder1.brandImage.setVisibility(View.VISIBLE);
            final ViewGroup.MarginLayoutParams params1= (ViewGroup.MarginLayoutParams) holder1.brandImage.getLayoutParams();
            params1.bottomMargin= (int) AppUtils.dpToPx(holder1.itemView.getContext(),margins.bottom);
            // Holders are recycled, so the product layout's bottom margin, which a brandless bind
            // may have set, is cleared here and the gap moves under the logo instead.
            params.bottomMargin=0;
        }
        else{
            holder1.brandImage.setVisibility(View.GONE);
            // This is the same LayoutParams object as params, so the bottom gap lands under the
            // product layout. The logo is set to GONE in case a recycled holder showed one.
            ViewGroup.MarginLayoutParams params2= (ViewGroup.MarginLayoutParams) holder1.productLayout.getLayoutParams();
            params2.bottomMargin= (int) AppUtils.dpToPx(holder1.itemView.getContext(),margins.bottom);
        }

        holder1.itemView.setOnClickListener(new ProductItemClickListener(this,entity,holder1));
    }

    @Override
    public int getItemCount() {
        // Repeating the list 150 times makes the banner seem endless: 4 products give 600 pages,
        // and an empty list gives 0.
        return mDatas.size()*150;
    }

    @Override
    public int getRealPosition(int position) {
        // Maps a page back to its product. With 4 products, page 9 gives 9 % 4 = 1.
        position=position%mDatas.size();
        return position;
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {
        public ProductSimpleDraweeView productImage;
        public TextView priceView;
        public SimpleDraweeView brandImage;
        public RelativeLayout productLayout;
        public ProductHolder(View itemView) {
            super(itemView);
            productLayout= itemView.findViewById(R.id.rl_product);
            productImage=itemView.findViewById(R.id.psdv_product_image);
            priceView=itemView.findViewById(R.id.tv_price);
            brandImage=itemView.findViewById(R.id.sdv_brand);
        }
    }
}
