/*
 * Opens a product detail web page for the add-buy row tapped in AddBuyDig. The row's AddBuyItem is
 * looked up by adapter position. When one is found, CommonWebViewAcy is started from the dialog's
 * context with a localized title and a URL built from ApiConfig.urlPrefix and the item entity's
 * id.
 */
package app.cart.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.config.ApiConfig;
import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.AddBuyItem;
import com.lannenix.lannenix.view.dig.AddBuyDig;

import kotlin.jvm.internal.Intrinsics;

public class AddBuyItemDetailListener implements View.OnClickListener {
    public final AddBuyDig.AddBuyListener owner;
    public final ViewHolder holder;

    public AddBuyItemDetailListener(AddBuyDig.AddBuyListener owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AddBuyDig dialog = owner.dialog;
        int adapterPosition = holder.getAdapterPosition();
        AddBuyItem item;
        // A negative adapter position means the row is unbound, so there is no item and the click
        // is ignored.
        if (adapterPosition < 0) {
            item = null;
        } else {
            item = dialog.items.get(adapterPosition);
        }
        if (item != null) {
            Context context = owner.dialog.context;
            String urlPrefix = ApiConfig.urlPrefix;
            // This is Kotlin's lateinit check: a null prefix throws
            // UninitializedPropertyAccessException before any Intent is built.
            if (urlPrefix == null) {
                Intrinsics.throwUninitializedPropertyAccessException("urlPrefix");
                throw null;
            }
            Intent intent = new Intent(context, CommonWebViewAcy.class);
            intent.putExtra("topTitle", AppUtils.getStringById(R.string.product_detail));
            // With prefix P and id 42, the URL is P/team_detail.php?id=42.
            intent.putExtra("url", urlPrefix + "/team_detail.php?id=" + item.getAddBuyItemEntity().getId());
            context.startActivity(intent);
        }
    }
}
