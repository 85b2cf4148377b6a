/*
 * Sends the follow-toggle request for the brand held in frag.brandId once the confirm dialog calls
 * back. It closes the dialog, sets the status view to 0, and posts the common parameters plus
 * action likeShop and brand_id to ajax.php. FollowBrandCallback handles the reply.
 */
package app.favorite.ui;

import com.lannenix.lannenix.bean.response.FollowBrandResponse;
import com.lannenix.lannenix.fragment.favorite.FavoriteBrandFrag;

import java.util.Map;

import app.display.AppUtils;
import app.ui.callback.OnCancelCallback;
import app.deeplink.DeepLinkUtils;

/**
 * 确认后切换所选品牌的关注状态
 */
public class FollowBrandAction implements OnCancelCallback {

    public final FavoriteBrandFrag frag;

    public FollowBrandAction(final FavoriteBrandFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onCancel() {
        frag.commonDialog.dismissIfShowing();
        frag.lsv.setLoadStatus(0);
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "likeShop");
        params.put("brand_id", String.valueOf(frag.brandId));
        DeepLinkUtils.postForm("ajax.php", params, frag,
                new FollowBrandCallback(frag, FollowBrandResponse.class,
                        frag.activity, frag.activity));
    }
}
