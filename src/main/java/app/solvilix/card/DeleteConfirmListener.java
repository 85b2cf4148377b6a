/*
 * Runs when the user confirms the delete: it closes the common dialog, shows the loading dialog
 * and posts a del_address form request to ajax.php carrying the address id stored in
 * deleteAddressId. DeleteAddressCallback handles the reply.
 */
package app.solvilix.card;

import com.lannenix.lannenix.activity.order.SelectAddressInOrderConfirmAcy;
import com.lannenix.lannenix.bean.Basic;

import java.util.HashMap;
import java.util.Map;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.callback.OnCancelCallback;
import app.ui.util.MessageBuilders;

public class DeleteConfirmListener implements OnCancelCallback {
  public final SelectAddressInOrderConfirmAcy activity;

  public DeleteConfirmListener(SelectAddressInOrderConfirmAcy activity) {
    this.activity = activity;
  }

  @Override public void onCancel() {
    activity.commonDialog.dismissIfShowing();
    activity.loadingDialog.show();
    final Map<String, String> params = AppUtils.getCommonParams();
    // The "id" value is the stored deleteAddressId appended to the builder from the helper, turned
    // into a string.
    params.put("id", MessageBuilders.putAndResetBuilder((HashMap) params, "action", "del_address")
        .append(activity.deleteAddressId)
        .append("").toString());
    DeepLinkUtils.postForm("ajax.php", params, activity,
            new DeleteAddressCallback(activity, Basic.class, activity, activity));
  }
}
