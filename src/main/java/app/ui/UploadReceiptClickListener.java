/*
 * Checks the upload receipt form on submit and posts it. The checks run in order: user bank,
 * lannenix bank, payment date, payment time, then at least one uploaded receipt. The first one
 * that fails shows a toast and makes the button clickable again. When all pass, it adds fields to
 * the common parameters, shows a loading dialog and sends the request, leaving the button disabled
 * while ReceiptUploadCallback handles the reply.
 */
package app.ui;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.cart.dialog.LoadingDialog;
import app.ui.toast.ToastUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.UploadReceiptActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

/**
 * UploadReceiptActivity 提交按钮点击监听器
 */
public final class UploadReceiptClickListener implements View.OnClickListener {

    private final UploadReceiptActivity activity;
    private final TextView clickableView;

    @Override
    public final void onClick(View aView) {
        // Disabled right away so a second tap cannot send twice; each early exit below makes it
        // clickable again.
        clickableView.setClickable(false);
        if (TextUtils.isEmpty(activity.userBankId)) {
            ToastUtils.show(activity, R.string.plz_select_your_bank);
            clickableView.setClickable(true);
        } else if (TextUtils.isEmpty(activity.lannenixBankId)) {
            ToastUtils.show(activity, R.string.plz_select_lannenix_bank);
            clickableView.setClickable(true);
        } else {
            String date = activity.dateView.getText().toString();
            if (!AppUtils.isNotBlank(date)) {
                ToastUtils.show(activity, R.string.plz_enter_payment_date);
                clickableView.setClickable(true);
            } else {
                String time = activity.timeView.getText().toString();
                // A non-blank time runs the submit and returns; a blank time falls through to the
                // toast at the end.
                if (AppUtils.isNotBlank(time)) {
                    //至少上传一张收据
                    boolean hasReceipt = false;
                    // One true value among uploadedFlags is enough, e.g. flags false, true, false
                    // pass at the second value.
                    Iterator<Boolean> iterator = activity.uploadedFlags.values().iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next()) {
                            hasReceipt = true;
                            break;
                        }
                    }
                    if (!hasReceipt) {
                        ToastUtils.show(activity, R.string.plz_upload_receipt_at_least_1);
                        clickableView.setClickable(true);
                        return;
                    }
                    Map<String, String> params = DeepLinkUtils.getCommonParams(activity.getApplicationContext());
                    params.put("userbank", activity.userBankId);
                    params.put("konvybank", activity.lannenixBankId);
                    // Date and time are joined by a single space into one banktime field.
                    params.put("banktime", date + " " + time);
                    // Stored in loadingDialog2 on the activity, where other code can reach it to
                    // close it.
                    activity.loadingDialog2 = LoadingDialog.createAndShowDialog(activity, null, false, null);
                    ArrayList<PostFormBuilder.FileInput> files = new ArrayList<>();
                    activity.getApplicationContext();
                    // The order id goes in the query string; the banks and time go in the form
                    // body.
                    String url = DeepLinkUtils.buildUrl("ajax.php?action=receipt_submit&order_id=" + activity.orderId);
                    // The file list passed here is empty, so this request carries only the form
                    // fields.
                    PostFormRequest request = new PostFormRequest(url, activity, params, null, files, 0);
                    // ReceiptUploadCallback gets both the activity and the still-disabled button.
                    new RequestCall(request).execute(new ReceiptUploadCallback(activity, clickableView));
                    return;
                }
                ToastUtils.show(activity, R.string.plz_enter_payment_time);
                clickableView.setClickable(true);
            }
        }
    }

    public UploadReceiptClickListener(UploadReceiptActivity acy, TextView view) {
        activity = acy;
        clickableView = view;
    }
}
