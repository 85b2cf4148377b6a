/*
 * Handles the reply to a spec-selection request from a SelectSpecDialogFragment. The reply is
 * parsed as a Result wrapping a CartEntity list. After loading is hidden, a non-success result
 * shows the server message. Success saves any returned cart items, closes the dialog and notifies
 * one OnSpecSelectedListener: the parent fragment if it implements the interface, otherwise the
 * host activity. Network failures show a generic error toast.
 */
package app.ui.dialog.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CartEntity;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.dialog.SelectSpecDialogFragment;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

public class SelectSpecCallback extends JsonResponseCallback {
    public final SelectSpecDialogFragment fragment;

    public SelectSpecCallback(SelectSpecDialogFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Object object) {
        // This is an unchecked cast, so it relies on the constructor's Type describing
        // Result<List<CartEntity>>, the same type SpecListTypeToken captures.
        Result<List<CartEntity>> result = (Result<List<CartEntity>>) object;
        fragment.dismissLoading();
        if (result == null) {
            return;
        }

        if (!"success".equals(result.getResult())) {
            ToastUtils.showToast(fragment.getContext(), result.getMsg());
        } else {
            List<CartEntity> data = result.getData();
            // A null or empty list skips saveCart, but dismissal and listener notification still
            // follow.
            if (data != null && data.size() > 0) {
                DeepLinkUtils.saveCart(fragment.getContext(), data);
            }

            Fragment parent = fragment.getParentFragment();
            fragment.dismiss();
            // The parent fragment is checked first, and the activity only when the parent is
            // absent or not a listener, so at most one listener is called.
            if (parent instanceof SelectSpecDialogFragment.OnSpecSelectedListener) {
                ((SelectSpecDialogFragment.OnSpecSelectedListener) parent).onSpecSelected(fragment);
            } else {
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof SelectSpecDialogFragment.OnSpecSelectedListener) {
                    ((SelectSpecDialogFragment.OnSpecSelectedListener) activity).onSpecSelected(fragment);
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
