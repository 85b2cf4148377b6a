/*
 * Deletes one address from the list screen after the user confirms in a custom dialog. The click
 * builds a DialogCallback whose onConfirm posts the delete request, using the user's secret map as
 * form body and the address id in the query string. It then inflates and shows the confirm dialog
 * and wires both buttons to that callback. When the server replies "success", the address row is
 * removed from the list layout. If no rows remain, the activity's mainLayout switches to its empty
 * view.
 */
package a.i.a.callbacks;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.AddressListActivity;
import com.lannenix.lannenix.activity.AddressListCallback;
import com.lannenix.lannenix.bean.AddressList;
import com.lannenix.lannenix.bean.Basic;

import java.util.ArrayList;
import java.util.Map;

import app.cart.dialog.DialogCallback;
import app.cart.dialog.DialogCancelListener;
import app.cart.dialog.DialogConfirmListener;
import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import okhttp3.Call;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class DeleteAddressClickListener implements View.OnClickListener {
    public final AddressListCallback outer;
    public final AddressList.AddressEntity entity;
    /**
     * The container holding one row per address. Its child count decides when the empty view
     * appears.
     */
    public final LinearLayout layout;
    /**
     * The row for this address, removed on success. This is not the clicked view passed to
     * onClick.
     */
    public final View view;
    public DeleteAddressClickListener(AddressListCallback outer, AddressList.AddressEntity entity, LinearLayout layout, View view) {
        super();
        this.outer = outer;
        this.entity = entity;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        AddressListActivity currentActivity = outer.outer;
        String msg = currentActivity.getResources().getString(R.string.is_delete_address);
        // 给用户确认..
        DialogCallback deleteAddressDialogCallback = new DialogCallback() {
            @Override
            public void onConfirm() {
                AddressListActivity currentActivity = outer.outer;
                // Kept in the activity field so the response callback can dismiss it.
                currentActivity.listHelper = LoadingDialog.createAndShowDialog(currentActivity, null, false, null);
                ArrayList<PostFormBuilder.FileInput> fileParams = new ArrayList<>();
                currentActivity.getApplicationContext();
                String url = DeepLinkUtils.buildUrl("ajax.php?action=del_address&id=" + entity.getId());
                // The secret map becomes the form body, while the address id travels in the URL.
                Map<String, String> secretMap = DeepLinkUtils.buildUserSecretMap(outer.outer.getApplicationContext());
                PostFormRequest req = new PostFormRequest(url, currentActivity, secretMap, null, fileParams, 0);
                new RequestCall(req).execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        outer.outer.listHelper.dismiss();
                        ToastUtils.INSTANCE.showToast(outer.outer, R.string.toast_internet_error);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        outer.outer.listHelper.dismiss();
                        // A null result, or any result other than "success", leaves the list
                        // unchanged.
                        Basic delResult = DeepLinkUtils.handleLoginResponse(outer.outer,
                                response, Basic.class, null);
                        if (delResult != null && "success".equals(delResult.getResult())) {
                            ToastUtils.INSTANCE.showToast(outer.outer, "delete success.");
                            // Qualified so the stored row is removed rather than onClick's view
                            // parameter, which shadows the field inside this callback.
                            layout.removeView(DeleteAddressClickListener.this.view);
                            // Runs only after the last row goes, e.g. deleting the one remaining
                            // address drops the count from 1 to 0. removeExtraViews then runs on
                            // mainLayout before the empty view is added.
                            if (layout.getChildCount() == 0) {
                                AddressListActivity currentActivity = outer.outer;
                                DeepLinkUtils.removeExtraViews(currentActivity.mainLayout);
                                currentActivity.mainLayout.addView(currentActivity.emptyView);
                            }
                        }
                    }
                });
            }

            @Override
            public void onCancel() {
                // no operation
            }
        };
        // 设置dialog的界面效果
        final View confirmDialogView = LayoutInflater.from(currentActivity)
                .inflate(R.layout.confirm_dialog_view, null);
        // Views are looked up from the inflated layout before the dialog is shown, then configured
        // after show().
        final TextView titleTv = confirmDialogView.findViewById(R.id.id_title);
        final TextView msgTv = confirmDialogView.findViewById(R.id.id_msg);
        final TextView positiveBtnTv = confirmDialogView
                .findViewById(R.id.id_positive_btn);
        final TextView cancelBtnTv = confirmDialogView
                .findViewById(R.id.id_negative_btn);

        // 设置dialog的弹出效果
        AlertDialog alertDialog = new AlertDialog.Builder(currentActivity).setView(confirmDialogView)
                .create();
        alertDialog.show();

        // 设置dialog的各种属性
        titleTv.setVisibility(View.GONE);
        msgTv.setText(msg);
        // Both buttons share the same dialog and callback. Only onConfirm does work, because
        // onCancel is empty.
        positiveBtnTv.setOnClickListener(new DialogConfirmListener(alertDialog, deleteAddressDialogCallback));
        cancelBtnTv.setOnClickListener(new DialogCancelListener(alertDialog, deleteAddressDialogCallback));
    }
}
