/*
 * Shows a full-screen prompt that cannot be cancelled, with a title and up to two buttons on a
 * colored backdrop, and reports the tapped button to whichever host implements SpecDialogListener.
 * newInstance stores the strings as arguments. onCreate reads them into fields and substitutes a
 * default color string when none was given. onActivityCreated then applies them to the bound
 * views. Each click dismisses first, then tries the parent fragment and falls back to the
 * activity.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.ui.util.MessageBuilders;
import app.ui.base.BaseDialogFragment;
import app.ui.dialog.listener.SpecDialogListener;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;

public class NewAlertDialogFragment extends BaseDialogFragment {
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.tv_cancel)
  public TextView tvCancel;
  @BindView(R.id.tv_confirm)
  public TextView tvConfirm;
  @BindView(R.id.fl_root)
  public FrameLayout flRoot;
  /**
   * bgColor must be a string that Color.parseColor accepts. It stays null only when the fragment
   * has no arguments at all.
   */
  public String title, cancelText, confirmText, bgColor;

  public static NewAlertDialogFragment newInstance(String title, String cancel, String confirm, String color) {
    Bundle args = MessageBuilders.createTwoEntryBundle("title", title, "cancel", cancel);
    args.putString("confirm", confirm);
    args.putString("bg_color", color);
    NewAlertDialogFragment fragment = new NewAlertDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_new_alert;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Dialog dialog = getDialog();
    // parseColor throws IllegalArgumentException for a string it cannot parse, so a bad color
    // passed to newInstance fails here, before the window is set up.
    flRoot.setBackgroundColor(Color.parseColor(bgColor));
    if (dialog != null) {
      // Back presses and outside touches do not close it, so the two buttons are the only way out.
      dialog.setCancelable(false);
      Window window = dialog.getWindow();
      if (window != null) {
        // Full screen without animation or dimming; the root view draws the backdrop
        window.setLayout(-1, -1);
        window.setWindowAnimations(0);
        window.getAttributes().dimAmount = 0;
      }
    }
    tvTitle.setText(title);
    // When both texts are empty, this block is skipped and both buttons keep the text and
    // visibility from the layout. Otherwise an empty text hides its button. For example, cancel
    // null and confirm "OK" shows only a confirm button reading OK.
    if (!TextUtils.isEmpty(cancelText) || !TextUtils.isEmpty(confirmText)) {
      if (TextUtils.isEmpty(cancelText)) {
        tvCancel.setVisibility(View.GONE);
      } else {
        tvCancel.setText(cancelText);
      }
      if (TextUtils.isEmpty(confirmText)) {
        tvConfirm.setVisibility(View.GONE);
      } else {
        tvConfirm.setText(confirmText);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    if (args != null) {
      title = args.getString("title");
      cancelText = args.getString("cancel");
      confirmText = args.getString("confirm");
      // The two-argument getString returns the default both when the key is missing and when null
      // was stored. A null color passed to newInstance therefore still yields this value.
      bgColor = args.getString("bg_color", "#99000000");
    }
  }


  /**
   * A tap on the cancel button is reported to the listener as onConfirm.
   */
  @OnClick(R.id.tv_cancel)
  public void onTvCancelClicked() {
    dismiss();

    Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof SpecDialogListener) {
      ((SpecDialogListener) parentFragment).onConfirm(this);
    } else {
      FragmentActivity activity = getActivity();
      if (activity instanceof SpecDialogListener) {
        ((SpecDialogListener) activity).onConfirm(this);
      }
    }
  }

  /**
   * A tap on the confirm button is reported to the listener as onCancel.
   */
  @OnClick(R.id.tv_confirm)
  public void onTvConfirmClicked() {
    dismiss();

    Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof SpecDialogListener) {
      ((SpecDialogListener) parentFragment).onCancel(this);
    } else {
      FragmentActivity activity = getActivity();
      if (activity instanceof SpecDialogListener) {
        ((SpecDialogListener) activity).onCancel(this);
      }
    }
  }

}
