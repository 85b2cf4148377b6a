/*
 * Runs the sign-in screen. It offers two tabs, a password fragment and an SMS fragment, that swap
 * inside one container, plus Facebook and LINE buttons whose SDK results come back through the
 * Facebook callback manager and onActivityResult. Password and SMS forms post to login3.php with a
 * callback bound to the form's fragment. Third-party tokens go through loginWithThirdParty, which
 * calls handleLoginSuccess on a valid reply. handleLoginSuccess clears the local cart, posts login
 * events, stores the secret and user info, then routes on using the extras that onCreate read. The
 * activity stays on the EventBus from onCreate to onDestroy, so a sign-up success event closes it.
 */
package com.lannenix.lannenix.newworld.activity;

import androidx.fragment.app.FragmentTransaction;

import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.ui.listener3.LoginLayoutListener;
import app.ui.listener3.LoginStatusCallback;
import app.login.sms.PasswordLoginCallback;
import app.login.sms.SmsLoginResultCallback;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.Login;
import com.lannenix.lannenix.bean.LoginSuccessRedirectAcyInfo;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ClearLocalCartTeamMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SignUpSuccessMessageEvent;
import com.lannenix.lannenix.newworld.dialog.LoadingDialogFragment;
import com.lannenix.lannenix.newworld.fragment.PasswordLoginFragment;
import com.lannenix.lannenix.newworld.fragment.SmsLoginFragment;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.rebuild.widget.SegmentedLayout;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    public static final int NO_RESULT = 0;
    /**
     * Read from the "returnType" extra, default 0. handleLoginSuccess uses it only when neither
     * tag nor redirectInfo is set: 1 is returned as the result code and the screen finishes, 2
     * opens the main screen, 3 just finishes, and any other value opens the main screen on its
     * "user" tab.
     */
    public int returnType;
    /**
     * Created in onCreate and handed every activity result, so the Facebook SDK can deliver its
     * login outcome to the callback registered there.
     */
    public CallbackManager callbackManager;
    @BindView(R.id.cl_scroll)
    public ConstraintLayout clScroll;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.segmented_tab)
    public SegmentedLayout segmentedTab;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    /**
     * Created by switchTab the first time its tab is shown and reused afterwards; null means that
     * tab has never been shown, and onTvLoginClicked submits whichever one is not hidden.
     */
    public PasswordLoginFragment passwordLoginFragment;
    public SmsLoginFragment smsLoginFragment;
    /**
     * From the "IsNeedStartMainAcy" extra; on success it is forwarded once to the next screen and
     * then cleared.
     */
    public boolean needStartMainAcy;
    /**
     * Class name of the screen to open after login; when not blank it takes precedence over
     * redirectInfo.
     */
    public String tag;
    public String params;
    public LoginSuccessRedirectAcyInfo redirectInfo;
    /**
     * Starts at -1, so the first switchTab(0) in onCreate is not skipped by the same-tab check.
     */
    public int currentTab = -1;

    public void handleLoginSuccess(Login login) {
        UserInfoEntity userInfoEntity = login.getUserInfo();

        // 登录成功清理本地购物车数据
        DeepLinkUtils.saveCart(LannenixApplication.appContext, null);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ClearLocalCartTeamMessageEvent());

        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginSuccessMessageEvent());
        // Both the secret and the user info are written to files before any navigation starts.
        AppUtils.writeObjectToFile(this, "user_secret.ca", login.getSecret());
        AppUtils.writeObjectToFile(this, "user_info.ca", userInfoEntity);
        DeepLinkUtils.identifyChatUser(LannenixApplication.appContext, userInfoEntity);
        AppUtils.uploadFcmToken();

        // Routing order: a non-blank tag wins, then redirectInfo, then returnType.
        if (AppUtils.isNotBlank(tag)) {
            Intent i = new Intent();
            i.setClassName(this, tag);
            // params: entries "type-key-value" separated by ';' (i = int, f = float, otherwise String)
            if (params != null && !params.equals("")) {
                // For example "i-count-3;s-name-abc" gives an int extra count=3 and a String extra
                // name="abc"; each entry needs at least three '-'-separated parts, and only the
                // first three are used.
                String[] strs = params.split(";");
                for (String s : strs) {
                    String[] vs = s.split("-");
                    if (vs[0].equals("i")) {
                        i.putExtra(vs[1], Integer.parseInt(vs[2]));
                    } else if (vs[0].equals("f")) {
                        i.putExtra(vs[1], Float.parseFloat(vs[2]));
                    } else {
                        i.putExtra(vs[1], vs[2]);
                    }
                }
            }

            if (needStartMainAcy) {
                // Cleared after forwarding, so the flag reaches only one following screen.
                needStartMainAcy = false;
                i.putExtra("IsNeedStartMainAcy", true);
            }

            startActivity(i);
            finish();
        } else if (redirectInfo != null) {
            // Only Integer and String values in the map become extras; values of any other type
            // are skipped without notice.
            Intent i = new Intent(this, redirectInfo.getClassName());
            Map<String, Object> map = redirectInfo.getParams();
            if (AppUtils.isNotEmptyMap(map)) {
                for (String key : map.keySet()) {
                    Object value = map.get(key);
                    if (value instanceof Integer) {
                        i.putExtra(key, (int) value);
                    } else if (value instanceof String) {
                        i.putExtra(key, (String) value);
                    }
                }
            }

            if (needStartMainAcy) {
                needStartMainAcy = false;
                i.putExtra("IsNeedStartMainAcy", true);
            }

            startActivity(i);
            finish();
        } else {
            // default is written first but runs only when returnType is not 1, 2 or 3. The default
            // and case 2 do not call finish, so the login screen stays on the back stack in those
            // paths.
            switch (returnType) {
                default:
                    Intent i = new Intent(this, MainActivity.class);
                    i.putExtra("tab", "user");
                    startActivity(i);
                    break;
                case 1:
                    setResult(returnType);
                    finish();
                    break;
                case 2:
                    startActivity(new Intent(this, MainActivity.class));
                    break;
                case 3:
                    finish();
                    break;
            }
        }
    }

    /**
     * Sends an SDK access token to the server. "Facebook" selects facebook_login.php and any other
     * type selects line_login.php; the cart summary and install time go along. A success reply
     * that has user info and a non-blank secret logs a registration when reg is 1 (otherwise a
     * login) and then calls handleLoginSuccess. A success reply missing either is logged as a JSON
     * error and shows the network toast. Any other result shows the server's message.
     */
    public final void loginWithThirdParty(String loginType, String token) {
        LoadingDialogFragment fragment = showLoading();
        Map<String, String> map = AppUtils.getCommonParams();

        map.put("token", token);
        map.put("dataStr", DeepLinkUtils.buildCartSummary(DeepLinkUtils.loadCartList(LannenixApplication.appContext)));
        // Converts the stored millisecond value to seconds: 123456789 becomes "123456"; a missing
        // preference sends "0".
        map.put("install_time", "" + getSharedPreferences("config", MODE_PRIVATE).getLong("installTime", 0) / 1000);

        DeepLinkUtils.postForm("Facebook".equals(loginType) ? "facebook_login.php" : "line_login.php", map, fragment, new JsonResponseCallback(Login.class) {
            @Override
            public void handleFailure(okhttp3.Call call, Exception e) {
                // The loading dialog shown at the start is dismissed before the toast on the
                // failure path, and on the success path too.
                dismissLoading();
                ToastUtils.showToast(LoginActivity.this, R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object object) {
                Login login = (Login) object;
                dismissLoading();
                // A null parsed body gives no toast and no navigation.
                if (login != null) {
                    if (AppUtils.isStringEqual(login.getResult(), "success")) {
                        if (login.getUserInfo() != null && AppUtils.isNotBlank(login.getSecret())) {
                            if (login.getReg() == 1) {
                                AppUtils.logRegistration(LoginActivity.this, loginType);
                            } else {
                                AppUtils.logLogin(LoginActivity.this, loginType);
                            }
                            handleLoginSuccess(login);
                        } else {
                            AppUtils.logJsonError("LoginAcy", loginType + "LoginCallBack", login.toString());
                            ToastUtils.showToast(LoginActivity.this, R.string.toast_internet_error);
                        }
                    } else {
                        ToastUtils.showTextToast(LoginActivity.this, login.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Shows the password fragment for 0 or the SMS fragment for 1 in fl_content, and hides the
     * other, in one committed transaction. A fragment is added the first time and only shown after
     * that. Re-selecting the current tab returns early; any other position commits an empty
     * transaction but still updates currentTab.
     */
    public final void switchTab(int position) {
        if (position == currentTab) return;

        // The keyboard is hidden first, so a field focused in the outgoing tab does not keep it
        // open.
        AppUtils.hideKeyboard(getWindow().getDecorView());

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction delegate = fragmentManager.beginTransaction();
        switch (position) {
            case 0:
                if (passwordLoginFragment == null) {
                    passwordLoginFragment = new PasswordLoginFragment();
                    delegate.add(R.id.fl_content, passwordLoginFragment);
                } else {
                    delegate.show(passwordLoginFragment);
                }
                if (smsLoginFragment != null) {
                    delegate.hide(smsLoginFragment);
                }
                break;

            case 1:
                if (passwordLoginFragment != null) {
                    delegate.hide(passwordLoginFragment);
                }
                if (smsLoginFragment == null) {
                    smsLoginFragment = new SmsLoginFragment();
                    delegate.add(R.id.fl_content, smsLoginFragment);
                } else {
                    delegate.show(smsLoginFragment);
                }
                break;
        }
        delegate.commit();

        // Set only after commit, so the early return compares against the last tab actually
        // switched to.
        currentTab = position;
    }

    /**
     * Every result first goes to the Facebook callback manager. Request code 1 is the one
     * onIvLineLoginClicked uses for LINE, and only a SUCCESS response sends its access token to
     * loginWithThirdParty; other LINE outcomes are dropped here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        callbackManager.onActivityResult(requestCode, resultCode, intent);

        // LINE
        if (requestCode == 1) {
            LineLoginResult result = AppUtils.parseLineLoginResult(intent);
            if (result.getResponseCode() == com.linecorp.linesdk.LineApiResponseCode.SUCCESS) {
                loginWithThirdParty("Line", result.getLineCredential().getAccessToken().getTokenString());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Builds the register prompt, shows the password tab, reads the routing extras, registers the
     * Facebook callback, joins the EventBus and adds a layout listener.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.com_lannenix_no_account));
        ssb.append(" ");
        // The span starts after the prompt and its space: if the first string has 11 characters,
        // the register text is colored from index 12 to the end.
        int start = ssb.length();
        ssb.append(getString(R.string.com_lannenix_register));
        ForegroundColorSpan fgcspan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main));
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the color and text
        // appended at its end does not.
        ssb.setSpan(fgcspan, start, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvRegister.setText(ssb);

        switchTab(0);

        segmentedTab.setOnSelectedListener(new LoginStatusCallback(this));

        Intent intent = getIntent();
        needStartMainAcy = intent.getBooleanExtra("IsNeedStartMainAcy", false);
        redirectInfo = (LoginSuccessRedirectAcyInfo) intent.getSerializableExtra("LoginSuccessRedirectAcyInfo");
        tag = intent.getStringExtra("tag");
        params = intent.getStringExtra("params");
        // A missing extra gives 0, which takes the default branch in handleLoginSuccess.
        returnType = intent.getIntExtra("returnType", 0);

        //facebook
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback() {
            @Override
            public void onSuccess(Object object) {
                LoginResult result = (LoginResult) object;
                // Only a non-null result with a non-blank token is sent on; otherwise a toast asks
                // the user to retry.
                if (result != null && result.getAccessToken() != null && AppUtils.isNotBlank(result.getAccessToken().getToken())) {
                    String token = result.getAccessToken().getToken();
                    loginWithThirdParty("Facebook", token);
                } else {
                    ToastUtils.showTextToast(LoginActivity.this, "FaceBook login error,please try again.");
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                Log.getStackTraceString(exception);
            }
        });

        // Register Event Bus
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // 当前布局发生变化时
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new LoginLayoutListener(this));
    }

    /**
     * Unregistering here pairs with the register call in onCreate, so the bus holds no reference
     * to a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister EventBus
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        finish();
    }

    /**
     * Requests the email read permission; the outcome returns via onActivityResult to the callback
     * registered in onCreate.
     */
    @OnClick(R.id.iv_fackbook_login)
    public void onIvFackbookLoginClicked() {
        ArrayList<String> scopes = new ArrayList<>();
        scopes.add("email");
        LoginManager.getInstance().logInWithReadPermissions(this, scopes);
    }

    /**
     * Starts LINE login for the profile scope in the device locale, using request code 1, which
     * onActivityResult matches.
     */
    @OnClick(R.id.iv_line_login)
    public void onIvLineLoginClicked() {
        LineAuthenticationParams.Builder builder = new LineAuthenticationParams.Builder();
        builder.scopes(Arrays.asList(com.linecorp.linesdk.Scope.PROFILE));
        builder.uiLocale(getResources().getConfiguration().locale);
        Intent loginIntent = AppUtils.createLineLoginIntentWithId(getApplicationContext(), "YOUR_LINE_CHANNEL_ID", builder.build());
        startActivityForResult(loginIntent, 1);
    }

    @OnClick(R.id.tv_forget_password)
    public void onTvForgetPasswordClicked() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    /**
     * Submits the visible form; if neither fragment is visible, nothing happens. Fields are
     * checked in order, and the first failed check stops the chain before later fields are read.
     * The password form checks and sends check_code only while the fragment reports its captcha as
     * shown. Both forms post to login3.php with their login_type and the cart summary.
     */
    @OnClick(R.id.tv_login)
    public void onTvLoginClicked() {
        if (passwordLoginFragment != null && !passwordLoginFragment.isHidden()) {
            PasswordLoginFragment fragment = passwordLoginFragment;
            String account = fragment.editAccount.getText().toString();
            if (AppUtils.validateNotEmpty(account, R.string.account_require)) {
                String password = fragment.editPassword.getText().toString();
                if (AppUtils.validateInput(3, password)) {
                    String checkCode = fragment.editCode.getText().toString();
                    if (!fragment.captchaShown || AppUtils.validateInput(1, checkCode)) {
                        LoadingDialogFragment loading = fragment.showLoading();
                        Map<String, String> map = AppUtils.getCommonParams();
                        map.put("login_type", "password");
                        map.put("account", account);
                        map.put("password", password);
                        map.put("dataStr", DeepLinkUtils.buildCartSummary(DeepLinkUtils.loadCartList(LannenixApplication.appContext)));
                        if (fragment.captchaShown) {
                            map.put("check_code", checkCode);
                        }
                        DeepLinkUtils.postForm("login3.php", map, loading, new PasswordLoginCallback(fragment, Login.class));
                    }
                }
            }
        } else if (smsLoginFragment != null && !smsLoginFragment.isHidden()) {
            SmsLoginFragment fragment = smsLoginFragment;
            String phone = fragment.editPhone.getText().toString();
            if (AppUtils.validateInput(0, phone)) {
                String verifyCode = fragment.editCode.getText().toString();
                if (AppUtils.validateInput(2, verifyCode)) {
                    LoadingDialogFragment loading = fragment.showLoading();
                    Map<String, String> map = AppUtils.getCommonParams();
                    map.put("login_type", "sms");
                    map.put("phone", phone);
                    map.put("verify_code", verifyCode);
                    map.put("dataStr", DeepLinkUtils.buildCartSummary(DeepLinkUtils.loadCartList(LannenixApplication.appContext)));
                    DeepLinkUtils.postForm("login3.php", map, loading, new SmsLoginResultCallback(fragment, Login.class));
                }
            }
        }
    }

    @OnClick(R.id.tv_register)
    public void onTvRegisterClicked() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Log Event
        AppUtils.logScreenView(this, this, "Login");
    }

    /**
     * Resets any vertical translation of clScroll to 0 once the screen is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        clScroll.setTranslationY(0F);
    }

    // 注册账号成功时关闭页面
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void signUpSuccess(SignUpSuccessMessageEvent signUpSuccessMessageEvent) {
        // Delivered on the main thread because of ThreadMode.MAIN, and only while the activity is
        // registered, between onCreate and onDestroy.
        finish();
    }
}
