package app.community.callback;

import android.view.View;

import com.lannenix.lannenix.bean.IdName;
import com.lannenix.lannenix.newworld.community.activity.CommunityTagDetailActivity;

public final class CommunityTagSelectClick implements a.a.a.a.a.k.b_2 {
    public final CommunityTagDetailActivity activity;

    public CommunityTagSelectClick(CommunityTagDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(a.a.a.a.a.b_2 adapter, View view, int position) {
        IdName idName = activity.tagSortAdapter.items.get(position);

        // Only an unselected option triggers a load, and it keeps the current page. Tapping the
        // selected one does nothing.
        if (idName.getSelected() == 0) {
            activity.loadTagDetail(3, activity.page, idName.getId());
        }
    }
}
