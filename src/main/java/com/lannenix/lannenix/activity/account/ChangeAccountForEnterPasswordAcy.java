/*
 * Asks for the current password before an email or phone change and submits a check_password
 * request with it. onCreate reads the account and type from the launch Bundle, chooses the
 * endpoint, and adapts the title and account display. onViewClicked sends the request with an
 * AccountPasswordCallback that receives this activity. The screen stays registered on EventBus
 * from onCreate to onDestroy so that the success screen's finish event can close it.
 */
package com.lannenix.lannenix.activity.account;

import app.activity.base.BaseActivity;
import app.callbacks.account.AccountPasswordCallback;
import app.callbacks.account.PasswordDialogCancelListener;
import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.toast.ToastUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.FinishChangeAccountAcyMessageEvent;
import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.EditTextPlus;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeAccountForEnterPasswordAcy extends BaseActivity {

    /**
     * Closes this step when ChangeAccountSuccessfullyAcy posts its finish event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishChangeAccount(FinishChangeAccountAcyMessageEvent finishChangeAccountAcyMessageEvent) {
        finish();
    }

    public int accountType;
    public final static int NO_VALUE = 0;
    public String account;
    public String apiPath;
    public String password;

    @BindView(R.id.tvp_tip_changeAccountForEnterPasswordAcy)
    public TextViewPlus tvp_tip;
    @BindView(R.id.tv_account_changeAccountForEnterPasswordAcy)
    public TextView tv_account;
    @BindView(R.id.etp_password_changeAccountForEnterPasswordAcy)
    public EditTextPlus et_password;
    @BindView(R.id.ctb_title_changeAccountForEnterPasswordAcy)
    public CommonTitleBar ctb_title;
    @BindView(R.id.v_accountDivider_changeAccountForEnterPasswordAcy)
    public View v_accountDivider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_change_account_for_enter_password);
        ButterKnife.bind(this, getWindow().getDecorView());
        EventBus.getDefault().register(this);
        // The intent must carry a Bundle extra named "Bundle"; AccountType falls back to 2 when it
        // is absent.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        this.account = bundle.getString("Account");
        this.accountType = bundle.getInt("AccountType", 2);
        // Only type 2 uses the email endpoint here; any other value, not just 3, goes to the phone
        // endpoint.
        this.apiPath = this.accountType == 2 ? "reset_email.php" : "reset_phone.php";
        // With an existing account, the screen shows it under a tip. Type 3 switches the tip to
        // the phone icon and text, and other types keep the layout's defaults.
        if (AppUtils.isNotBlank(this.account)) {
            ctb_title.getTvpMiddle().setText(this.accountType == 2 ? R.string.reset_email : R.string.reset_phone_number);
            if (this.accountType == 3) {
                tvp_tip.setCompoundDrawableRes(1, R.mipmap.mobile);
                tvp_tip.setCompoundDrawablePadding((int) AppUtils.dpToPx(this, 10.0f));
                tvp_tip.setText(R.string.current_phone_number);
            }
            tv_account.setText(this.account);
        } else {
            ctb_title.getTvpMiddle().setText(this.accountType == 2 ? R.string.set_email : R.string.set_phone_number);
            tvp_tip.setVisibility(View.GONE);
            tv_account.setVisibility(View.GONE);
            v_accountDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Verify Password");
    }

    @OnClick(R.id.tv_next_changeAccountForEnterPasswordAcy)
    public void onViewClicked() {
        password = this.et_password.getText().toString();
        // A blank password shows a toast and sends nothing.
        if (!AppUtils.isNotBlank(password)) {
            ToastUtils.INSTANCE.showToast(ChangeAccountForEnterPasswordAcy.this, R.string.password_require);
            return;
        }
        // Reuses the inherited dialog if one exists; a new one gets a PasswordDialogCancelListener
        // to handle the user cancelling it.
        if (loadingDialog != null) {
            loadingDialog.showSafely();
        } else {
            loadingDialog = LoadingDialog.createAndShowDialog(this, null, false, new PasswordDialogCancelListener(this));
        }
        // Only the action and the password are added to the common parameters; the account itself
        // is not sent.
        Map<String, String> changePhoneParameters = AppUtils.getCommonParams();
        changePhoneParameters.put("action", "check_password");
        changePhoneParameters.put("password", password);
        DeepLinkUtils.postForm(apiPath, changePhoneParameters, this, new AccountPasswordCallback(this, Basic.class, this, this));
    }
}
