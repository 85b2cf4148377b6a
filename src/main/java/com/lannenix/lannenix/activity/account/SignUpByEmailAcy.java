/*
 * Runs the email sign-up screen, which also offers a Facebook login. After ButterKnife binds the
 * views, the form's contents are validated and posted to signup2.php, or a Facebook access token
 * is posted to facebook_login.php. The captcha image is requested on every onResume through
 * KeyboardUtils.getCaptcha and returns as an EventBus HttpRequestResultMessageEvent. A global
 * layout listener measures the keyboard and shrinks sv_top while the keyboard is open. On success,
 * onLoginSucceeded saves the user's secret and info and posts events; this activity subscribes to
 * those events and finishes itself when they arrive.
 */
package com.lannenix.lannenix.activity.account;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import android.util.Log;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.R;
import app.activity.base.BaseActivity;
import com.lannenix.lannenix.bean.Login;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ClearLocalCartTeamMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SignUpSuccessMessageEvent;
import com.lannenix.lannenix.util.KeyboardUtils;
import com.lannenix.lannenix.util.analytics.AnalyticsTracker;
import com.lannenix.lannenix.view.CircleProgressView;
import com.lannenix.lannenix.view.EditTextPlus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignUpByEmailAcy extends BaseActivity {
    /**
     * These views are assigned by ButterKnife.bind in onCreate and stay null until then. They are
     * package-visible so the binding can write them.
     */
    EditTextPlus etp_email;
    EditTextPlus etp_userName;
    EditTextPlus etp_password;
    EditTextPlus etp_confirmPassword;
    EditTextPlus etp_verificationCode;
    CircleProgressView cpv_verificationCodeLoading;
    ImageView iv_verificationCode;
    ScrollView sv_top;
    LinearLayout ll_root;

    /**
     * Inputs are captured only after each one passes its check in onViewClicked. signUpByEmail
     * then reads these copies rather than the views.
     */
    private String email;
    private String userName;
    private String password;
    private String confirmPassword;
    private String verificationCode;

    // 屏幕除去状态栏、标题栏后的可用高度
    private int availableScreenHeight;
    // 是否是第一次显示布局，是为了一开始获取键盘的初始高度为之后做参照
    private boolean isFirstLayout = true;
    // 键盘的初始高度,用来校正键盘高度
    private int initialKeyboardHeight;
    // 键盘的高度
    private int keyboardHeight;
    // 键盘高度阈值,当键盘高度大于初始键盘高度加上阈值后,才能认为键盘被打开
    private int keyboardThreshold = 168;
    // 在不调整高度的情况下布局是否是默认状态
    private boolean isLayoutDefault = true;
    /**
     * Blocks a second captcha request while one is pending. Only a matching getCaptcha result
     * event clears it, so without that event no new request is made.
     */
    private boolean isCodeRequesting;
    /**
     * Summary of the locally stored cart, built once in setupViews and sent as dataStr by both
     * sign-up and Facebook login.
     */
    private String deviceData;
    /**
     * Created in setupViews and fed by onActivityResult, which is how the Facebook login result
     * reaches the registered callback.
     */
    private CallbackManager callbackManager;
    // 保存facebook的验证token
    private String facebookToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestTag is assigned before super.onCreate runs, so it is already in place during the
        // base class's setup.
        requestTag = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_sign_up_by_email);
        // Must run before setupViews, which reads ll_root and sv_top.
        ButterKnife.bind(this);
        // Registered here, before onResume requests the captcha, so the result event has a
        // subscriber when it is posted.
        EventBus.getDefault().register(this);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate. Without it, EventBus would keep delivering to, and
        // holding, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches a fresh captcha each time the screen resumes, for example on returning from the
        // Facebook login. The isCodeRequesting flag keeps these requests from overlapping.
        requestVerificationCode();
    }

    private void setupViews() {
        // Example: on a 1280 px screen with a 50 px status bar at density 2, 46.5 dp rounds to 93
        // px, which gives 1280 − 50 − 93 = 1137 px.
        availableScreenHeight = AppUtils.getScreenHeight(SignUpByEmailAcy.this) - DeepLinkUtils.getStatusBarHeight() - AppUtils.dpToPxRounded(SignUpByEmailAcy.this, 46.5f);
        ll_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // A single Rect is reused across callbacks and refilled by
            // getWindowVisibleDisplayFrame.
            private Rect visibleFrame = new Rect();

            @Override
            public void onGlobalLayout() {
                // 获取窗口的可见区域
                getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                // The keyboard height is taken as the gap between the root view's height and the
                // bottom of the visible frame.
                int rootHeight = getWindow().getDecorView().getRootView().getHeight();
                // On the first layout, any nonzero gap becomes the baseline and no resize happens.
                // If the gap is zero, the baseline stays 0 and this same pass goes on to the
                // normal check.
                if (isFirstLayout) {
                    if (rootHeight - visibleFrame.bottom > 0) {
                        initialKeyboardHeight = rootHeight - visibleFrame.bottom;
                        isFirstLayout = false;
                        return;
                    } else {
                        isFirstLayout = false;
                    }
                }
                // The change is detected against the previous keyboardHeight, so it must be
                // computed before that value is overwritten below.
                boolean isChanged = rootHeight - visibleFrame.bottom != keyboardHeight;
                keyboardHeight = rootHeight - visibleFrame.bottom;
                Log.d("test", "keyboardHeight:" + keyboardHeight);
                // The keyboard counts as open only when the gap exceeds the baseline by more than
                // keyboardThreshold. Example: with baseline 0 and a 700 px gap, 700 > 168, so
                // sv_top is set to 1137 − 700 + 0 = 437 px. A 100 px gap would instead restore
                // WRAP_CONTENT.
                if (keyboardHeight > initialKeyboardHeight + keyboardThreshold) {
                    // The height is re-applied when the gap changes while the keyboard stays open,
                    // not only on the first opening.
                    if (isLayoutDefault || isChanged) {
                        sv_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, availableScreenHeight - keyboardHeight + initialKeyboardHeight));
                        isLayoutDefault = false;
                    }
                } else {
                    // The height is restored only if it was shrunk earlier, which avoids a layout
                    // pass on every callback.
                    if (!isLayoutDefault) {
                        sv_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        isLayoutDefault = true;
                    }
                }
            }
        });
        deviceData = DeepLinkUtils.buildCartSummary(DeepLinkUtils.loadCartList(LannenixApplication.localizedContext));
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The token is used only when the result, the access token and its string are all
                // present and non-blank. Otherwise a toast asks the user to retry.
                if (loginResult != null && loginResult.getAccessToken() != null && AppUtils.isNotBlank(loginResult.getAccessToken().getToken())) {
                    facebookToken = loginResult.getAccessToken().getToken();
                    loginWithFacebook();
                } else {
                    ToastUtils.showToast(SignUpByEmailAcy.this, "FaceBook login error,please try again.");
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }

    /**
     * Dispatches clicks by view id. The confirm case runs its checks in order and returns at the
     * first failure, so signUpByEmail runs only when all of them pass.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.fl_getVerificationCode_signUpByEmailAcy: {
                requestVerificationCode();
            }
            break;
            case R.id.tv_confirm_signUpByEmailAcy: {
                // Each value is stored in its field before it is checked, so an early return
                // leaves the earlier fields updated.
                email = etp_email.getText().toString();
                if (!AppUtils.isValidEmail(email)) {
                    return;
                }
                userName = etp_userName.getText().toString();
                if (!AppUtils.checkNotBlank(userName, R.string.username_require)) {
                    return;
                }
                password = etp_password.getText().toString();
                confirmPassword = etp_confirmPassword.getText().toString();
                if (!AppUtils.validatePassword(password, confirmPassword)) {
                    return;
                }
                verificationCode = etp_verificationCode.getText().toString();
                // The check also receives the literal 1 alongside the code.
                if (!AppUtils.validateInput(1, verificationCode)) {
                    return;
                }
                signUpByEmail();
            }
            break;
            case R.id.tvp_right_commonToolBar: {
                // The keyboard is hidden before finish so it does not stay on screen over the
                // previous activity.
                AppUtils.hideKeyboard(getWindow().getDecorView());
                finish();
            }
            break;
            case R.id.tvp_signUpByFaceBook_signUpByEmailAcy: {
                List<String> permissionNeeds = new ArrayList<>();
                // Only the email read permission is requested. The result comes back through
                // onActivityResult to the callback registered in setupViews.
                permissionNeeds.add("email");
                LoginManager.getInstance().logInWithReadPermissions(this, permissionNeeds);
            }
            break;
            case R.id.tvp_signUpByPhoneNumber_signUpByEmailAcy: {
                DeepLinkUtils.startActivity(this, SignUpByPhoneAcy.class);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Acts only while the keyboard is judged open, using the same test as the layout listener. A
     * down event moves focus to ll_root, and an up or cancel event hides the keyboard; both return
     * true, which consumes the touch. Any other case returns false.
     */
    public boolean onViewTouched(View v, MotionEvent event) {
        if (keyboardHeight > initialKeyboardHeight + keyboardThreshold) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ll_root.requestFocus();
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    AppUtils.hideKeyboard(getWindow().getDecorView());
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * <br>方法说明: 请求验证码
     * <br>输入参数: 无
     * <br>返回类型: 无
     */
    private void requestVerificationCode() {
        if (!isCodeRequesting) {
            isCodeRequesting = true;
            // The spinner shows and the image hides until the result event swaps them back.
            setVerificationCodeVisibility(View.VISIBLE, View.GONE);
            KeyboardUtils.getCaptcha(this);
        }
    }

    /**
     * <br>方法说明: 邮箱注册
     * <br>输入参数: 无
     * <br>返回类型: 无
     */
    private void signUpByEmail() {
        // loadingDialog is dismissed in both the success and the failure handlers.
        loadingDialog.show();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("reg_type", "email");
        params.put("email", email);
        params.put("username", userName);
        params.put("password", password);
        params.put("checkCode", verificationCode);
        params.put("dataStr", deviceData);
        DeepLinkUtils.postForm("signup2.php", params, this, new JsonResponseCallback<Login>(Login.class) {
            @Override
            public void handleSuccess(Login login) {
                loadingDialog.dismiss();
                // A null response only dismisses the dialog, with no message shown.
                if (null == login) {
                    return;
                }
                String result = login.getResult();
                if (AppUtils.isStringEqual(result, "success")) {
                    UserInfoEntity userInfo = login.getUserInfo();
                    String secret = login.getSecret();
                    // A "success" result still counts as failed when the user info is missing or
                    // the secret is blank. In that case the raw response is logged and a
                    // bad-username toast is shown.
                    if (userInfo != null && AppUtils.isNotBlank(secret)) {
                        AnalyticsTracker.trackEvent("Email", "Complete Sign Up");
                        onLoginSucceeded(login);
                    } else {
                        // The try/catch means an error while serializing the log entry cannot
                        // prevent the toast that follows.
                        try {
                            AppUtils.logJsonError("SignUpByEmailAcy", "commonSignUp_" + email + "_" + userName + "_" + verificationCode
                                    , new Gson().toJson(login, Login.class));
                        } catch (Exception e) {
                        }
                        ToastUtils.showToast(SignUpByEmailAcy.this, R.string.register_bad_username);
                    }
                } else {
                    ToastUtils.showToast(SignUpByEmailAcy.this, login.getMsg());
                    // A rejected sign-up requests a new captcha, which replaces the image shown.
                    requestVerificationCode();
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                loadingDialog.dismiss();
                ToastUtils.showToast(SignUpByEmailAcy.this, R.string.toast_internet_error);
            }
        });
    }

    private void loginWithFacebook() {
        loadingDialog.show();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("token", facebookToken);
        params.put("dataStr", deviceData);
        DeepLinkUtils.postForm("facebook_login.php", params, this, new JsonResponseCallback<Login>(Login.class) {
            @Override
            public void handleSuccess(Login login) {
                loadingDialog.dismiss();
                if (null == login) {
                    return;
                }
                String result = login.getResult();
                if (AppUtils.isStringEqual(result, "success")) {
                    UserInfoEntity userInfo = login.getUserInfo();
                    String secret = login.getSecret();
                    if (userInfo != null && AppUtils.isNotBlank(secret)) {
                        // A reg value of 1 only selects which analytics event is recorded. Both
                        // branches then go on to onLoginSucceeded.
                        if (login.getReg() == 1) {
                            AnalyticsTracker.trackEvent("Facebook", "Register Success Facebook");
                        } else {
                            AnalyticsTracker.trackEventWithLabel("Account Action", "Login By Facebook", null);
                            AnalyticsTracker.logEvent("Login By Facebook", (Map) null);
                        }
                        onLoginSucceeded(login);
                    } else {
                        try {
                            AppUtils.logJsonError("SignUpByEmailAcy", "OnFaceBookLoginCallBack_"
                                    , new Gson().toJson(login, Login.class));
                        } catch (Exception e) {
                        }
                        ToastUtils.showToast(SignUpByEmailAcy.this, R.string.register_bad_username);
                    }
                } else {
                    ToastUtils.showToast(SignUpByEmailAcy.this, login.getMsg());
                }
            }

            @Override
            public void handleFailure(Call call, Exception e) {
                loadingDialog.dismiss();
                ToastUtils.showToast(SignUpByEmailAcy.this, R.string.toast_internet_error);
            }
        });
    }

    /**
     * <br>方法说明: 登录成功后的通用处理
     * <br>输入参数: Login 对象
     * <br>返回类型: 无
     */
    private void onLoginSucceeded(Login login) {
        UserInfoEntity userInfo = login.getUserInfo();
        ToastUtils.showToast(SignUpByEmailAcy.this, login.getMsg());
        // Clears the saved cart, then saves the secret and the user info to files before the chat
        // identity and FCM token steps.
        DeepLinkUtils.saveCart(LannenixApplication.localizedContext, null);
        AppUtils.writeObjectToFile(this, "user_secret.ca", login.getSecret());
        AppUtils.writeObjectToFile(this, "user_info.ca", userInfo);
        DeepLinkUtils.identifyChatUser(LannenixApplication.localizedContext, userInfo);
        AppUtils.uploadFcmToken();
        //清除购物车和团购的本地数据
        EventBus.getDefault().post(new ClearLocalCartTeamMessageEvent());
        // This activity subscribes to both of these events, so each one leads to finish.
        EventBus.getDefault().post(new LoginSuccessMessageEvent());
        EventBus.getDefault().post(new SignUpSuccessMessageEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        // Results are filtered by tag and by sponsor identity, so a captcha reply started by
        // another object is ignored. This activity passed itself to getCaptcha, which is what
        // makes the sponsor match.
        if (event.getHttpRequestTag().equals("getCaptcha")
                && event.getSponsor() == this) {
            // The flag is cleared on both outcomes. On failure both the spinner and the image are
            // hidden.
            isCodeRequesting = false;
            if (event.isSuccess()) {
                setVerificationCodeVisibility(View.GONE, View.VISIBLE);
                iv_verificationCode.setImageBitmap(event.getBitmap());
            } else {
                setVerificationCodeVisibility(View.GONE, View.GONE);
            }
        }
    }

    /**
     * Takes View visibility constants, the first for the spinner and the second for the captcha
     * image.
     */
    private void setVerificationCodeVisibility(int processBar, int verification) {
        cpv_verificationCodeLoading.setVisibility(processBar);
        iv_verificationCode.setVisibility(verification);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signUpSuccess(SignUpSuccessMessageEvent event) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result here is what makes the FacebookCallback fire. callbackManager is
        // set in setupViews during onCreate, which comes before any activity result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
