/*
 * Registration screen with phone and email tabs, each held in a fragment that is created lazily.
 * The register button reads the visible fragment's fields, checks them, and posts them to
 * signup3.php. Facebook and LINE sign-in return a token, and loginWithProvider sends it to the
 * provider's login endpoint. A successful login is saved by saveLoginSession, which posts events.
 * This activity subscribes to LoginSuccessMessageEvent and finishes when it arrives, so it must
 * stay registered with EventBus from onCreate until onDestroy.
 */
package com.lannenix.lannenix.newworld.activity;

import androidx.fragment.app.FragmentTransaction;

import app.ui.toast.ToastUtils;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.ui.listener3.RegisterLayoutListener;
import app.ui.listener3.RegisterStatusCallback;
import app.login.sms.EmailLoginCallback;
import app.login.sms.PhoneRegisterCallback;
import app.display.AppUtils;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.Scope;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Login;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ClearLocalCartTeamMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SignUpSuccessMessageEvent;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.fragment.EmailRegisterFragment;
import com.lannenix.lannenix.newworld.fragment.PhoneRegisterFragment;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.rebuild.widget.SegmentedLayout;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {
    /**
     * Tab 0 is the phone tab, which onCreate shows first.
     */
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.cl_scroll)
    public ConstraintLayout clScroll;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.segmented_tab)
    public SegmentedLayout segmentedTab;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    /**
     * Taken from the launching intent and handed to the phone fragment as its "phone" argument.
     */
    public String phoneNumber;
    public CallbackManager callbackManager;
    /**
     * Starts at -1 so that the first showTab(0) is not skipped as a repeat.
     */
    public int currentTab = -1;
    public PhoneRegisterFragment phoneFragment;
    public EmailRegisterFragment emailFragment;

    /**
     * Each fragment is added to fl_content the first time its tab is chosen, and after that only
     * shown or hidden, so typed input survives switching tabs. An index other than 0 or 1 commits
     * an empty transaction but still updates currentTab.
     */
    public final void showTab(int index) {
        if (index == currentTab) return;
        AppUtils.hideKeyboard(getWindow().getDecorView());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (index) {
            case 0:
                if (phoneFragment == null) {
                    PhoneRegisterFragment fragment = new PhoneRegisterFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phoneNumber);
                    fragment.setArguments(bundle);
                    phoneFragment = fragment;
                    transaction.add(R.id.fl_content, fragment);
                } else transaction.show(phoneFragment);
                if (emailFragment != null) transaction.hide(emailFragment);
                break;
            case 1:
                if (phoneFragment != null) transaction.hide(phoneFragment);
                if (emailFragment == null) transaction.add(R.id.fl_content, emailFragment = new EmailRegisterFragment());
                else transaction.show(emailFragment);
                break;
        }
        transaction.commit();
        currentTab = index;
    }

    /**
     * Runs on the main thread for any LoginSuccessMessageEvent, including the one saveLoginSession
     * posts, and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent event){
        finish();
    }

    /**
     * "Facebook" selects facebook_login.php, and any other provider string selects line_login.php.
     * The request carries the token, a summary of the local cart, and the install time.
     */
    public final void loginWithProvider(String provider, String token) {
        LoadingDialogFragment dialog = showLoading();

        Map<String, String> params = AppUtils.getCommonParams();
        params.put("token", token);
        params.put("dataStr", DeepLinkUtils.buildCartSummary(DeepLinkUtils.loadCartList(LannenixApplication.instance)));
        // installTime is stored in milliseconds and sent as whole seconds, so 1234567 becomes
        // "1234". A missing value sends "0".
        params.put("install_time", "" + getSharedPreferences("config", 0).getLong("installTime", 0L) / 1000L);

        String url = "Facebook".equals(provider) ? "facebook_login.php" : "line_login.php";
        DeepLinkUtils.postForm(url, params, dialog, new JsonResponseCallback(Login.class) {
            @Override
            public void handleFailure(Call call, Exception e) {
                dismissLoading();
                ToastUtils.INSTANCE.showToast(RegisterActivity.this, R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object result) {
                Login login = (Login) result;
                dismissLoading();
                // A null parsed response is dropped silently once the loading dialog is gone.
                if (login == null) return;
                if (AppUtils.isStringEqual(login.getResult(), "success")) {
                    // A "success" reply without user info or a non-blank secret is logged and
                    // reported as a network error, and nothing is saved.
                    if (login.getUserInfo() == null || !AppUtils.isNotBlank(login.getSecret())) {
                        AppUtils.logJsonError("LoginAcy", provider + "LoginCallBack_", login.toString());
                        ToastUtils.INSTANCE.showToast(RegisterActivity.this, R.string.toast_internet_error);
                        return;
                    }
                    // reg == 1 is logged as a new registration; any other value is logged as a
                    // login.
                    if (login.getReg() == 1) AppUtils.logRegistration(RegisterActivity.this, provider);
                    else AppUtils.logLogin(RegisterActivity.this, provider);
                    saveLoginSession(login);
                } else ToastUtils.INSTANCE.showToast(RegisterActivity.this, login.getMsg());
            }
        });
    }

    /**
     * The local cart is cleared only after its summary has already gone to the server. The secret
     * and user are then written to files, and the chat user and FCM token are updated before the
     * events are posted. Posting LoginSuccessMessageEvent also finishes this activity through
     * loginSuccess.
     */
    public void saveLoginSession(Login login) {
        UserInfoEntity user = login.getUserInfo();
        ToastUtils.INSTANCE.showToast(this, login.getMsg());
        DeepLinkUtils.saveCart(LannenixApplication.instance, null);
        AppUtils.writeObjectToFile(this, "user_secret.ca", login.getSecret());
        AppUtils.writeObjectToFile(this, "user_info.ca", user);
        DeepLinkUtils.identifyChatUser(LannenixApplication.instance, user);
        AppUtils.uploadFcmToken();

        EventBus.getDefault().post(new ClearLocalCartTeamMessageEvent());
        EventBus.getDefault().post(new LoginSuccessMessageEvent());
        EventBus.getDefault().post(new SignUpSuccessMessageEvent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the account text, a space, and then the login text, and colors only the login
        // part.
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.com_lannenix_have_account));
        builder.append(" ");
        int start = builder.length();
        builder.append(getString(R.string.com_lannenix_login));
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main)), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvLogin.setText(builder);

        // Must be read before showTab(0), which copies it into the phone fragment's arguments.
        phoneNumber = getIntent().getStringExtra("phone");
        showTab(DEFAULT_INDEX);
        segmentedTab.setOnSelectedListener(new RegisterStatusCallback(this));
        // The callback manager must exist before registerCallback. onActivityResult feeds it every
        // result so that the FacebookCallback below fires.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A null result, a missing token or a blank token only shows a toast, and no
                // server request is made.
                if (loginResult == null || loginResult.getAccessToken() == null || !AppUtils.isNotBlank(loginResult.getAccessToken().getToken())) {
                    ToastUtils.INSTANCE.showToast(RegisterActivity.this, "FaceBook login error,please try again.");
                    return;
                }
                String token = loginResult.getAccessToken().getToken();
                loginWithProvider("Facebook", token);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Log.getStackTraceString(error);
            }
        });
        // Paired with the unregister call in onDestroy; without registering, loginSuccess would
        // never close this screen.
        EventBus.getDefault().register(this);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new RegisterLayoutListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Returns clScroll to zero vertical offset when the screen is no longer visible.
        clScroll.setTranslationY(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Register");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        finish();
    }

    @OnClick(R.id.tv_register)
    public void onTvRegisterClicked() {
        // Only the visible fragment is submitted, and the phone tab is checked first. Each check
        // below returns early, so nothing is sent until every field passes.
        if (!(phoneFragment == null || phoneFragment.isHidden())) {
            PhoneRegisterFragment frag = phoneFragment;
            String phone = frag.editPhone.getText().toString();
            if (!AppUtils.validateInput(0, phone)) return;
            String code = frag.editCode.getText().toString();
            if (!AppUtils.validateInput(2, code)) return;
            // The loading dialog belongs to the fragment and is handed to postForm, and the
            // fragment's callback handles the reply.
            LoadingDialogFragment dialog = frag.showLoading();
            Map<String, String> params = AppUtils.getCommonParams();
            params.put("reg_type", "phone");
            params.put("phone", phone);
            params.put("verify_code", code);
            params.put("dataStr", DeepLinkUtils.buildCartSummary(DeepLinkUtils.loadCartList(LannenixApplication.instance)));
            Context context = frag.getContext();
            params.put("install_time", "" + context.getSharedPreferences("config", 0).getLong("installTime", 0L) / 1000L);
            DeepLinkUtils.postForm("signup3.php", params, dialog, new PhoneRegisterCallback(frag, Login.class));
        } else if (!(emailFragment == null || emailFragment.isHidden())) {
            EmailRegisterFragment frag = emailFragment;
            String email = frag.editEmail.getText().toString();
            if (!AppUtils.isValidEmail(email)) return;
            String password = frag.editPassword.getText().toString();
            if (!AppUtils.validateInput(3, password)) return;
            String code = frag.editCode.getText().toString();
            if (!AppUtils.validateInput(2, code)) return;
            LoadingDialogFragment dialog = frag.showLoading();
            Map<String, String> params = AppUtils.getCommonParams();
            // Both tabs post to the same endpoint; reg_type tells the server which set of fields
            // to expect.
            params.put("reg_type", "email");
            params.put("email", email);
            params.put("password", password);
            params.put("verify_code", code);
            params.put("dataStr", DeepLinkUtils.buildCartSummary(DeepLinkUtils.loadCartList(LannenixApplication.instance)));
            Context context = frag.getContext();
            params.put("install_time", "" + context.getSharedPreferences("config", 0).getLong("installTime", 0L) / 1000L);
            DeepLinkUtils.postForm("signup3.php", params, dialog, new EmailLoginCallback(frag, Login.class));
        }
    }

    @OnClick(R.id.tv_login)
    public void onTvLoginClicked() {
        // Opens LoginActivity without finishing this one. This screen closes only through the
        // login-success event or the close icon.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @OnClick(R.id.iv_fackbook_login)
    public void onIvFackbookLoginClicked() {
        // Asks Facebook only for the email read permission. The result comes back through
        // onActivityResult to callbackManager.
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("email");
        LoginManager.getInstance().logInWithReadPermissions(this, permissions);
    }

    @OnClick(R.id.iv_line_login)
    public void onIvLineLoginClicked() {
        Context context = getApplicationContext();

        String channelId = "YOUR_LINE_CHANNEL_ID";

        LineAuthenticationParams.Builder builder = new LineAuthenticationParams.Builder();
        // Asks LINE for the profile scope only, with the device's current locale. Request code 1
        // is matched in onActivityResult.
        builder.scopes(Arrays.asList(Scope.PROFILE));
        builder.uiLocale(getResources().getConfiguration().locale);
        LineAuthenticationParams params = builder.build();

        Intent intent = AppUtils.createLineLoginIntentWithId(context, channelId, params);
        startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook callbackManager first, and request code 1 is then also
        // handled as a LINE result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            LineLoginResult result = AppUtils.parseLineLoginResult(data);
            // Any LINE response code other than SUCCESS is ignored, with no message to the user.
            if (result.getResponseCode() == LineApiResponseCode.SUCCESS) {
                String token = result.getLineCredential().getAccessToken().getTokenString();
                loginWithProvider("Line", token);
            }
        }
    }
}
