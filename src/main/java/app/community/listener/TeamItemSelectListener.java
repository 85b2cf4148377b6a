/*
 * Single-choice selection of products in MyArticleFragment. Each tap toggles the tapped entry's
 * selected flag, mirrors the choice into guideProducts (which ReleaseClickListener reads) and
 * redraws the product list.
 */
package app.community.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.newworld.community.fragment.MyArticleFragment;

public final class TeamItemSelectListener implements OnItemClickListener {
    public final MyArticleFragment fragment;

    public TeamItemSelectListener(MyArticleFragment myArticleFragment) {
        this.fragment = myArticleFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MyArticleFragment myArticleFragment = this.fragment;
        // When there is exactly one product, taps are ignored.
        if (myArticleFragment.products.size() != 1) {
            Team.DataEntity dataEntity = myArticleFragment.products.get(position);
            if (dataEntity.isSelected()) {
                dataEntity.setSelected(false);
                myArticleFragment.guideProducts.remove(dataEntity);
                // The list has just become empty, so the publish button state is refreshed.
                myArticleFragment.updatePublishButton();
            } else {
                // Single selection: clear every other product first
                for (Team.DataEntity otherEntity : myArticleFragment.products) {
                    otherEntity.setSelected(false);
                }
                dataEntity.setSelected(true);
                // Going from no choice to one choice changes the publish button, so it is
                // refreshed.
                if (myArticleFragment.guideProducts.size() == 0) {
                    myArticleFragment.guideProducts.add(dataEntity);
                    myArticleFragment.updatePublishButton();
                } else {
                    myArticleFragment.guideProducts.clear();
                    myArticleFragment.guideProducts.add(dataEntity);
                }
            }
            // Needed so the cleared and newly set flags show on screen.
            myArticleFragment.productAdapter.notifyDataSetChanged();
        }
    }
}
