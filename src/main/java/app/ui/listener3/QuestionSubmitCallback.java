/*
 * Handles the server reply to a product question submission, dismissing loading first in every
 * case. A network failure shows the internet error toast, and a non-success result toasts the
 * server message. On success the question field is cleared and a submit-success dialog shows the
 * server message. A null parsed response only dismisses loading.
 */
package app.ui.listener3;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.newworld.activity.ProductQAActivity;
import com.lannenix.lannenix.newworld.dialog.AlertDialogFragment;

import java.lang.reflect.Type;

import app.ui.toast.ToastUtils;
import app.net.download.JsonResponseCallback;
import okhttp3.Call;

public class QuestionSubmitCallback extends JsonResponseCallback {
    public final ProductQAActivity activity;

    @Override
    public void handleFailure(Call call, Exception e) {
        this.activity.dismissLoading();
        ToastUtils.INSTANCE.showToast(this.activity, R.string.toast_internet_error);
    }

    @Override
    public void handleSuccess(Object response) {
        Basic basic = (Basic) response;
        this.activity.dismissLoading();
        if (basic != null) {
            if (!"success".equals(basic.getResult())) {
                ToastUtils.INSTANCE.showToast(this.activity, basic.getMsg());
                return;
            }
            ProductQAActivity productQAActivity = this.activity;
            productQAActivity.etQuestion.setText(null);
            // The question_success tag lets the fragment manager look this dialog up later by tag.
            AlertDialogFragment.newInstance(productQAActivity.getString(R.string.submit_success), basic.getMsg(), null, productQAActivity.getString(R.string.ok)).show(productQAActivity.getSupportFragmentManager(), "question_success");
        }
    }

    public QuestionSubmitCallback(ProductQAActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }
}
