/*
 * Opens a countdown banner's URL, then records the click by sending a GET to "banner/ajax.php".
 * The request carries the common parameters plus action "banner_click", the banner id and
 * related_type "index". Navigation happens first, so nothing that fails in the tracking request
 * can stop it.
 */
package app.home.adapter;

import android.view.View;

import app.deeplink.DeepLinkUtils;
import app.deeplink.StringResponseCallbackH;
import app.display.AppUtils;

import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.util.Map;

public final class CountDownBannerClickListener implements View.OnClickListener {
    public final ProductSpecAdapter owner;
    public final HomeModuleData.DataBean banner;

    public CountDownBannerClickListener(ProductSpecAdapter owner, HomeModuleData.DataBean dataBean) {
        this.owner = owner;
        this.banner = dataBean;
    }
    @Override
    public final void onClick(View v) {
        HomeModuleData.DataBean dataBean = this.banner;
        DeepLinkUtils.openUrl(owner.context, dataBean.getUrl());
        //统计图片点击量
        String bannerId = dataBean.getId();
        // Any exception while building or sending the request is swallowed, so click counting is
        // best effort and never reaches the user.
        try {
            final Map<String, String> params = AppUtils.getCommonParams();
            params.put("action", "banner_click");
            params.put("id", bannerId);
            params.put("related_type", "index");

            DeepLinkUtils.sendGetWithParams("banner/ajax.php", params,
                    null, new StringResponseCallbackH());
        } catch (Exception e) {
            //不理会异常
        }
    }
}
