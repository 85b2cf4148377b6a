/*
 * Runs when the user confirms deleting the long-pressed card in SolvilixCardSelectAcy, where
 * SolvilixCardLongClickListener installs it as the dialog callback. It closes the confirmation
 * dialog, then either asks the server to delete the card or removes it locally.
 */
package app.solvilix.card;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.callback.OnCancelCallback;
import com.lannenix.lannenix.activity.order.SolvilixCardSelectAcy;
import com.lannenix.lannenix.bean.Basic;

import java.util.Map;

public class DeleteSolvilixCardAction implements OnCancelCallback {
    public final SolvilixCardSelectAcy activity;

    public DeleteSolvilixCardAction(SolvilixCardSelectAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.dialog.dismissIfShowing();
        // A blank id or the id "0" goes straight to removeCard. Any other id is sent as
        // del_solvilix_card with the loading dialog shown, and DeleteSolvilixCardCallback removes
        // the card only after the server reports success.
        if (AppUtils.isNotBlank(activity.selectedCardId) && !AppUtils.isStringEqual(activity.selectedCardId, "0")) {
            activity.loadingDialog.showSafely();
            Map<String, String> params = AppUtils.getCommonParams();
            params.put("action", "del_solvilix_card");
            params.put("id", activity.selectedCardId);
            DeepLinkUtils.postForm("ajax.php", params, activity,
                    new DeleteSolvilixCardCallback(activity, Basic.class, activity, activity));
        } else {
            SolvilixCardSelectAcy.removeCard(activity);
        }
    }
}
