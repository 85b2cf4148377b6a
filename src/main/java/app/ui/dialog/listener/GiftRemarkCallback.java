/*
 * Handles the reply to saving a gift remark from a GiftRemarkDialogFragment. Every reply first
 * hides the loading indicator, and network failures show a generic error toast. A non-success
 * result shows the server message. Success shows a fixed success toast, closes the dialog and
 * passes the saved special remark to a RemarkSaveListener.
 */
package app.ui.dialog.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.GiftRemarkBean;
import com.lannenix.lannenix.newworld.dialog.GiftRemarkDialogFragment;

import java.lang.reflect.Type;

import okhttp3.Call;

public class GiftRemarkCallback extends JsonResponseCallback {
    public final GiftRemarkDialogFragment fragment;

    public GiftRemarkCallback(GiftRemarkDialogFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Object result) {
        GiftRemarkBean dataObject = (GiftRemarkBean) result;
        fragment.dismissLoading();
        // A null parsed result ends handling silently once loading is hidden.
        if (dataObject == null) {
            return;
        }

        if (!"success".equals(dataObject.getResult())) {
            ToastUtils.showToast(fragment.getContext(), dataObject.getMsg());
        } else {
            ToastUtils.showToast(fragment.getContext(), R.string.success);
            Fragment parent = fragment.getParentFragment();
            fragment.dismiss();
            // A listening parent fragment takes precedence. The activity is checked only when the
            // parent is null or not a RemarkSaveListener, so at most one listener is notified, and
            // none if neither implements it.
            if (parent instanceof GiftRemarkDialogFragment.RemarkSaveListener) {
                ((GiftRemarkDialogFragment.RemarkSaveListener) parent).onRemarkSaved(fragment, dataObject.getSpecial_remark());
            } else {
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof GiftRemarkDialogFragment.RemarkSaveListener) {
                    ((GiftRemarkDialogFragment.RemarkSaveListener) activity).onRemarkSaved(fragment, dataObject.getSpecial_remark());
                }
            }
        }
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        fragment.dismissLoading();
        ToastUtils.showToast(fragment.getContext(), R.string.toast_internet_error);
    }
}
