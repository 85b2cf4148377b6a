/*
 * Sends the unlike request for the product held in frag.productId once the confirm dialog calls
 * back. It closes the dialog, sets the status view to 0, and sends the common parameters plus
 * teamId and action unlike to ajax.php as a GET. UnlikeProductCallback handles the reply.
 */
package app.favorite.ui;

import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.fragment.favorite.FavoriteProductFrag;

import java.util.Map;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.callback.OnCancelCallback;

/**
 * 删除收藏商品
 */
public class UnlikeProductAction implements OnCancelCallback {

    public final FavoriteProductFrag frag;

    public UnlikeProductAction(final FavoriteProductFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onCancel() {
        frag.commonDialog.dismissIfShowing();
        frag.lsv.setLoadStatus(0);
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("teamId", String.valueOf(frag.productId));
        params.put("action", "unlike");
        DeepLinkUtils.sendGetWithParams("ajax.php", params, frag,
                new UnlikeProductCallback(frag, Basic.class, frag.activity,
                        frag.activity));
    }
}
