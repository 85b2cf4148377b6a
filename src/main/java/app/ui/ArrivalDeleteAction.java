/*
 * When the delete dialog's cancel callback fires, this dismisses that dialog and shows the loading
 * dialog. It then posts an arrival_notice_delete form for frag.deleteTeamId to ajax.php, and
 * ArrivalDeleteCallback handles the reply, parsed as Basic.
 */
package app.ui;

import app.display.AppUtils;
import app.ui.callback.OnCancelCallback;
import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.ArrivalFrag;
import com.lannenix.lannenix.bean.Basic;

import java.util.Map;

public class ArrivalDeleteAction implements OnCancelCallback {

    public final ArrivalFrag frag;

    public ArrivalDeleteAction(ArrivalFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onCancel() {
        frag.deleteDialog.dismiss();
        frag.loadingDialog.show();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", "arrival_notice_delete");
        // Concatenating an empty string turns the id into the String the form map takes.
        params.put("team_id", frag.deleteTeamId + "");
        DeepLinkUtils.postForm("ajax.php", params, frag, new ArrivalDeleteCallback(frag,
                Basic.class, frag.activity, frag.activity));
    }
}
