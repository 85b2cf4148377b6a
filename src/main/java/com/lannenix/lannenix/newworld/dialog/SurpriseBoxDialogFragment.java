/*
 * A full-screen surprise box that cannot be cancelled and animates a gift, a star, a breathing
 * confirm button and a close icon. Confirming a logged-in user sends an "open_surprise_box"
 * request for the box's log id. On success, this dialog is swapped for a
 * SurpriseGiftBoxDialogFragment that shows the reward. Closing cancels any pending open request
 * and shows a give-up confirmation as a child dialog. The onCancel and onConfirm callbacks then
 * either retry the open or send a "giveup_surprise_box" request. A static field holds the
 * currently shown instance.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.display.AppUtils;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseDialogFragment;
import app.ui.dialog.listener.SurpriseBoxCallback;
import app.ui.toast.ToastUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.SurpriseBox;
import com.lannenix.lannenix.bean.SurpriseBoxBean;
import com.lannenix.lannenix.rebuild.widget.ShadowView;

import java.util.Map;

public class SurpriseBoxDialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_gift)
    public ImageView ivGift;
    @BindView(R.id.iv_star)
    public ImageView ivStar;
    @BindView(R.id.shadow_confirm)
    public ShadowView shadowConfirm;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    /**
     * Read from the "box" argument in onCreate. openSurpriseBox and onConfirm dereference it, so
     * the argument must be present.
     */
    public SurpriseBox surpriseBox;

    /**
     * Set when show is called and cleared in onDismiss, so it points to the dialog that is on
     * screen, or null.
     */
    public static SurpriseBoxDialogFragment instance;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_surprise_box;
    }

    /**
     * The caller's tag is ignored, and the dialog is always added with a null tag.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, null);
        instance = SurpriseBoxDialogFragment.this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and outside taps can't dismiss this dialog, so it closes only through
            // the confirm, close and callback paths.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setWindowAnimations(0);
                window.getAttributes().dimAmount = 0f;
            }
        }
        tvConfirm.getPaint().setFakeBoldText(true);
        ivGift.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.surprise_box_from_middle));
        ivStar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.surprise_box_star_fade_in));
        shadowConfirm.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.surprise_box_breathing));
        tvConfirm.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.surprise_box_breathing));
        ivClose.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.surprise_box_star_fade_in));
    }

    /**
     * Cancels any open request tagged "open" and restores the confirm button, because a cancelled
     * request may never reach the callback that re-enables it.
     */
    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        DeepLinkUtils.cancelRequestsByTag("open");
        tvConfirm.setText(R.string.surprise_box_open_now);
        tvConfirm.setClickable(true);
        NewAlertDialogFragment.newInstance(getString(R.string.surprise_box_give_up_tip),
                getString(R.string.surprise_box_give_up),
                getString(R.string.surprise_box_receive), "#44000000")
                .show(getChildFragmentManager(), null);
    }

    /**
     * Logged-out users are sent to login instead of opening the box.
     */
    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        if (DeepLinkUtils.isUserLoggedIn())
            openSurpriseBox();
        else
            AppUtils.startLoginActivity(getActivity());
    }

    /**
     * The confirm button is disabled while the request is pending, so repeated taps can't send
     * duplicate open requests. Both callbacks turn it back on.
     */
    public final void openSurpriseBox() {
        tvConfirm.setText(R.string.surprise_box_opening);
        tvConfirm.setClickable(false);
        Map<String, String> params = AppUtils.getLocationParams();
        params.put("action", "open_surprise_box");
        params.put("log_id", surpriseBox.getLog_id());
        // The "open" tag is the same one onIvCloseClicked cancels.
        DeepLinkUtils.sendGetWithParams("lucky_game.php", params, "open", new JsonResponseCallback<Result<SurpriseBoxBean>>(new TypeToken<Result<SurpriseBoxBean>>() {
        }.getType()) {
            @Override
            public void handleFailure(okhttp3.Call call, Exception e) {
                tvConfirm.setText(R.string.surprise_box_open_now);
                tvConfirm.setClickable(true);
                ToastUtils.showToast(getContext(), R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Result<SurpriseBoxBean> result) {
                tvConfirm.setText(R.string.surprise_box_open_now);
                tvConfirm.setClickable(true);
                // A null result means the body could not be parsed into the expected type, and it
                // is reported as a network error.
                if (null == result) {
                    ToastUtils.showToast(getContext(), R.string.toast_internet_error);
                    return;
                }
                // Any result other than "success" shows the server's message and keeps this dialog
                // open.
                if (!"success".equals(result.getResult())) {
                    ToastUtils.showToast(getContext(), result.getMsg());
                    return;
                }
                SurpriseBoxBean data = result.getData();
                // The reward goes under the "surprise_box" key that SurpriseGiftBoxDialogFragment
                // reads. It is shown on the activity's fragment manager so it stays on screen
                // after this dialog is dismissed.
                SurpriseGiftBoxDialogFragment fragment = new SurpriseGiftBoxDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("surprise_box", data);
                fragment.setArguments(bundle);
                fragment.show(getActivity().getSupportFragmentManager(), null);
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            surpriseBox = bundle.getParcelable("box");
        }
    }

    /**
     * Like the confirm button, this callback opens the box when logged in and otherwise starts
     * login.
     */
    @Override
    public void onCancel(androidx.fragment.app.DialogFragment dialog) {
        super.onCancel(dialog);
        if (DeepLinkUtils.isUserLoggedIn())
            openSurpriseBox();
        else
            AppUtils.startLoginActivity(getActivity());
    }

    /**
     * Sends the give-up request with no tag, so onIvCloseClicked cannot cancel it, and hands this
     * fragment to a SurpriseBoxCallback.
     */
    @Override
    public void onConfirm(androidx.fragment.app.DialogFragment dialog) {
        Map<String, String> params = AppUtils.getLocationParams();
        params.put("action", "giveup_surprise_box");
        params.put("log_id", surpriseBox.getLog_id());
        DeepLinkUtils.sendGetWithParams("lucky_game.php", params, null, new SurpriseBoxCallback(this, Basic.class));
        // The dialog is hidden rather than dismissed, so onDismiss does not run here and instance
        // still points to this fragment.
        getDialog().hide();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        instance = null;
    }

}
