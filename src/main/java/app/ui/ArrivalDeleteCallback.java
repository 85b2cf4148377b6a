/*
 * Handles the reply to the arrival-notice delete request, dismissing the loading dialog on both
 * outcomes. A network failure shows a toast, and a success result removes the entry at
 * frag.deletePosition from the team list and from its adapter.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;

import com.lannenix.lannenix.ArrivalFrag;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import okhttp3.Call;

public class ArrivalDeleteCallback extends JsonCallback {

    public final ArrivalFrag frag;

    public ArrivalDeleteCallback(ArrivalFrag frag, Class clazz, Activity target, Activity finishActivity) {
        super(clazz, target, finishActivity);
        this.frag = frag;
    }

    @Override
    public void onFail(Call call, Exception e) {
        frag.loadingDialog.dismiss();
        ToastUtils.showToast(frag.activity, R.string.toast_internet_error);
    }

    @Override
    public void onSuccess(Object o) {
        Basic bean = (Basic) o;
        frag.loadingDialog.dismiss();
        if (bean != null) {
            if (AppUtils.isStringEqual(bean.getResult(), "success")) {
                // The same deletePosition indexes both the list removal and notifyItemRemoved, so
                // the adapter stays in step with teams; it must still point at the item chosen for
                // deletion.
                frag.teams.remove(frag.deletePosition);
                frag.loadMoreController.notifyItemRemoved(frag.deletePosition);
                // When the last entry is gone, load status 2 is set and the scroll-to-top button
                // is hidden.
                if (!AppUtils.isNotEmpty(frag.teams)) {
                    frag.lsv.setLoadStatus(2);
                    frag.iv_scrollToTop.setVisibility(View.GONE);
                }
            } else {
                // A non-success result shows the server's message, while a null bean shows nothing
                // at all.
                ToastUtils.showTextToast(frag.activity, bean.getMsg());
            }
        }
    }
}
