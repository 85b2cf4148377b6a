/*
 * Handles a tap on one address in the address list. It first shows the list activity's loading
 * dialog, then takes one of two paths chosen by the activity's isSelectWinAddress flag. One path
 * binds this address to the lottery entry whose id is selectedId, with the reply handled by
 * LotteryAddressCallback. The other posts a set-default request whose inline callback hides the
 * dialog and closes the list on success. Both paths dismiss the same listHelper dialog, so it must
 * exist before any reply arrives.
 */
package a.i.a.callbacks;

import android.view.View;

import app.display.AppUtils;
import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.AddressListActivity;
import com.lannenix.lannenix.activity.AddressListCallback;
import com.lannenix.lannenix.bean.AddressList;
import com.lannenix.lannenix.bean.Basic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class AddressDefaultClickListener implements View.OnClickListener {

    public final AddressListCallback listActivityHolder;
    public final AddressList.AddressEntity entity;

    public AddressDefaultClickListener(AddressListCallback listActivityHolder, AddressList.AddressEntity entity) {
        this.listActivityHolder = listActivityHolder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        AddressListActivity acy = listActivityHolder.outer;
        // The dialog is kept on the activity and reused across taps; only the first tap builds it.
        if (acy.listHelper == null) {
            acy.listHelper = LoadingDialog.createAndShowDialog(acy, null, false, null);
        } else {
            acy.listHelper.show();
        }
        // In lottery-selection mode the tap picks the address for the lottery entry instead of
        // changing the default.
        if (acy.isSelectWinAddress) {
            int id = entity.getId();
            Map<String, String> params = AppUtils.newParamMap();
            HashMap<String, String> paramMap = (HashMap<String, String>) params;
            paramMap.put("action", "lottery_address");
            // selectedId names the lottery entry and address_id names this row's address; both are
            // sent as strings.
            paramMap.put("id", acy.selectedId + "");
            paramMap.put("address_id", id + "");
            DeepLinkUtils.postRequest("ajax.php", params, acy, new LotteryAddressCallback(acy, Basic.class, acy, acy));
        } else {
            ArrayList<PostFormBuilder.FileInput> formFiles = new ArrayList<>();
            // The address id travels in the query string, while the form body carries the map from
            // buildUserSecretMap.
            String url = DeepLinkUtils.buildRequestUrl("ajax.php?action=addressSetDefault&id=" + entity.getId());
            Map<String, String> params = DeepLinkUtils.buildUserSecretMap(listActivityHolder.outer.getApplicationContext());
            PostFormRequest request = new PostFormRequest(url, acy, params, null, formFiles, 0);
            new RequestCall(request).execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure leaves the list open and shows the generic connection
                    // error.
                    listActivityHolder.outer.listHelper.dismiss();
                    ToastUtils.showToast(listActivityHolder.outer, R.string.toast_internet_error);
                }

                @Override
                public void onResponse(String response, int id) {
                    listActivityHolder.outer.listHelper.dismiss();
                    // The reply is parsed into Basic; a null result ends here with no toast.
                    Basic basic = DeepLinkUtils.handleLoginResponse(listActivityHolder.outer, response, Basic.class, null);
                    if (basic != null) {
                        if ("success".equals(basic.getResult())) {
                            // Only a result of exactly "success" closes the list; any other result
                            // leaves it open with no message.
                            listActivityHolder.outer.finish();
                        }

                    }
                }
            });
        }
    }
}
