/*
 * Handles the server answer to a sign-in request on the sign-in screen. A successful result may
 * open either a lucky-game prompt or a gift dialog. It then copies the new sign-in figures into
 * the first list item's data and rebinds that item. Every path sets the load-status view to state
 * 3, and error results or network failures also show a toast.
 */
package a.i.a.callbacks;

import android.text.TextUtils;
import app.home.adapter.SignInAdapter;

import android.app.Activity;
import android.app.Dialog;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.SignInAcy;
import com.lannenix.lannenix.bean.response.SignInData;
import com.lannenix.lannenix.bean.response.SignInResult;
import com.lannenix.lannenix.newworld.dialog.NewAlertDialogFragment;
import com.lannenix.lannenix.view.dig.SignInGiftDig;
import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import okhttp3.Call;

/**
 * 签到
 */
public class SignInResultCallback extends JsonCallback {
    public final SignInAcy activity;

    public SignInResultCallback(SignInAcy activity, Class clz, Activity activityReq, Activity finishActivity) {
        super(clz, activityReq, finishActivity);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object success) {
        SignInResult signInResult = (SignInResult) success;
        if (signInResult == null) {
            // A null body ends in the same load status 3 as the other outcomes, with no toast.
            activity.lsv.setLoadStatus(3);
        } else {
            if (AppUtils.isStringEqual(signInResult.getResult(), "success")) {
                // A game task takes priority over gift text, so when both are present only the
                // game prompt is shown.
                if (signInResult.getLucky_game_task() != null) {
                    // The task is kept on the activity so the prompt's later actions can reach it.
                    activity.signInTask = signInResult.getLucky_game_task();
                    NewAlertDialogFragment.newInstance(signInResult.getLucky_game_task().getTips(), activity.getString(R.string.freshchat_no),
                            activity.getString(R.string.surprise_box_play_game), "#99000000")
                            .show(activity.getSupportFragmentManager(), null);
                } else if (!TextUtils.isEmpty(signInResult.getGift_text())) {
                    // Each | in the gift text becomes a line break in the dialog; for example, A|B
                    // shows as two lines.
                    String giftText = signInResult.getGift_text();
                    Dialog giftDialog = activity.giftDialog;
                    // An existing gift dialog is reused with the new text; otherwise a new one
                    // replaces the reference.
                    if (giftDialog instanceof SignInGiftDig) {
                        ((SignInGiftDig) giftDialog).tv_explain.setText(giftText.replace("|", "\n"));
                        if (!giftDialog.isShowing()) {
                            giftDialog.show();
                        }
                    } else {
                        // A new gift dialog is stored on the activity, so the next sign-in result
                        // reuses it instead of creating another.
                        SignInGiftDig dig = new SignInGiftDig(activity);
                        activity.giftDialog = dig;
                        String explain = giftText.replace("|", "\n");
                        dig.tv_explain.setText(explain);
                        activity.giftDialog.show();
                    }
                }
                // Item 0 carries the sign-in summary data. Its has_sign flag, points earned, total
                // points, streak days and calendar data are overwritten in place from the
                // response.
                SignInData signInData = activity.items.get(0).getSignInData();
                signInData.setHas_sign(signInResult.getHas_sign());
                signInData.setGet_points(signInResult.getGet_points());
                signInData.setPoints(signInResult.getPoints());
                signInData.setContinue_days(signInResult.getContinue_days());
                signInData.setSign_data(signInResult.getSign_data());
                SignInAdapter adapter = activity.adapter;
                // The adapter's pending flag is set before only item 0 is rebound, so the rest of
                // the grid is not redrawn.
                adapter.pending = true;
                adapter.notifyItemChanged(0);
                activity.lsv.setLoadStatus(3);
            } else {
                // An unsuccessful result leaves the list data untouched and shows the server
                // message as a toast.
                activity.lsv.setLoadStatus(3);
                ToastUtils.showToast(activity, signInResult.getMsg());
            }
        }
    }

    @Override
    public void onFail(Call call, Exception e) {
        activity.lsv.setLoadStatus(3);
        ToastUtils.showToast(activity, R.string.toast_internet_error);
    }
}
