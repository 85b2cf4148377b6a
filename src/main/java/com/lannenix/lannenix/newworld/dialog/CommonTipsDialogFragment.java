/*
 * Shows a non-cancelable alert built from a CommonTipsBean, with a title, optional content and up
 * to two buttons. Each button may open a deep link or web page and send a GET request before the
 * dialog dismisses. The static current field points at the dialog between show and onDismiss.
 * notifiedId keeps the id of a "notify_open" tip once its confirm button is pressed.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.deeplink.DeepLinkUtils;
import app.ui.base.BaseDialogFragment;
import app.ui.dialog.listener.CommonTipsCallback;
import app.display.AppUtils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CommonTipsBean;

public class CommonTipsDialogFragment extends BaseDialogFragment {
    public static CommonTipsDialogFragment current;
    public static String notifiedId;

    public static CommonTipsDialogFragment newInstance(CommonTipsBean tips) {
        CommonTipsDialogFragment fragment = new CommonTipsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tips", tips);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.v_vertical_divider)
    public View vVerticalDivider;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;

    /**
     * Must be non-null by onActivityCreated, which reads it without a check.
     */
    public CommonTipsBean tips;
    public CommonTipsBean.Button leftButton;
    public CommonTipsBean.Button rightButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            tips = bundle.getParcelable("tips");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        // Not cancelable, so back presses and outside taps leave it open; only the buttons close
        // it.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            // Width is the screen width minus 100dp; for example, a 1080px screen at density 3
            // gives 1080 - 300 = 780px.
            window.setLayout((int) (AppUtils.getScreenWidth(getContext()) - AppUtils.dpToPx(getContext(), 100.0F)),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        CommonTipsBean.Tips bean = tips.getTips();
        tvTitle.setText(bean.getTitle());
        // Null or empty content hides the content view rather than leaving a blank line.
        if (!TextUtils.isEmpty(bean.getContent())) {
            tvContent.setText(bean.getContent());
        } else {
            tvContent.setVisibility(View.GONE);
        }

        leftButton = tips.getLeft_btn();
        rightButton = tips.getRight_btn();
        // If both buttons are null, both views keep their layout text and each click only
        // dismisses. If only one is null, its view and the divider are hidden.
        if (leftButton != null || rightButton != null) {
            if (leftButton == null) {
                tvCancel.setVisibility(View.GONE);
                vVerticalDivider.setVisibility(View.GONE);
            } else {
                tvCancel.setText(leftButton.getTitle());
            }

            if (rightButton == null) {
                tvConfirm.setVisibility(View.GONE);
                vVerticalDivider.setVisibility(View.GONE);
            } else {
                tvConfirm.setText(rightButton.getTitle());
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        current = null;
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        if (leftButton == null) {
            dismiss();
            return;
        }
        // A null intent means nothing is opened, but the API call and the dismiss still happen.
        Intent intent = DeepLinkUtils.buildIntentOrWebView(leftButton.getUrl(), getContext());
        if (intent != null) {
            startActivity(intent);
        }
        if (!TextUtils.isEmpty(leftButton.getApi_url())) {
            // The GET carries the location parameters; the null argument is the slot where
            // GiftRemarkDialogFragment passes its loading dialog.
            DeepLinkUtils.sendGetWithParams(leftButton.getApi_url(), AppUtils.getLocationParams(), null,
                    new CommonTipsCallback(this));
        }
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        // This runs before the null check, so confirming a notify_open tip records its id even
        // when there is no right button.
        if ("notify_open".equals(tips.getType())) {
            notifiedId = tips.getId();
        }
        if (rightButton == null) {
            dismiss();
            return;
        }
        Intent intent = DeepLinkUtils.buildIntentOrWebView(rightButton.getUrl(), getContext());
        if (intent != null) {
            startActivity(intent);
        }
        if (!TextUtils.isEmpty(rightButton.getApi_url())) {
            DeepLinkUtils.sendGetWithParams(rightButton.getApi_url(), AppUtils.getLocationParams(), null,
                    new CommonTipsCallback(this));
        }
        dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The caller's tag is ignored and null is passed to the base show.
        super.show(manager, null);
        current = this;
    }
}
