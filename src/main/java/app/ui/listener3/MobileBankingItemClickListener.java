/*
 * Opens the product detail page, tagged with the List(Recommend) source, when a row of the mobile
 * banking list is tapped. Only rows whose HomeMultiItem type is 2 respond, and taps on rows of
 * other types are ignored.
 */
package app.ui.listener3;

import android.view.View;

import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.newworld.activity.MobileBankingActivity;

import app.deeplink.TeamCardBinder;
import app.ui.model.HomeMultiItem;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MobileBankingItemClickListener implements OnItemClickListener {
    public final MobileBankingActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MobileBankingActivity mobileBankingActivity = this.activity;
        // The team is read for every row but is only passed on when the type check below succeeds.
        TeamEntity teamEntity = ((HomeMultiItem) mobileBankingActivity.adapter.getData().get(position)).team;
        if (((HomeMultiItem) mobileBankingActivity.adapter.getData().get(position)).type == 2) {
            TeamCardBinder.openProductDetail(mobileBankingActivity, teamEntity, "List(Recommend)");
        }
    }

    public MobileBankingItemClickListener(MobileBankingActivity activity) {
        this.activity = activity;
    }
}
