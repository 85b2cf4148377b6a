/*
 * Handles a long press on a favorited brand row by asking for confirmation before the brand's
 * follow state is toggled. It stores the position and brand id on the fragment, then shows the
 * shared confirm dialog with FollowBrandAction as its callback.
 */
package app.favorite.ui;

import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.dig.CommonDig;

import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;

/**
 * 收藏品牌item长按事件
 */
public class BrandItemLongClickListener implements View.OnLongClickListener {

    public final BrandListAdapter adapter;

    public final ViewHolder holder;

    public BrandItemLongClickListener(final BrandListAdapter adapter,
                                      final ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.frag.selectedPosition = holder.getAdapterPosition();
        if (adapter.frag.selectedPosition >= 0) {
            adapter.frag.brandId = adapter.frag.brands.get(adapter.frag.selectedPosition).getBrand_id();
            // The dialog and presenter are built together once and then reused. FollowBrandAction
            // reads frag.brandId only when it runs, so a reused presenter still acts on the brand
            // that was long-pressed most recently.
            if (adapter.frag.commonDialog == null) {
                adapter.frag.commonDialog = new CommonDig(adapter.frag.activity);
                adapter.frag.presenter = new FollowBrandAction(adapter.frag);
            }
            AppUtils.showResConfirmDialog(adapter.frag.commonDialog,
                    R.string.delete_brand_tip, adapter.frag.presenter);
        }
        // Returning true consumes the long press, so Android does not also treat the release as a
        // click.
        return true;
    }
}
