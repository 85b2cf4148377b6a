/*
 * Handles a click on a promotional block in the cart list. If the block's URL contains the
 * promotion link, it logs the click and shows the cart fragment's add-on purchase dialog, creating
 * it the first time. It reloads the dialog's items only when the fragment's dataLoaded flag is
 * set, and clears that flag afterwards. Any other URL, including a blank one, is opened through
 * the deep-link helper with click tracking.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.base.ViewHolder;
import app.ui.listener.CartFragAddBuyListener;
import app.ui.listener.CartTabListener;
import com.lannenix.lannenix.bean.response.cart.CartFragRvItem;
import com.lannenix.lannenix.fragment.CartFrag;
import com.lannenix.lannenix.view.dig.AddBuyDig;

public class BlockClickListener implements View.OnClickListener {

  public final CartAdapter owner;

  public final ViewHolder holder;

  public BlockClickListener(CartAdapter owner,ViewHolder holder) {
    this.owner=owner;
    this.holder=holder;
  }

  @Override
  public void onClick(View v) {
    int position=holder.getAdapterPosition();
    CartFragRvItem item=owner.getItem(position);
    if (item != null) {
      String url = item.getBlocksEntity().getUrl();
      // The numeric block id is turned into a string for the tracking calls.
      String pelataid = item.getBlocksEntity().getId()+"";
      if (AppUtils.isNotBlank(url) && url.contains("m://store.example/promotion")) {
        AppUtils.submitUnloginAction("block_clicks",pelataid);
        CartFrag cartFrag=((CartTabListener) owner.callback).fragment;
        // The dialog is only shown when there are add-on items to list.
        if (AppUtils.isNotEmpty(cartFrag.allAddbuys)) {
          if (cartFrag.addBuyDialog != null) {
            // A dialog that is already visible is left as it is, so repeated taps don't show it
            // twice.
            if (!cartFrag.addBuyDialog.isShowing()) {
              // dataLoaded marks add-on data as newer than what the dialog holds; it is cleared
              // after loading so later taps reuse the loaded items.
              if(cartFrag.dataLoaded) {
                cartFrag.addBuyDialog.loadItems(cartFrag.allAddbuys);
                cartFrag.dataLoaded = false;
              }
              cartFrag.addBuyDialog.show();
            }
          } else {
            // On first use the dialog is created, filled and wired to a listener bound to the cart
            // fragment, and the fragment keeps it for later taps.
            AddBuyDig dialog=new AddBuyDig(cartFrag.activity);
            cartFrag.addBuyDialog=dialog;
            cartFrag.addBuyDialog.loadItems(cartFrag.allAddbuys);
            cartFrag.dataLoaded = false;
            cartFrag.addBuyDialog.listener = new CartFragAddBuyListener(cartFrag);
            cartFrag.addBuyDialog.show();
          }
        }
      } else {
        DeepLinkUtils.openUrlWithTrack(
                this.owner.context,
                "block_clicks",
                url,
                pelataid
        );
      }
    }
  }
}
