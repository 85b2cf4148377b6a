/*
 * Click handler for a product spec row that opens BrandDetailAcy for the brand of the item at the
 * holder's current adapter position. The position is read at click time, not bind time, so it
 * follows any moves in the adapter.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import app.home.adapter.base.ViewHolder;
import com.lannenix.lannenix.activity.BrandDetailAcy;
import com.lannenix.lannenix.bean.Team;
import com.lannenix.lannenix.bean.response.ProductSpecItem;

import java.util.Objects;

/**
 * Opens the brand detail page of the clicked product spec.
 */
public final class BrandClickListener2 implements View.OnClickListener {
    public final ProductSpecAdapter owner;
    public final ViewHolder holder;

    public BrandClickListener2(ProductSpecAdapter owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ViewHolder viewHolder = holder;
        Objects.requireNonNull(owner);
        // A null from getProductSpecItem skips the click entirely.
        ProductSpecItem productSpecItem = owner.getProductSpecItem(viewHolder.getAdapterPosition());
        if (productSpecItem != null) {
            // Any spec item that passes the null check must carry a brand, because its id and name
            // are read directly.
            Team.DataEntity.Brand brand = productSpecItem.getBrand();
            Intent intent = new Intent(owner.context, BrandDetailAcy.class);
            intent.putExtra("id", brand.getBrand_id());
            intent.putExtra("topTitle", brand.getBrand_name());
            intent.putExtra("allProduct", false);
            owner.context.startActivity(intent);
        }
    }
}
