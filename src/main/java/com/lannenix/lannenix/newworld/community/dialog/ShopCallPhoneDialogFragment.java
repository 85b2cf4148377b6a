/*
 * Bottom dialog offering up to two merchant phone numbers, a landline and a mobile, taken from the
 * arguments Bundle. onCreate reads both numbers. onActivityCreated sizes and anchors the dialog
 * window and hides the row of any number that is empty. A tap on a shown row opens the dialer
 * prefilled with that number and closes the dialog, while the cancel view only closes it.
 */
package com.lannenix.lannenix.newworld.community.dialog;

import app.ui.base.BaseDialogFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;

import org.greenrobot.eventbus.EventBus;

public class ShopCallPhoneDialogFragment extends BaseDialogFragment {

  @BindView(R.id.tv_land_line_phone)
  public TextView tvLandLinePhone;
  @BindView(R.id.tv_phone)
  public TextView tvPhone;
  @BindView(R.id.ll_land_line_phone)
  public LinearLayout llLandLinePhone;
  @BindView(R.id.ll_phone)
  public LinearLayout llPhone;
  public String landLinePhone;
  public String phone;

  @Override
  public int getLayoutId() {
    return R.layout.dialog_call_phone;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments both numbers stay null; TextUtils.isEmpty treats null like an empty
    // string, so both rows end up hidden.
    Bundle bundle = getArguments();
    if (bundle != null) {
      landLinePhone = bundle.getString("landLinePhone", "");
      phone = bundle.getString("phone", "");
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Window window = getDialog().getWindow();
    if (window != null) {
      // Full width, wrap-content height and bottom gravity make the dialog span the screen width
      // along the bottom edge.
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      params.height = WindowManager.LayoutParams.WRAP_CONTENT;
      params.gravity = Gravity.BOTTOM;
      window.setAttributes(params);
      window.setWindowAnimations(R.style.AnimDownEnterExitDialog);
    }
    if (TextUtils.isEmpty(landLinePhone)) {
      llLandLinePhone.setVisibility(View.GONE);
    } else {
      tvLandLinePhone.setText(new StringBuilder("联系商家：").append(landLinePhone).toString());
    }
    if (TextUtils.isEmpty(phone)) {
      llPhone.setVisibility(View.GONE);
    } else {
      tvPhone.setText(new StringBuilder("联系商家：").append(phone).toString());
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @OnClick({R.id.ll_land_line_phone, R.id.ll_phone})
  public void onCallPhone(View view) {
    // ACTION_DIAL only fills in the dialer, and the user still places the call. Both rows share
    // this handler: the ll_phone id picks the mobile number and any other id picks the landline,
    // e.g. a tap on ll_land_line_phone with landLinePhone "123" gives tel:123.
    Intent intent = new Intent(Intent.ACTION_DIAL);
    intent.setData(
        view.getId() == R.id.ll_phone ? Uri.parse(new StringBuilder("tel:").append(phone).toString())
            : Uri.parse(new StringBuilder("tel:").append(landLinePhone).toString()));
    startActivity(intent);
    dismiss();
  }

  @OnClick(R.id.tv_cancel)
  public void onTvCancelClicked() {
    dismiss();
  }
}
