/*
 * Receives the result of a Solvilix card tokenization started by AddSolvilixCardAcy. On success
 * the token id is stored on the activity. When saveCardChecked is 0 the card is kept only in
 * AppTempData and announced by event. Otherwise the token and card number are posted to ajax.php
 * with action remember_solvilix_card_info, and SaveSolvilixCardCallback finishes the flow.
 */
package app.solvilix.card;

import co.solvilix.android.models.Token;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.order.AddSolvilixCardAcy;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.eventBusMessageEvent.AddSolvilixCardSuccessfullyMessageEvent;
import com.lannenix.lannenix.bean.response.SolvilixEntity;
import com.lannenix.lannenix.bean.response.SaveSolvilixCardResponse;
import co.solvilix.android.TokenRequest;
import co.solvilix.android.TokenRequestListener;
import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class AddSolvilixCardCallback implements TokenRequestListener {
    public final AddSolvilixCardAcy activity;

    public AddSolvilixCardCallback(AddSolvilixCardAcy activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenRequestFailed(TokenRequest call, Throwable throwable) {
        // Only a failure with a non-blank message dismisses the loading dialog and shows that
        // message; a null throwable or a blank message falls back to the generic tip through
        // AddSolvilixCardAcy.showToast.
        if (throwable != null && AppUtils.isNotBlank(throwable.getMessage())) {
            activity.loadingDialog.dismissSafely();
            ToastUtils.showToast(activity, throwable.getMessage());
            return;
        }
        AddSolvilixCardAcy.showToast(activity, R.string.operate_fail_tip);
    }

    @Override
    public void onTokenRequestSucceed(TokenRequest call, Token token) {
        // A missing token, a blank token.id or a set token.used all end here with the generic failure
        // tip.
        if (token == null || !AppUtils.isNotBlank(token.id) || token.used) {
            AddSolvilixCardAcy.showToast(activity, R.string.operate_fail_tip);
            return;
        }
        activity.tokenId = token.id;
        // With saveCardChecked 0 no server call is made: a SolvilixEntity built from the token id,
        // card brand and typed number is held in AppTempData, the event is posted with false, and
        // the screen closes.
        if (activity.saveCardChecked == 0) {
            AppTempData.setSolvilixCard(new SolvilixEntity("0", activity.tokenId, token.card.brand, activity.cardNumber, 1));
            EventBus.getDefault().post(new AddSolvilixCardSuccessfullyMessageEvent(false, activity.cardNumber));
            activity.finish();
        } else {
            // Any other value saves the card on the server; the activity is passed to postForm and
            // twice to the callback's base class.
            Map<String, String> params = AppUtils.getCommonParams();
            params.put("action", "remember_solvilix_card_info");
            params.put("strToken", activity.tokenId);
            params.put("cardNum", activity.cardNumber);
            DeepLinkUtils.postForm("ajax.php", params, activity,
                    new SaveSolvilixCardCallback(activity, SaveSolvilixCardResponse.class, activity, activity));
        }
    }
}
