/*
 * A modal alert dialog with a title, optional body text and up to two buttons. newInstance stores
 * the four strings in the arguments bundle and onCreate reads them back into fields.
 * onActivityCreated, which the fragment lifecycle runs later, sizes the window and fills the views
 * from those fields. Keeping the values in the arguments lets them return when the fragment is
 * recreated. Each button dismisses the dialog and reports the click to a SpecDialogListener,
 * looked up on the parent fragment first and then on the hosting activity.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.ui.base.BaseDialogFragment;
import app.ui.dialog.listener.SpecDialogListener;
import app.ui.util.MessageBuilders;
import app.display.AppUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;

public class AlertDialogFragment extends BaseDialogFragment {
    public String title;
    public String content;
    public String cancelText;
    public String confirmText;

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
     * The keys here must match those onCreate reads: "title", "content", "cancel" and "confirm"; a
     * null or empty text later hides its view.
     */
    public static AlertDialogFragment newInstance(String title, String content, String cancelText, String confirmText) {
        AlertDialogFragment f = new AlertDialogFragment();
        Bundle args = MessageBuilders.createTwoEntryBundle("title", title, "content", content);
        args.putString("cancel", cancelText);
        args.putString("confirm", confirmText);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_alert;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Back press and outside touches do not close the dialog; only a button does.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (null != window) {
            // The width is the screen width minus 100 dp, so a 1080 px screen at density 3 gives
            // 1080 − 300 = 780 px.
            int w = (int) (AppUtils.getScreenWidth(getContext()) - AppUtils.dpToPx(getContext(), 100.0F));
            window.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The title is set even when null or empty, and its view stays visible.
        tvTitle.setText(title);
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // When both button texts are empty, the buttons and divider keep their layout defaults.
        // When only one is given, the other button and the divider are hidden, so a null cancel
        // with confirm "OK" leaves a single OK button.
        if (!TextUtils.isEmpty(cancelText) || !TextUtils.isEmpty(confirmText)) {
            if (TextUtils.isEmpty(cancelText)) {
                tvCancel.setVisibility(View.GONE);
                vVerticalDivider.setVisibility(View.GONE);
            } else {
                tvCancel.setText(cancelText);
            }
            if (TextUtils.isEmpty(confirmText)) {
                tvConfirm.setVisibility(View.GONE);
                vVerticalDivider.setVisibility(View.GONE);
            } else {
                tvConfirm.setText(confirmText);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            title = args.getString("title");
            content = args.getString("content");
            cancelText = args.getString("cancel");
            confirmText = args.getString("confirm");
        }
    }

    /**
     * Dismisses first, then notifies the parent fragment if it is a SpecDialogListener and
     * returns, so the activity is told only when the parent is not one; with no listener, nobody
     * is notified.
     */
    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
        Fragment p = getParentFragment();
        if (null != p && p instanceof SpecDialogListener) {
            ((SpecDialogListener) p).onConfirm(this);
            return;
        }
        FragmentActivity a = getActivity();
        if (null != a && a instanceof SpecDialogListener) {
            ((SpecDialogListener) a).onConfirm(this);
        }
    }

    /**
     * Same order and lookup as the cancel handler, but it calls the other listener method.
     */
    @OnClick(R.id.tv_confirm)
    public void onTvConfirmClicked() {
        dismiss();
        Fragment p = getParentFragment();
        if (null != p && p instanceof SpecDialogListener) {
            ((SpecDialogListener) p).onCancel(this);
            return;
        }
        FragmentActivity a = getActivity();
        if (null != a && a instanceof SpecDialogListener) {
            ((SpecDialogListener) a).onCancel(this);
        }
    }
}
