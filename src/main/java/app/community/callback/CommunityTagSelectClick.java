/*
 * Handles a tap on a sort option of the tag detail screen and reloads the list with the chosen
 * option's id as the sort.
 */
package app.community.callback;

import android.view.View;

import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.newworld.community.activity.CommunityTagDetailActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CommunityTagSelectClick implements OnItemClickListener {
    public final CommunityTagDetailActivity activity;

    public CommunityTagSelectClick(CommunityTagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IdName idName = (IdName) activity.tagSortAdapter.getData().get(position);

        // Only an option whose selected flag is 0 triggers a load, with mode 3 and the current
        // page; tapping an option with any other value does nothing.
        if (idName.getSelected() == 0) {
            activity.loadTagDetail(3, activity.page, idName.getId());
        }
    }
}
