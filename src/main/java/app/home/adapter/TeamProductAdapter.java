/*
 * Binds product team cards in a list. Each bind sets the new-arrival flag, then TeamCardBinder
 * fills the image, description, team and market prices, purchase count and operate button from the
 * item.
 */
package app.home.adapter;

import android.content.Context;

import app.deeplink.TeamCardBinder;
import app.home.adapter.base.CommonRecyclerAdapter;
import app.home.adapter.base.ViewHolder;
import app.ui.listener2.TeamEntityListener;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.TeamEntity;

import java.util.List;

public class TeamProductAdapter extends CommonRecyclerAdapter {

    /**
     * The same list object as the base adapter's data, held typed as TeamEntity.
     */
    public List<TeamEntity> teams;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public TeamEntityListener callback;

    public TeamProductAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.teams = datas;
    }

    @Override
    public void convert(ViewHolder holder, Object t) {
        TeamEntity item = (TeamEntity) t;
        holder.setVisibleFlag(R.id.iv_newArrival_list1Item, item.getNew_arrival());
        TeamCardBinder.bindTeamCardRounded(100, holder, item,
                R.id.psdv_product_list1Item,
                R.id.tv_introduce_list1Item,
                R.id.tv_teamPrice_list1Item,
                R.id.tv_marketPrice_list1Item,
                R.id.tv_purchaseNumber_list1Item,
                R.id.iv_operate_list1Item);
        // Listeners are created on each bind with the holder. Long press and tap share the parent
        // view, and the operate button gets its own tap listener.
        TeamLongClickListener longClickLister = new TeamLongClickListener(this, holder);
        holder.getView(R.id.rl_parent_list1Item).setOnLongClickListener(longClickLister);
        holder.setOnClickListener(R.id.rl_parent_list1Item, new TeamClickListener(this, holder));
        holder.setOnClickListener(R.id.iv_operate_list1Item, new TeamClickListener2(this, holder));
    }
}
