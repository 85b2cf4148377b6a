/*
 * Opens the brand detail screen for a tapped brand row and passes the brand's id under the extra
 * key "id". The row is read from the adapter's items at the holder's current position. A tap is
 * ignored when that position is negative. The brand item is dereferenced directly, so it must be
 * present.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.activity.BrandDetailAcy;
import com.lannenix.lannenix.bean.CategoryNav;
import com.lannenix.lannenix.bean.response.HomeCategoryBrandItem;
import app.home.adapter.base.ViewHolder;

public class HomeCategoryBrandOpenListener implements View.OnClickListener {
    public final HomeBrandAdapter presenter;
    public final ViewHolder holder;

    public HomeCategoryBrandOpenListener(HomeBrandAdapter presenter, ViewHolder holder) {
        this.presenter = presenter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        HomeCategoryBrandItem item;
        if (position < 0) {
            item = null;
        } else {
            item = presenter.items.get(position);
        }
        if (item != null) {
            CategoryNav.BrandEntity brandItem = item.getBrandItem();
            Intent intent = new Intent(presenter.context, BrandDetailAcy.class);
            intent.putExtra("id", brandItem.getId());
            presenter.context.startActivity(intent);
        }
    }
}
