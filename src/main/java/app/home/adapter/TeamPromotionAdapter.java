/*
 * Lists a team's promotions, showing each PromotionsEntity's event tip and attaching the one
 * listener given at construction to every promotion text. The owner argument is accepted but not
 * kept.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Team;

import java.util.List;

import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;

public class TeamPromotionAdapter extends CommonRecyclerAdapter {

    public final View.OnClickListener itemClickListener;

    public TeamPromotionAdapter(ProductSpecAdapter owner, Context context, int layoutId, List datas, View.OnClickListener itemClickListener) {
        super(context, layoutId, datas);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(ViewHolder holder, Object item) {
        Team.DataEntity.PromotionsEntity promotionsEntity = (Team.DataEntity.PromotionsEntity) item;
        holder.setText(R.id.tv_promotion, promotionsEntity.getEventTip());
        // All rows share this one listener instance, and it is not handed the bound item.
        holder.setOnClickListener(R.id.tv_promotion, itemClickListener);
    }
}
