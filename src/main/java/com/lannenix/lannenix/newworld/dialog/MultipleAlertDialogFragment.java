/*
 * Shows a bottom-anchored alert with an optional message and up to three text buttons, and reports
 * the tapped button to whichever host implements MultipleAlertListener. newInstance packs the four
 * strings into the fragment arguments, and onCreate copies them into fields. onActivityCreated
 * runs after onCreate, so it can read those fields to size the window and to show or hide each
 * view. Each click dismisses the dialog first. It then notifies the parent fragment if that
 * fragment implements the listener, otherwise the activity if it does. If neither does, the click
 * only dismisses.
 */
package com.lannenix.lannenix.newworld.dialog;

import app.ui.util.MessageBuilders;
import app.ui.base.BaseDialogFragment;
import app.ui.dialog.listener.MultipleAlertListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;

import app.display.AppUtils;

public class MultipleAlertDialogFragment extends BaseDialogFragment {
  @BindView(R.id.tv_content)
  public TextView tvContent;
  @BindView(R.id.tv_positive)
  public TextView tvPositive;
  @BindView(R.id.tv_negative)
  public TextView tvNegative;
  @BindView(R.id.v_divider)
  public View vDivider;
  @BindView(R.id.v_divider1)
  public View vDivider1;
  @BindView(R.id.tv_neutral)
  public TextView tvNeutral;
  /**
   * Filled from the arguments in onCreate and null when there are none. A null or empty value
   * hides the matching view, except negativeText, whose button is never hidden.
   */
  public String content, positiveText, negativeText, neutralText;

  public static MultipleAlertDialogFragment newInstance(String content, String positiveText, String neutralText, String negativeText) {

    // Keys content, positive, neutral and negative must match the ones onCreate reads. The
    // parameter order puts neutral before negative, unlike the field order.
    Bundle args = MessageBuilders.createTwoEntryBundle("content", content, "positive", positiveText);
    args.putString("neutral", neutralText);
    args.putString("negative", negativeText);
    MultipleAlertDialogFragment fragment = new MultipleAlertDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_multiple_alert;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);

      // Leaves a 20 dp margin in total across the width. If dpToPx gives 60 on a 1080-pixel-wide
      // screen, the window is 1020 pixels wide. The cast truncates any fraction.
      int width = (int) (AppUtils.getScreenWidth(getContext()) - AppUtils.dpToPx(getContext(), 20));
      window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setWindowAnimations(R.style.AnimDownEnterExitDialog);
    }
    // A null or empty message hides both the message and the divider tied to it, so a sheet with
    // only buttons has no line above them.
    if (!TextUtils.isEmpty(content)) {
      tvContent.setText(content);
      tvContent.setVisibility(View.VISIBLE);
      vDivider.setVisibility(View.VISIBLE);
    } else {
      tvContent.setVisibility(View.GONE);
      vDivider.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(positiveText)) {
      tvPositive.setText(positiveText);
      tvPositive.setVisibility(View.VISIBLE);
    } else {
      tvPositive.setVisibility(View.GONE);
    }

    if (!TextUtils.isEmpty(neutralText)) {
      tvNeutral.setText(neutralText);
      tvNeutral.setVisibility(View.VISIBLE);
    } else {
      tvNeutral.setVisibility(View.GONE);
    }

    // The divider between the positive and neutral buttons only shows when both are present
    vDivider1.setVisibility(TextUtils.isEmpty(positiveText) || TextUtils.isEmpty(neutralText) ? View.GONE : View.VISIBLE);

    // The negative button is always left visible. A null negativeText shows it with empty text.
    tvNegative.setText(negativeText);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    if (args != null) {
      content = args.getString("content");
      positiveText = args.getString("positive");
      neutralText = args.getString("neutral");
      negativeText = args.getString("negative");
    }
  }


  /**
   * A tap on the negative button is reported to the listener as onConfirm.
   */
  @OnClick(R.id.tv_negative)
  public void onTvNegativeClicked() {
    // Dismiss is requested before any listener lookup, so the dialog closes even when no host
    // implements the listener.
    dismiss();

    Fragment parentFragment = getParentFragment();
    // The parent fragment takes priority. The activity is tried only when there is no parent or
    // the parent does not implement the listener.
    if (parentFragment instanceof MultipleAlertListener) {
      ((MultipleAlertListener) parentFragment).onConfirm(this);
    } else {
      FragmentActivity activity = getActivity();
      if (activity instanceof MultipleAlertListener) {
        ((MultipleAlertListener) activity).onConfirm(this);
      }
    }
  }
 /**
  * A tap on the neutral button is reported to the listener as onCancel.
  */
 @OnClick(R.id.tv_neutral)
  public void onTvNeutralClicked() {
    dismiss();

    Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof MultipleAlertListener) {
      ((MultipleAlertListener) parentFragment).onCancel(this);
    } else {
      FragmentActivity activity = getActivity();
      if (activity instanceof MultipleAlertListener) {
        ((MultipleAlertListener) activity).onCancel(this);
      }
    }
  }
  /**
   * A tap on the positive button is reported to the listener as onNeutral.
   */
  @OnClick(R.id.tv_positive)
  public void onTvPositiveClicked() {
    dismiss();

    Fragment parentFragment = getParentFragment();
    if (parentFragment instanceof MultipleAlertListener) {
      ((MultipleAlertListener) parentFragment).onNeutral(this);
    } else {
      FragmentActivity activity = getActivity();
      if (activity instanceof MultipleAlertListener) {
        ((MultipleAlertListener) activity).onNeutral(this);
      }
    }
  }

}
