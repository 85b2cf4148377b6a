/*
 * Collects a new email address or phone number, requests a verification code for it, and then
 * submits the change, optionally together with a first password. onCreate reads the launch Bundle,
 * picks the endpoint, parameter name and action from accountType, and resumes any code countdown
 * already running. onViewClicked validates the fields and posts forms through DeepLinkUtils,
 * handing this activity to each callback. Countdown ticks and the finish signal arrive over
 * EventBus on the main thread, so the registration in onCreate must stay paired with the
 * unregistration in onDestroy. Both requests use showLoading, which lets the user cancel whatever
 * this activity has in flight.
 */
package com.lannenix.lannenix.activity.account;

import app.activity.base.BaseActivity;
import app.callbacks.account.ChangeAccountSuccessCallback;
import app.callbacks.account.GetCodeCallback;
import app.callbacks.account.KeyboardLayoutListener;
import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CountDownMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.FinishChangeAccountAcyMessageEvent;
import com.lannenix.lannenix.service.GetCodeCountDownService;
import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.EditTextPlus;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeAccountForEnterNewAccountAcy extends BaseActivity {

    /**
     * Read from the launch Bundle and defaults to 2 when the extra is missing. Value 2 selects the
     * email wording and email validation, and value 3 selects the phone setup.
     */
    public int accountType;
    public final static int NO_VALUE = 0;
    public String account;
    /**
     * When false, the password section is shown and the confirm request also sends a password. It
     * defaults to true when the extra is absent.
     */
    public boolean passwordSet;
    /**
     * apiPath, actionName and newAccountParam are fixed in onCreate and reused by both requests,
     * so they must be set before any click is handled.
     */
    public String apiPath;
    public String actionName;
    public String newAccountParam;
    public String newAccount, verificationCode, newPassword;
    /**
     * Screen height minus the status bar minus 46.5 dp, truncated to int. For example, a 1920 px
     * screen with a 72 px status bar, where 46.5 dp is 139.5 px at density 3, gives 1708.
     */
    public int contentHeight;
    public boolean enabled = true;

    /**
     * Posted by ChangeAccountSuccessfullyAcy.finishWithResult, so this screen closes once the
     * change has gone through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishChangeAccount(FinishChangeAccountAcyMessageEvent finishChangeAccountAcyMessageEvent) {
        finish();
    }

    @BindView(R.id.etp_newAccount_changeAccountForEnterNewAccountAcy)
    public EditTextPlus etp_newAccount;
    @BindView(R.id.etp_verificationCode_changeAccountForEnterNewAccountAcy)
    public EditTextPlus etp_verificationCode;
    @BindView(R.id.tv_getVerificationCode_changeAccountForEnterNewAccountAcy)
    public TextView tv_getVerificationCode;
    @BindView(R.id.etp_newPassWord_changeAccountForEnterNewAccountAcy)
    public EditTextPlus etp_newPassWord;
    @BindView(R.id.etp_confirmPassWord_changeAccountForEnterNewAccountAcy)
    public EditTextPlus etp_confirmPassWord;
    @BindView(R.id.ll_setPassword_changeAccountForEnterNewAccountAcy)
    public LinearLayout ll_setPassword;
    @BindView(R.id.ctb_title_changeAccountForEnterNewAccountAcy)
    public CommonTitleBar ctb_title;
    @BindView(R.id.sv_top_changeAccountForEnterNewAccountAcy)
    public ScrollView sv_top;
    @BindView(R.id.ll_root_changeAccountForEnterNewAccountAcy)
    public LinearLayout ll_root;

    /**
     * Reuses the dialog in the inherited loadingDialog field when one exists, so repeated requests
     * don't stack dialogs. If the user cancels, requests tagged with this activity are cancelled;
     * this is the same object passed to postForm.
     */
    public final void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.showSafely();
        } else {
            loadingDialog = LoadingDialog.createAndShowDialog(this, null, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    DeepLinkUtils.cancelRequestsByTag(ChangeAccountForEnterNewAccountAcy.this);
                }
            });
        }
    }

    /**
     * While seconds remain, the label shows the count, so 5 gives "<get_code>(5)". At zero or
     * below, the plain label returns and the button is unselected and clickable again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countDown(CountDownMessageEvent countDownMessageEvent) {
        if (countDownMessageEvent.getRemainSecond() > 0) {
            tv_getVerificationCode.setText(AppUtils.getStringById(R.string.get_code) + "(" + countDownMessageEvent.getRemainSecond() + ")");
        } else {
            tv_getVerificationCode.setText(R.string.get_code);
            tv_getVerificationCode.setSelected(false);
            tv_getVerificationCode.setClickable(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_change_account_for_enter_new_account);
        // Binding must come before the EventBus registration and the code below, because countDown
        // and the title and field setup all use the bound views.
        ButterKnife.bind(this, getWindow().getDecorView());
        EventBus.getDefault().register(this);
        this.contentHeight = (int) (AppUtils.getScreenHeight(this) - DeepLinkUtils.getStatusBarHeight() - AppUtils.dpToPx(this, 22.0f * 2 + 2.5F));
        ll_root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        // The launching intent must carry a Bundle extra named "Bundle"; without it, the reads
        // below fail on a null bundle.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        this.accountType = bundle.getInt("AccountType", 2);
        this.account = bundle.getString("Account");
        this.passwordSet = bundle.getBoolean("IsPasswordSet", true);
        // A non-blank current account means a reset, and a blank one means setting it for the
        // first time. accountType only picks email or phone wording.
        if (AppUtils.isNotBlank(this.account)) {
            ctb_title.getTvpMiddle().setText(this.accountType == 2 ? R.string.reset_email : R.string.reset_phone_number);
        } else {
            ctb_title.getTvpMiddle().setText(this.accountType == 2 ? R.string.set_email : R.string.set_phone_number);
        }
        // Only type 3 limits the field to digits (the number input class), caps it at 10
        // characters and uses the phone endpoint. Every other type posts to the email endpoint.
        if (this.accountType == 3) {
            etp_newAccount.setHint(R.string.new_phone_number);
            etp_newAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            etp_newAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
            this.apiPath = "reset_phone.php";
            this.newAccountParam = "new_phone";
            this.actionName = "reset_phone";
        } else {
            this.apiPath = "reset_email.php";
            this.newAccountParam = "new_email";
            this.actionName = "reset_email";
        }
        if (passwordSet) {
            ll_setPassword.setVisibility(View.GONE);
        } else {
            ll_setPassword.setVisibility(View.VISIBLE);
        }

        // Resumes a countdown started earlier. For example, reopening with 42 seconds left shows
        // "(42)", marks the button selected and blocks clicks until countDown reaches zero.
        long countDownSecond = GetCodeCountDownService.instanceCount;
        if (countDownSecond > 0) {
            tv_getVerificationCode.setClickable(false);
            tv_getVerificationCode.setText(AppUtils.getStringById(R.string.get_code) + "(" + countDownSecond + ")");
            tv_getVerificationCode.setSelected(true);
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
        AppUtils.logScreenView(this, this, "Change Account");
    }

    @OnClick({R.id.tv_getVerificationCode_changeAccountForEnterNewAccountAcy, R.id.tv_confirm_changeAccountForEnterNewAccountAcy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getVerificationCode_changeAccountForEnterNewAccountAcy:
                newAccount = etp_newAccount.getText().toString();
                // Type 2 is checked as an email; every other type goes through validateInput with
                // rule 0. A failed check returns without sending anything.
                if (accountType == 2) {
                    if (!AppUtils.isValidEmail(newAccount)) {
                        return;
                    }
                } else {
                    if (!AppUtils.validateInput(0, newAccount)) {
                        return;
                    }
                }

                // The get_code request sends only the new account under newAccountParam, so the
                // same endpoint handles both the code request and the final change.
                this.showLoading();
                Map<String, String> getCodeParameters = AppUtils.getCommonParams();
                getCodeParameters.put("action", "get_code");
                getCodeParameters.put(newAccountParam, newAccount);
                DeepLinkUtils.postForm(apiPath, getCodeParameters, this, new GetCodeCallback(this, Basic.class, this, this));
                break;
            case R.id.tv_confirm_changeAccountForEnterNewAccountAcy:
                // Re-reads and re-validates the field rather than relying on the code request,
                // since the user can edit it after asking for a code.
                newAccount = etp_newAccount.getText().toString();
                if (accountType == 2) {
                    if (!AppUtils.isValidEmail(newAccount)) {
                        return;
                    }
                } else {
                    if (!AppUtils.validateInput(0, newAccount)) {
                        return;
                    }
                }

                verificationCode = etp_verificationCode.getText().toString();
                if (!AppUtils.validateInput(2, verificationCode)) {
                    return;
                }

                // Password fields are checked and sent only when no password exists yet, matching
                // the section made visible in onCreate.
                if (!this.passwordSet) {
                    newPassword = etp_newPassWord.getText().toString();
                    String confirmPassWord = etp_confirmPassWord.getText().toString();

                    if (!AppUtils.validatePasswordMatch(newPassword, confirmPassWord)) {
                        return;
                    }
                }

                this.showLoading();
                Map<String, String> changeAccountParameters = AppUtils.getCommonParams();
                changeAccountParameters.put("action", actionName);
                changeAccountParameters.put(newAccountParam, newAccount);
                changeAccountParameters.put("valid_code", verificationCode);
                // When the account already has a password, the request carries only the new
                // account and the code.
                if (!this.passwordSet) {
                    changeAccountParameters.put("password", newPassword);
                }
                DeepLinkUtils.postForm(apiPath, changeAccountParameters, this, new ChangeAccountSuccessCallback(this, Basic.class, this, this));
                break;
        }
    }
}
