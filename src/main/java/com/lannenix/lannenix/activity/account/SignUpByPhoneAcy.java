/*
 * Handles sign-up by phone number, and also offers Facebook login and a jump to email sign-up.
 * onCreate inflates the layout, binds views, registers for EventBus events and runs initViews.
 * initViews sets up keyboard-aware resizing, restores a running code count-down, builds the cart
 * summary and registers the Facebook callback. onViewClicked validates the form into fields, which
 * requestPhoneCode, signUpWithPhone and loginWithFacebook then read to build their requests. A
 * successful sign-up or Facebook login goes through handleLoginSuccess, whose posted events reach
 * this activity's own subscribers and finish it.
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.Login;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ClearLocalCartTeamMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.CountDownMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SignUpSuccessMessageEvent;
import com.lannenix.lannenix.service.GetCodeCountDownService;
import com.lannenix.lannenix.util.analytics.AnalyticsTracker;
import com.lannenix.lannenix.view.EditTextPlus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignUpByPhoneAcy extends BaseActivity {
    /**
     * These package-visible view fields are filled by SignUpByPhoneAcy_ViewBinding, so they are
     * null before binding and after unbind.
     */
    EditTextPlus etp_phone;
    EditTextPlus etp_verificationCode;
    TextView tv_getVerificationCode;
    EditTextPlus etp_userName;
    EditTextPlus etp_password;
    EditTextPlus etp_confirmPassword;
    ScrollView sv_top;
    LinearLayout ll_root;

    private CallbackManager callbackManager;

    /**
     * onViewClicked or the Facebook callback copies request inputs here before a request method
     * reads them; dataStr is built once in initViews.
     */
    private String phone, userName, verifyCode, password, confirmPassword, facebookToken, dataStr;

    /**
     * keyboardHeight is the current pixel gap between the root view's bottom and the visible
     * frame, and baseKeyboardHeight is the gap seen on the first layout. The keyboard counts as
     * open only when the gap exceeds the baseline by more than keyboardThreshold. With a baseline
     * of 0, a gap of 600 means open and a gap of 120 means closed.
     */
    private int keyboardThreshold = 168, contentHeight, keyboardHeight, baseKeyboardHeight;
    /**
     * layoutWrapped records whether sv_top currently has WRAP_CONTENT height, so its layout params
     * are replaced only when the state changes; firstLayout makes the baseline capture happen on
     * one pass only.
     */
    private boolean layoutWrapped = true, firstLayout = true;


    /**
     * Expects phone to be already set and validated by onViewClicked.
     */
    private void requestPhoneCode() {
        loadingDialog.show();

        Map<String, String> map = AppUtils.getCommonParams();
        map.put("action", "get_phone_code");
        map.put("phone", phone);

        DeepLinkUtils.sendGetWithParams("ajax_unlogin.php", map, this, new JsonResponseCallback<Basic>(Basic.class) {

            @Override
            public void handleSuccess(Basic basicBean) {
                loadingDialog.dismiss();
                // A null bean ends here with the dialog dismissed and no toast.
                if (null == basicBean) {
                    return;
                }
                // Only a success result locks the button and starts the count-down service, whose
                // events drive countDown; the server message is shown either way.
                if (AppUtils.isStringEqual(basicBean.getResult(), "success")) {
                    tv_getVerificationCode.setClickable(false);
                    tv_getVerificationCode.setSelected(true);
                    Intent serviceIntent = new Intent(SignUpByPhoneAcy.this, GetCodeCountDownService.class);
                    startService(serviceIntent);
                }
                ToastUtils.showToast(SignUpByPhoneAcy.this, basicBean.getMsg());
            }

            @Override
            public void handleFailure(Call request, Exception exception) {
                loadingDialog.dismiss();
                ToastUtils.showToast(SignUpByPhoneAcy.this, R.string.toast_internet_error);
            }
        });
    }

    private void initViews() {
        // contentHeight is the height left for sv_top: screen height minus status bar minus 46.5
        // dp, e.g. 2000 - 60 - 93 (46.5 dp at density 2) = 1847 px.
        contentHeight = AppUtils.getScreenHeight(SignUpByPhoneAcy.this) - DeepLinkUtils.getStatusBarHeight() - AppUtils.dpToPxRounded(SignUpByPhoneAcy.this, 46.5f);
        // Runs after every layout pass, which is how this screen notices the keyboard opening,
        // closing or resizing.
        ll_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private Rect visibleFrame = new Rect();

            @Override
            public void onGlobalLayout() {
                getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                int rootViewHeight = getWindow().getDecorView().getRootView().getHeight();
                // the first measured gap below the visible frame is kept as the baseline
                if (firstLayout) {
                    // A non-zero first gap is returned early so it is not taken for a keyboard;
                    // with a zero first gap the baseline stays 0 and this pass goes on.
                    if (rootViewHeight - visibleFrame.bottom > 0) {
                        baseKeyboardHeight = rootViewHeight - visibleFrame.bottom;
                        firstLayout = false;
                        return;
                    }
                    firstLayout = false;
                }
                boolean keyboardHeightChanged = false;
                // Compared before keyboardHeight is overwritten, so a keyboard that changes height
                // while open still resizes sv_top.
                if (rootViewHeight - visibleFrame.bottom != keyboardHeight) {
                    keyboardHeightChanged = true;
                }
                keyboardHeight = rootViewHeight - visibleFrame.bottom;
                Log.d("test", "keyboardHeight:" + keyboardHeight);
                if (keyboardHeight <= baseKeyboardHeight + keyboardThreshold) {
                    // When closed, WRAP_CONTENT is restored only once, not on every layout pass.
                    if (!layoutWrapped) {
                        sv_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        layoutWrapped = true;
                    }
                } else {
                    if (layoutWrapped || keyboardHeightChanged) {
                        // When open, sv_top gets the room above the keyboard, e.g. 1847 - 900 + 0
                        // = 947 px for a 900 px gap and zero baseline; the baseline is added back
                        // because it is already part of the gap.
                        sv_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight - keyboardHeight + baseKeyboardHeight));
                        layoutWrapped = false;
                    }
                }
            }
        });
        // The cart summary is computed once per screen and sent with both phone sign-up and
        // Facebook login.
        dataStr = DeepLinkUtils.buildCartSummary(DeepLinkUtils.loadCartList(LannenixApplication.localizedContext));
        // A count-down still running from an earlier screen is shown at once, with the button
        // locked, instead of waiting for the next tick.
        long remainSecond = GetCodeCountDownService.instanceCount;
        if (remainSecond > 0) {
            tv_getVerificationCode.setClickable(false);
            tv_getVerificationCode.setText(AppUtils.getStringById(R.string.get_code) + "(" + remainSecond + ")");
            tv_getVerificationCode.setSelected(true);
        }

        // The callback manager must exist before a Facebook login returns, because
        // onActivityResult passes results to it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A missing result, a missing token or a blank token string is reported as a login
                // error, and no request is sent.
                if (null == loginResult || null == loginResult.getAccessToken() || !AppUtils.isNotBlank(loginResult.getAccessToken().getToken())) {
                    ToastUtils.showToast(SignUpByPhoneAcy.this, "FaceBook login error,please try again.");
                    return;
                }
                facebookToken = loginResult.getAccessToken().getToken();
                loginWithFacebook();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countDown(CountDownMessageEvent countDownMessageEvent) {
        // Each tick shows the remaining seconds in the label; zero or below unlocks the button and
        // restores its plain label.
        if (countDownMessageEvent.getRemainSecond() > 0) {
            tv_getVerificationCode.setText(AppUtils.getStringById(R.string.get_code) + "(" + countDownMessageEvent.getRemainSecond() + ")");
        } else {
            tv_getVerificationCode.setText(R.string.get_code);
            tv_getVerificationCode.setSelected(false);
            tv_getVerificationCode.setClickable(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent loginSuccessMessageEvent) {
        // handleLoginSuccess posts both this event and SignUpSuccessMessageEvent, so the screen is
        // finished by whichever subscriber gets its event first.
        finish();
    }

    private void loginWithFacebook() {
        loadingDialog.show();

        Map<String, String> map = AppUtils.getCommonParams();
        map.put("token", facebookToken);
        map.put("dataStr", dataStr);

        DeepLinkUtils.postForm("facebook_login.php", map, this, new JsonResponseCallback<Login>(Login.class) {

            @Override
            public void handleSuccess(Login loginBean) {
                loadingDialog.dismiss();
                if (null == loginBean) {
                    return;
                }
                // A getReg() of 1 is tracked as a Facebook sign-up and any other value as a login;
                // both need user info and a non-blank secret to count as success.
                if (AppUtils.isStringEqual(loginBean.getResult(), "success")) {
                    if (loginBean.getUserInfo() != null && AppUtils.isNotBlank(loginBean.getSecret())) {
                        if (loginBean.getReg() == 1) {
                            AnalyticsTracker.trackEvent("Facebook", "SignUp Success Facebook");
                        } else {
                            AnalyticsTracker.trackEvent("Account Action", "Login By Facebook", null);
                            AnalyticsTracker.trackEvent("Login By Facebook", (Map) null);
                        }
                        handleLoginSuccess(loginBean);
                    } else {
                        // A failure while serializing for the log is swallowed, so the toast below
                        // still shows.
                        try {
                            AppUtils.logJsonError("SignUpByPhoneAcy", "OnFaceBookLoginCallBack", new Gson().toJson(loginBean, Login.class));
                        } catch (Exception e) {
                        }
                        ToastUtils.showToast(SignUpByPhoneAcy.this, R.string.register_bad_username);
                    }
                } else {
                    ToastUtils.showToast(SignUpByPhoneAcy.this, loginBean.getMsg());
                }
            }

            @Override
            public void handleFailure(Call request, Exception exception) {
                loadingDialog.dismiss();
                ToastUtils.showToast(SignUpByPhoneAcy.this, R.string.toast_internet_error);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signUpSuccess(SignUpSuccessMessageEvent signUpSuccessMessageEvent) {
        finish();
    }

    /**
     * Reads the fields set by the confirm branch of onViewClicked; confirmPassword is checked
     * there and is not sent.
     */
    private void signUpWithPhone() {
        loadingDialog.show();

        Map<String, String> map = AppUtils.getCommonParams();
        map.put("reg_type", "phone");
        map.put("phone", phone);
        map.put("username", userName);
        map.put("verify_code", verifyCode);
        map.put("password", password);
        map.put("dataStr", dataStr);

        DeepLinkUtils.postForm("signup2.php", map, this, new JsonResponseCallback<Login>(Login.class) {

            @Override
            public void handleSuccess(Login loginBean) {
                loadingDialog.dismiss();
                if (null == loginBean) {
                    return;
                }
                if (AppUtils.isStringEqual(loginBean.getResult(), "success")) {
                    if (loginBean.getUserInfo() != null && AppUtils.isNotBlank(loginBean.getSecret())) {
                        AnalyticsTracker.trackEvent("Phone", "Complete Sign Up");
                        handleLoginSuccess(loginBean);
                    } else {
                        try {
                            AppUtils.logJsonError("SignUpByPhoneAcy", "commonSignUp_" + phone + "_" + userName + "_" + verifyCode, new Gson().toJson(loginBean, Login.class));
                        } catch (Exception e) {
                        }
                        ToastUtils.showToast(SignUpByPhoneAcy.this, R.string.register_bad_username);
                    }
                } else {
                    ToastUtils.showToast(SignUpByPhoneAcy.this, loginBean.getMsg());
                }
            }

            @Override
            public void handleFailure(Call request, Exception exception) {
                loadingDialog.dismiss();
                ToastUtils.showToast(SignUpByPhoneAcy.this, R.string.toast_internet_error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result to the callback manager is what delivers Facebook login results to
        // the callback registered in initViews.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTag = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_sign_up_by_phone);
        // Binding must come before initViews, which reads ll_root, sv_top and
        // tv_getVerificationCode.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; countDown, loginSuccess and signUpSuccess
        // receive events only between the two.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_signUpByPhoneAcy: {
                // Fields are checked in order and the first failure returns, so later fields may
                // still hold values from an earlier attempt.
                phone = etp_phone.getText().toString();
                if (!AppUtils.validateInput(0, phone)) {
                    return;
                }
                userName = etp_userName.getText().toString();
                if (!AppUtils.checkNotBlank(userName, R.string.username_require)) {
                    return;
                }
                verifyCode = etp_verificationCode.getText().toString();
                if (!AppUtils.validateInput(2, verifyCode)) {
                    return;
                }
                password = etp_password.getText().toString();
                confirmPassword = etp_confirmPassword.getText().toString();
                if (!AppUtils.validatePassword(password, confirmPassword)) {
                    return;
                }
                signUpWithPhone();
                break;
            }
            case R.id.tv_getVerificationCode_signUpByPhoneAcy:
                phone = etp_phone.getText().toString();
                if (!AppUtils.validateInput(0, phone)) {
                    return;
                }
                requestPhoneCode();
                break;
            case R.id.tvp_right_commonToolBar:
                // The keyboard is hidden before finishing, while the window is still available.
                AppUtils.hideKeyboard(getWindow().getDecorView());
                finish();
                break;
            case R.id.tvp_signUpByEmail_signUpByPhoneAcy:
                DeepLinkUtils.startActivity(this, SignUpByEmailAcy.class);
                break;
            case R.id.tvp_signUpByFaceBook_signUpByPhoneAcy: {
                // Asks Facebook for the email read permission; the outcome comes back through
                // onActivityResult to the callback set in initViews.
                List<String> permissions = new ArrayList<>();
                permissions.add("email");
                LoginManager.getInstance().logInWithReadPermissions(this, permissions);
                break;
            }
            default:
                break;
        }
    }

    public boolean onViewTouched(View view, MotionEvent ev) {
        // Touches are handled only while the keyboard counts as open. A down event moves focus to
        // ll_root, and an up or cancel hides the keyboard; both consume the event. Otherwise false
        // lets the touch go on to the view's other handling.
        if (keyboardHeight > baseKeyboardHeight + keyboardThreshold) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    ll_root.requestFocus();
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    AppUtils.hideKeyboard(getWindow().getDecorView());
                    return true;
                }
            }
        }
        return false;
    }

    private void handleLoginSuccess(Login loginBean) {
        // Shows the server message and passes null to saveCart. It stores the secret and user info
        // to files, identifies the chat user and uploads the FCM token, then posts the events. The
        // last two events finish this activity through its own subscribers.
        UserInfoEntity userInfoEntity = loginBean.getUserInfo();
        ToastUtils.showToast(SignUpByPhoneAcy.this, loginBean.getMsg());
        DeepLinkUtils.saveCart(LannenixApplication.localizedContext, null);
        AppUtils.writeObjectToFile(this, "user_secret.ca", loginBean.getSecret());
        AppUtils.writeObjectToFile(this, "user_info.ca", userInfoEntity);
        DeepLinkUtils.identifyChatUser(LannenixApplication.localizedContext, userInfoEntity);
        AppUtils.uploadFcmToken();
        EventBus.getDefault().post(new ClearLocalCartTeamMessageEvent());
        EventBus.getDefault().post(new LoginSuccessMessageEvent());
        EventBus.getDefault().post(new SignUpSuccessMessageEvent());
    }
}
