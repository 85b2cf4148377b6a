/*
 * Handles the reply to the product unlike request. Both the success and the failure path set the
 * status view to 3, replacing the 0 that was set before the request.
 */
package app.favorite.ui;

import android.app.Activity;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.fragment.favorite.FavoriteProductFrag;

import okhttp3.Call;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;

/**
 * 删除收藏商品 request 回调
 */
public class UnlikeProductCallback extends JsonCallback {

    public final FavoriteProductFrag frag;

    public UnlikeProductCallback(FavoriteProductFrag frag, Class base,
                                 Activity context, Activity activity) {
        super(base, context, activity);
        this.frag = frag;
    }

    @Override
    public void onSuccess(Object resp) {
        Basic response = (Basic) resp;
        frag.lsv.setLoadStatus(3);
        // A null response only resets the status and shows no toast.
        if (response != null) {
            if (AppUtils.isStringEqual(response.getResult(), "success")) {
                // Any success result removes the selected product, with no like-flag check such as
                // the brand reply makes.
                frag.removeSelectedProduct();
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
