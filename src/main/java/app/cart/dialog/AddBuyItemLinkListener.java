/*
 * Follows an add-buy row's title link. The tapped row's AddBuyItem is looked up by adapter
 * position. A non-blank title URL opens through the app's deep-link intent, or in CommonWebViewAcy
 * when no such intent is built, and then the dialog is dismissed.
 */
package app.cart.dialog;

import android.content.Intent;
import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;

import com.lannenix.lannenix.CommonWebViewAcy;
import com.lannenix.lannenix.bean.response.AddBuyItem;
import com.lannenix.lannenix.view.dig.AddBuyDig;

public class AddBuyItemLinkListener implements View.OnClickListener {
    public final AddBuyDig.AddBuyListener owner;
    public final ViewHolder holder;

    public AddBuyItemLinkListener(AddBuyDig.AddBuyListener owner, ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AddBuyDig dialog = owner.dialog;
        int adapterPosition = holder.getAdapterPosition();
        AddBuyItem item;
        if (adapterPosition < 0) {
            item = null;
        } else {
            item = dialog.items.get(adapterPosition);
        }
        if (item != null && AppUtils.isNotBlank(item.getTitleUrl())) {
            Intent intent = DeepLinkUtils.buildIntentForUrl(owner.dialog.context, item.getTitleUrl());
            // Deep-link intents also carry promotionType 1 and the item title as eventTip; the web
            // fallback gets only the raw URL.
            if (intent != null) {
                intent.putExtra("promotionType", 1);
                intent.putExtra("eventTip", item.getTitle());
            } else {
                intent = new Intent(owner.dialog.context, CommonWebViewAcy.class);
                intent.putExtra("url", item.getTitleUrl());
            }
            owner.dialog.context.startActivity(intent);
            // Dismissal follows startActivity, so the dialog closes only after navigation has been
            // started.
            owner.dialog.dismiss();
        }
    }
}
