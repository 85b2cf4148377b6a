/*
 * Validates the address form on the edit screen, then posts it to address_submit.php. Checks run
 * in form order and stop at the first failure with a toast, so only one message shows per tap. The
 * form body starts from the user secret map and adds the address fields. A loading dialog is
 * stored on the activity while the request runs. On any reply other than "fail", the screen
 * returns result code 1 with the address id and finishes.
 */
package a.i.a.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.AddressEditActivity;
import com.lannenix.lannenix.activity.AddressEditCallback;
import com.lannenix.lannenix.bean.Basic;

import java.util.ArrayList;
import java.util.Map;

import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;
import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class SaveAddressClickListener implements View.OnClickListener {
    public final AddressEditCallback outer;
    public SaveAddressClickListener(AddressEditCallback outer) {
        super();
        this.outer = outer;
    }
    @Override
    public void onClick(View view) {
        String realname = outer.outer.realnameEt.getText().toString();
        // Only an exactly empty name is rejected; a name made only of spaces passes this check.
        if (realname.equals("")) {
            ToastUtils.INSTANCE.showToast(outer.outer, R.string.plz_enter_your_name);
            return;
        }
        String mobile = outer.outer.mobileEt.getText().toString();
        // The main phone is required and must be exactly 10 characters long, e.g. 9 or 11
        // characters both fail. Only the length is checked here.
        if (!AppUtils.isNotBlank(mobile) || mobile.length() != 10) {
            ToastUtils.INSTANCE.showToast(outer.outer, R.string.phone_number_must_be_10_digits);
            return;
        }
        String backUpPhone = outer.outer.backUpPhoneEt.getText().toString();
        // The backup phone is optional. When isNotBlank rejects it the check is skipped; otherwise
        // it must also be 10 characters long.
        if (AppUtils.isNotBlank(backUpPhone) && backUpPhone.length() != 10) {
            ToastUtils.INSTANCE.showToast(outer.outer, R.string.phone_number_must_be_10_digits);
            return;
        }
        // Province, district (cityId) and zipcode come from the pickers, so the activity fields
        // are checked rather than text inputs.
        if (!AppUtils.isNotBlank(outer.outer.provinceId)) {
            ToastUtils.INSTANCE.showToast(outer.outer, R.string.plz_select_province);
            return;
        }
        if (!AppUtils.isNotBlank(outer.outer.cityId)) {
            ToastUtils.INSTANCE.showToast(outer.outer, R.string.plz_select_district);
            return;
        }
        if (!AppUtils.isNotBlank(outer.outer.zipcode)) {
            ToastUtils.INSTANCE.showToast(outer.outer, R.string.plz_select_zipcode);
            return;
        }
        String subDistrict = outer.outer.subDistrictEt.getText().toString();

        if (subDistrict.equals("")) {
            ToastUtils.INSTANCE.showToast(outer.outer, R.string.plz_enter_sub_district);
            return;
        }

        String address = outer.outer.addressEt.getText().toString();
        if (address.equals("")) {
            ToastUtils.INSTANCE.showToast(outer.outer, R.string.plz_enter_your_address);
            return;
        }

        Context applicationContext = outer.outer.getApplicationContext();
        Map<String, String> params = DeepLinkUtils.buildUserSecretMap(applicationContext);
        // Appending to a StringBuilder turns addressId into its string form for the form body.
        String addressIdStr = new StringBuilder().append(outer.outer.addressId).append("").toString();
        params.put("id", addressIdStr);
        params.put("address", address);
        params.put("mobile", mobile);

        // mobile2 is sent only when a backup phone was entered; otherwise the key is absent.
        if (AppUtils.isNotBlank(backUpPhone)) {
            params.put("mobile2", backUpPhone);
        }

        params.put("realname", realname);
        params.put("province_id", outer.outer.provinceId);
        params.put("city_id", outer.outer.cityId);
        params.put("zipcode", outer.outer.zipcode);

        params.put("district", subDistrict);
        // Sent as the text form of the flag that DefaultCheckListener toggles.
        String isDefaultStr = new StringBuilder().append(outer.outer.isDefault).append("").toString();
        params.put("is_default", isDefaultStr);

        AddressEditActivity currentActivity = outer.outer;
        currentActivity.listHelper = LoadingDialog.createAndShowDialog(currentActivity, null, false, null);
        ArrayList<PostFormBuilder.FileInput> fileParams = new ArrayList<>();
        applicationContext = currentActivity.getApplicationContext();
        String url = DeepLinkUtils.buildUrl("address_submit.php");
        PostFormRequest formRequest = new PostFormRequest(url, currentActivity, params, null, fileParams, 0);
        new RequestCall(formRequest).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error keeps the form open with everything the user entered.
                outer.outer.listHelper.dismiss();
                ToastUtils.INSTANCE.showToast(outer.outer, R.string.toast_internet_error);
            }

            @Override
            public void onResponse(String response, int id) {
                outer.outer.listHelper.dismiss();
                Basic basic = DeepLinkUtils.handleLoginResponse(outer.outer, response, Basic.class, null);
                if (basic != null) {
                    String result = basic.getResult();
                    // Any result other than "fail", including an unexpected value, is treated as
                    // success.
                    if (result.equals("fail")) {
                        ToastUtils.INSTANCE.showToast(outer.outer, "submit fail.");
                    } else {
                        ToastUtils.INSTANCE.showToast(outer.outer, R.string.submit_success);
                        Intent valueBack = new Intent();
                        valueBack.putExtra("editAddressId", outer.outer.addressId);
                        // Result code 1 and the editAddressId extra carry the edit back to the
                        // screen that started this one.
                        outer.outer.setResult(1, valueBack);
                        outer.outer.finish();
                    }
                }
            }
        });
    }
}
