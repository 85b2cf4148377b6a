/*
 * Opens the detail screen of a favorited brand when its row is tapped. It reads the row's adapter
 * position at tap time and stores that position and the brand id on the fragment. It then starts
 * BrandDetailAcy with the id under the extra key "id".
 */
package app.favorite.ui;

import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.activity.BrandDetailAcy;

import app.home.adapter.base.ViewHolder;

/**
 * 收藏品牌item点击事件
 */
public class BrandItemClickListener implements View.OnClickListener {

    public final BrandListAdapter adapter;

    public final ViewHolder holder;

    public BrandItemClickListener(final BrandListAdapter adapter,
                                  final ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.frag.selectedPosition = holder.getAdapterPosition();
        // A negative position is skipped, so brands.get never receives a negative index.
        if (adapter.frag.selectedPosition >= 0) {
            adapter.frag.brandId = adapter.frag.brands.get(adapter.frag.selectedPosition).getBrand_id();
            Intent intent = new Intent(adapter.frag.activity, BrandDetailAcy.class);
            intent.putExtra("id", adapter.frag.brandId);
            adapter.frag.activity.startActivity(intent);
        }
    }
}
