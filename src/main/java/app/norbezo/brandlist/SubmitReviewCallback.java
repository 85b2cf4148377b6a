package app.norbezo.brandlist;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoSubmitReviewActivity;
import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;
import app.ui.toast.ToastUtils;

/**
 * Result of submitting a review.
 */
public class SubmitReviewCallback extends StringCallback {

    public final NorbeZoSubmitReviewActivity activity;

    public SubmitReviewCallback(NorbeZoSubmitReviewActivity norbeZoSubmitReviewActivity) {
        this.activity = norbeZoSubmitReviewActivity;
    }

    @Override // com.zhy.http.okhttp.callback.StringCallback
    public void onError(Call call, Exception exc, int i2) {
        this.activity.dismissLoading();
        ToastUtils.showToast(this.activity, R.string.toast_internet_error);
    }

    @Override // com.zhy.http.okhttp.callback.StringCallback
    public void onResponse(String response, int i2) {
        this.activity.dismissLoading();
        // The body is parsed as Basic. Malformed JSON shows the error toast, and a null result does
        // nothing. Only "success" toasts and closes the screen. Any other result shows the server
        // message and keeps the form open.
        Basic basic;
        try {
            basic = new Gson().fromJson(response, Basic.class);
        } catch (JsonParseException e) {
            ToastUtils.showToast(this.activity, R.string.toast_internet_error);
            return;
        }
        if (basic != null) {
            if (!"success".equals(basic.getResult())) {
                ToastUtils.showToast(this.activity, basic.getMsg());
            } else {
                ToastUtils.showToast(this.activity, R.string.submit_success);
                this.activity.finish();
            }
        }
    }
}
