/*
 * Handles the reply to the brand follow-toggle post. Both the success and the failure path set the
 * status view to 3, replacing the 0 that was set before the request.
 */
package app.favorite.ui;

import android.app.Activity;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.response.FollowBrandResponse;
import com.lannenix.lannenix.fragment.favorite.FavoriteBrandFrag;

import okhttp3.Call;
import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;

/**
 * 关注品牌 request 回调
 */
public class FollowBrandCallback extends JsonCallback {

    public final FavoriteBrandFrag frag;

    public FollowBrandCallback(FavoriteBrandFrag frag, Class base, Activity context, Activity activity) {
        super(base, context, activity);
        this.frag = frag;
    }

    @Override
    public void onSuccess(Object resp) {
        FollowBrandResponse response = (FollowBrandResponse) resp;
        frag.lsv.setLoadStatus(3);
        // A null response only resets the status and shows no toast.
        if (response != null) {
            if (AppUtils.isStringEqual(response.getResult(), "success")) {
                // Only an is_like of 0 removes the selected brand; a successful reply with any
                // other value leaves the list unchanged.
                if (response.getIs_like() == 0) {
                    frag.removeSelectedBrand();
                }
            } else {
                // Any result other than success shows the server's msg as a toast.
                ToastUtils.showToast(frag.activity, response.getMsg());
            }
        }
    }

    @Override
    public void onFail(Call call, Exception e) {
        frag.lsv.setLoadStatus(3);
        ToastUtils.showToastRes(frag.activity, R.string.toast_internet_error);
    }
}
