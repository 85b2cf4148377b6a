/*
 * Delegate that creates NorbeZoTeamViewHolder rows and binds each NorbeZoTeam with the shared
 * action callback. The callback field is read at bind time, so it must be assigned before rows
 * bind for them to receive it.
 */
package app.norbezo.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseListAdapter;
import com.lannenix.lannenix.bean.NorbeZoTeam;
import com.lannenix.lannenix.newworld.norbezo.adapter.holder.NorbeZoTeamViewHolder;

public class TeamDelegate extends BaseListAdapter {
    public NorbeZoTeamViewHolder.ActionListener callback;

    @Override // app.ui.base.BaseListAdapter
    public void bindItem(BaseListAdapter.BaseViewHolder2 holder, Object item) {
        ((NorbeZoTeamViewHolder) holder).bind((NorbeZoTeam) item, this.callback);
    }

    @Override // app.ui.base.BaseListAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // All rows share one holder type.
        return new NorbeZoTeamViewHolder(viewGroup);
    }
}
