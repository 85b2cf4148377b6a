/*
 * Binds each banner page of a flash sale module. Each page shows a cover image, sized from the
 * item width and an image ratio, plus up to three product cards filled from the page's team list.
 * Clicks on the cover and on each card are handled by listener objects built from this adapter,
 * the holder and the page data. The module id, name and item given to the constructor are held in
 * fields alongside.
 */
package app.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.display.AppUtils;
import app.ui.util.MessageBuilders;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.HomeModuleData;
import com.lannenix.lannenix.bean.response.HomeModuleItem;
import com.lannenix.lannenix.view.CoverSimpleDraweeView;
import com.lannenix.lannenix.view.FlashSaleProductView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class FlashSaleBannerAdapter extends BannerAdapter<HomeModuleData.DataBean, FlashSaleBannerAdapter.FlashSaleHolder> {

    // item的宽度 用于计算图片高度
    public final float itemWidth;

    public final String moduleId;
    public final String moduleName;
    public final HomeModuleItem moduleItem;

    public FlashSaleBannerAdapter(List<HomeModuleData.DataBean> mDatas, float itemWidth, String moduleId, String moduleName, HomeModuleItem moduleItem) {
        super(mDatas);
        this.itemWidth = itemWidth;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.moduleItem = moduleItem;
    }

    @Override
    public FlashSaleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new FlashSaleHolder(MessageBuilders.inflateView(parent, R.layout.item_one_scroll_item, parent, false));
    }

    @Override
    public void onBindView(FlashSaleHolder holder, HomeModuleData.DataBean data, int position, int size) {

        // A blank color clears the background so that a reused page view does not keep the
        // previous page's color; a non-blank value must be in a format that Color.parseColor
        // accepts, or binding throws.
        if (AppUtils.isNotBlank(data.getBg_color())) {
            holder.itemView.setBackgroundColor(Color.parseColor(data.getBg_color()));
        } else {
            holder.itemView.setBackground(null);
        }

        // 调整高度
        ViewGroup.LayoutParams layoutParams = holder.coverView.getLayoutParams();
        // The height is the item width divided by the first page's ratio, so every page shares one
        // height; for example, a width of 1000 and a ratio of 2.5 give 400.
        layoutParams.height = (int) (itemWidth / mDatas.get(0).getRatio());
        // 装入数据
        holder.coverView.setImageUrl(data.getImg());
        holder.coverView.setTextVisible(data.getFinished());
        holder.coverView.setOnClickListener(new HomeModuleItemClickListener(this, holder, data));

        List<TeamEntity> teamEntities = data.getTeams();
        if (teamEntities != null) {
            // Only as many cards are filled as both the team list and the three card slots allow,
            // so extra teams are not shown.
            int i = 0, size1 = Math.min(teamEntities.size(), holder.productViews.length);
            while (i < size1) {
                TeamEntity teamEntity = teamEntities.get(i);
                holder.productViews[i].setVisibility(View.VISIBLE);
                holder.productViews[i].loadImage(teamEntity.getImage1());
                // 角标
                holder.productViews[i].setLabel(teamEntity.getTag_type(), teamEntity.getTag_img());
                // 状态图
                holder.productViews[i].setImageUrl(teamEntity.getStatus());
                holder.productViews[i].setTeam(teamEntity.getSend_team());
                holder.productViews[i].setPrice(
                        teamEntity.getUnknowPrice(),
                        teamEntity.getTeam_price(),
                        teamEntity.getMarket_price());
                holder.productViews[i].setOnClickListener(new TeamItemClickListener(this, holder, teamEntity, data));
                i++;
            }
        }
        // Slots past the filled ones are made invisible, which keeps their space, and lose their
        // click handler, because a reused holder may still carry them from another page. Two teams
        // leave slot 2 hidden, and a null list hides all three.
        int used = teamEntities == null ? 0 : Math.min(teamEntities.size(), holder.productViews.length);
        for (int j = used; j < holder.productViews.length; j++) {
            holder.productViews[j].setOnClickListener(null);
            holder.productViews[j].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holds the cover view and three card views, looked up once when the page view is created and
     * stored in the order the binding loop fills them.
     */
    public static class FlashSaleHolder extends RecyclerView.ViewHolder {
        public CoverSimpleDraweeView coverView;
        public FlashSaleProductView[] productViews;

        public FlashSaleHolder(View view) {
            super(view);
            coverView = view.findViewById(R.id.csdv_coverSdvItem);
            productViews = new FlashSaleProductView[3];
            productViews[0] = view.findViewById(R.id.fspv_productItem);
            productViews[1] = view.findViewById(R.id.fspv_productItem1);
            productViews[2] = view.findViewById(R.id.fspv_productItem2);
        }
    }
}
