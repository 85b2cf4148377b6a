/*
 * Runs the login screen: account-and-password login with an optional image captcha, Facebook
 * login, links to password recovery and sign-up, and the navigation that follows a login. A tap on
 * the login button validates the inputs and posts a form. The JSON reply either completes the
 * login through handleLoginSuccess or, for error codes above 1, reveals the captcha and fetches an
 * image, whose result returns as an EventBus event filtered to this instance. A global layout
 * listener measures the navigation bar on the first pass and the keyboard after that, and scrolls
 * the container so the login button stays above the keyboard. Intent extras read in initView
 * decide where a successful login leads.
 */
package com.lannenix.lannenix.activity.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.textfield.TextInputLayout;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import app.activity.base.BaseActivity;
import com.lannenix.lannenix.bean.Login;
import com.lannenix.lannenix.bean.LoginSuccessRedirectAcyInfo;
import com.lannenix.lannenix.bean.UserInfoEntity;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ClearLocalCartTeamMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.SignUpSuccessMessageEvent;
import app.cart.dialog.LoadingDialog;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import com.lannenix.lannenix.util.KeyboardUtils;
import com.lannenix.lannenix.util.analytics.AnalyticsTracker;
import com.lannenix.lannenix.view.CircleProgressView;
import com.lannenix.lannenix.view.EditTextPlus;
import com.lannenix.lannenix.view.TextViewPlus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself on EventBus in onCreate and unregisters in onDestroy, so the two subscriber
 * methods only receive events while the activity exists; loadingDialog and needStartMainActivity
 * are inherited fields, not declared here.
 */
public class LoginAcy extends BaseActivity {

    //*****************************************STATE BEGIN******************************************//
    ///////////////////////////////////////////VIEWS//////////////////////////////////////////////////
    @BindView(R.id.cl_container_loginAcy)
    ConstraintLayout cl_container;
    /**
     * Its bottom edge, measured after layout, sets the minimum top margin of the sign-up divider
     * so the sign-up links sit low on tall screens.
     */
    @BindView(R.id.tvp_signUpByEmail_loginAcy)
    TextViewPlus tvp_signUpByEmail;
    @BindView(R.id.ll_root_loginAcy)
    LinearLayout ll_root;
    @BindView(R.id.v_signUpLeftDivider_loginAcy)
    View v_signUpLeftDivider;
    @BindView(R.id.etp_account_loginAcy)
    EditTextPlus etp_account;
    @BindView(R.id.etp_password_loginAcy)
    EditTextPlus etp_password;
    /**
     * Read only while the captcha row is visible; otherwise checkCode keeps its previous value.
     */
    @BindView(R.id.etp_verificationCode_loginAcy)
    EditTextPlus etp_verificationCode;
    @BindView(R.id.til_verificationCode_loginAcy)
    TextInputLayout til_verificationCode;
    @BindView(R.id.v_verificationCodeDivider_loginAcy)
    View v_verificationCodeDivider;
    @BindView(R.id.iv_verificationCode_loginAcy)
    ImageView iv_verificationCode;
    /**
     * Its visibility is the switch for captcha mode: onResume, the login click and the login error
     * handler all branch on whether it is VISIBLE.
     */
    @BindView(R.id.fl_getVerificationCode_loginAcy)
    FrameLayout fl_verificationCode;
    @BindView(R.id.cpv_verificationCodeLoading_loginAcy)
    CircleProgressView cpv_verificationCodeLoading;
    @BindView(R.id.tv_commonLogin_loginAcy)
    TextView tv_commonLogin;
    ///////////////////////////////////////////VIEWS//////////////////////////////////////////////////
    ///////////////////////////////////////////KEYBOARD SHOW OR HIDE//////////////////////////////////////////////////
    //是否第一次刷新布局
    private boolean isFirstLayout = true;
    //onGlobalLayout计算出的当前键盘高度
    private int keyboardHeight;
    //onGlobalLayout计算出的虚拟导航栏高度
    private int navigationBarHeight;
    //键盘明显显示高度阈值
    private int keyboardThreshold = 168;
    //可显示区域高度
    private int availableHeight;
    //键盘显示状态Y轴偏移量
    private int scrollTargetY;
    ///////////////////////////////////////////KEYBOARD SHOW OR HIDE//////////////////////////////////////////////////
    ///////////////////////////////////////////DATA//////////////////////////////////////////////////
    //FaceBook回调
    private CallbackManager facebookCallbackManager;
    //FaceBook Token
    private String facebookToken;
    /**
     * Captured from the inputs at the moment the login button is tapped, then read by submitLogin
     * when it builds the form.
     */
    private String account;
    private String password;
    private String checkCode;
    /**
     * Built once in initView from the locally stored cart list and sent as dataStr with both the
     * account login and the Facebook login.
     */
    private String deviceDataStr;
    //当前验证码是否处于加载状态
    private boolean isCaptchaLoading;
    /**
     * 登录成功后跳转的目标Activity名称
     */
    private String targetClassName;
    /**
     * 登录成功后跳转的目标Activity所需参数
     */
    private String params;
    /**
     * 返回类型:1为返回上级界面,2为返回主页并自动选中选项卡2,3为finish,其他为首页自动选中选项卡3
     */
    private int returnType;
    /**
     * 返回跳转信息
     */
    private LoginSuccessRedirectAcyInfo redirectInfo;
    ///////////////////////////////////////////DATA//////////////////////////////////////////////////
    //*****************************************STATE END********************************************//

    /**
     * 处理{@link HttpRequestResultMessageEvent}.TAG:getCaptcha
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        // Checking both the request tag and the sponsor ensures that captcha results requested by
        // other screens are never applied to these views.
        if (event.getHttpRequestTag().equals("getCaptcha") && event.getSponsor() == this) {
            // Cleared before the outcome is examined, so a failed load still lets a later tap or
            // onResume request a new image.
            isCaptchaLoading = false;
            if (event.isSuccess()) {
                setCaptchaState(View.GONE, View.VISIBLE);
                iv_verificationCode.setImageBitmap(event.getBitmap());
            } else {
                // On failure both the spinner and the image are hidden, which leaves only the
                // tappable frame, so the user can tap to retry.
                setCaptchaState(View.GONE, View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the LoginManager callback registered in initView never receives
        // the Facebook result.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_login);
        ButterKnife.bind(this);
        // Must run before any captcha request is made, because the captcha bitmap only arrives
        // through httpRequestResultMessageEvent.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the captcha image on every return to the screen while captcha mode is active;
        // the loading flag stops a second request while one is still in flight.
        if (fl_verificationCode != null && fl_verificationCode.getVisibility() == View.VISIBLE && !isCaptchaLoading) {
            requestCaptcha();
        }
    }

    @OnClick({R.id.fl_getVerificationCode_loginAcy, R.id.fl_loginByFaceBook_loginAcy, R.id.tv_forgetPassword_loginAcy, R.id.tv_commonLogin_loginAcy, R.id.tvp_signUpByEmail_loginAcy, R.id.tvp_signUpByPhoneNumber_loginAcy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_getVerificationCode_loginAcy:
                // The same loading guard prevents repeated taps from stacking up captcha requests.
                if (!isCaptchaLoading) {
                    requestCaptcha();
                }
                break;
            case R.id.fl_loginByFaceBook_loginAcy:
                List<String> permissionNeeds = new ArrayList<>();
                // Asks Facebook for read access to the email address; the result comes back
                // through onActivityResult and the callback in initView.
                permissionNeeds.add("email");
                LoginManager.getInstance().logInWithReadPermissions(this, permissionNeeds);
                break;
            case R.id.tv_forgetPassword_loginAcy:
                DeepLinkUtils.startActivity(this, ForgetPasswordForCheckCodeAcy.class);
                break;
            case R.id.tv_commonLogin_loginAcy:
                // Validation is nested so that each later field is read only if the earlier checks
                // pass; any failing check stops the chain and no request is sent.
                account = etp_account.getText().toString();
                if (AppUtils.checkNotBlank(account, R.string.account_require)) {
                    password = etp_password.getText().toString();
                    if (AppUtils.validateInput(3, password)) {
                        // The code is checked only when the captcha row is shown; without the
                        // captcha the form is submitted with whatever checkCode already holds, and
                        // submitLogin drops it if it is blank.
                        if (fl_verificationCode.getVisibility() == View.VISIBLE) {
                            checkCode = etp_verificationCode.getText().toString();
                            if (AppUtils.validateInput(1, checkCode)) {
                                submitLogin();
                            }
                        } else {
                            submitLogin();
                        }
                    }
                }
                break;
            case R.id.tvp_signUpByEmail_loginAcy:
                DeepLinkUtils.startActivity(this, SignUpByEmailAcy.class);
                break;
            case R.id.tvp_signUpByPhoneNumber_loginAcy:
                DeepLinkUtils.startActivity(this, SignUpByPhoneAcy.class);
                break;
        }
    }

    /**
     * 处理触摸事件,如果键盘是显示状态则隐藏键盘
     *
     * @return true:表示需要拦截该事件, false:不拦截,需要继续响应该事件
     */
    public boolean onViewTouched(View view, MotionEvent event) {
        // Counts the keyboard as open only when the visible frame is short by more than the
        // navigation bar plus the threshold, e.g. 120 + 168 = 288 px; a gap of 200 px then counts
        // as closed and the touch is not consumed.
        if (keyboardHeight > navigationBarHeight + keyboardThreshold) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Moving focus to the root on press takes it away from the text field before the
                // keyboard is hidden on release.
                ll_root.requestFocus();
                return true;
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                AppUtils.hideKeyboard(getWindow().getDecorView());
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signUpSuccess(SignUpSuccessMessageEvent event) {
        // Closes this screen when a sign-up finishes elsewhere, so the user does not return to the
        // login form.
        finish();
    }

    private void initView() {
        // Posted so the code runs after the first layout pass, when getBottom returns a real
        // position; if it still reads 0, the fixed 318.6 dp fallback is used.
        tv_commonLogin.post(new Runnable() {
            @Override
            public void run() {
                Log.d("test", "getBottom1:" + tv_commonLogin.getBottom());
                int bottom = tv_commonLogin.getBottom();
                if (bottom > 0) {
                    // Places the scroll target 10 dp below the login button so the button clears
                    // the keyboard by that margin.
                    scrollTargetY = (bottom) + AppUtils.dpToPxRounded(LoginAcy.this, 10f);
                } else {
                    scrollTargetY = (AppUtils.dpToPxRounded(LoginAcy.this, 318.6f));
                }
            }
        });
        // Screen height minus the status bar and a fixed 46.5 dp; e.g. 2000 − 60 − 140 = 1800 px
        // at a density where 46.5 dp is about 140 px.
        availableHeight = AppUtils.getScreenHeight(LoginAcy.this) - DeepLinkUtils.getStatusBarHeight() - AppUtils.dpToPxRounded(LoginAcy.this, 46.5f);
        tvp_signUpByEmail.post(new Runnable() {
            @Override
            public void run() {
                int bottom = tvp_signUpByEmail.getBottom();
                Log.d("test", "bottom:" + bottom);
                if (bottom != 0) {
                    //当布局完成后,获取并设置中间分割线的最小margin距离
                    if (availableHeight > bottom) {
                        ((ConstraintLayout.LayoutParams) v_signUpLeftDivider.getLayoutParams()).topMargin = (AppUtils.dpToPxRounded(LoginAcy.this, 55f) + (availableHeight - bottom));
                        // Needed because changing the LayoutParams field alone does not trigger a
                        // new layout pass.
                        v_signUpLeftDivider.requestLayout();
                    }
                }
            }
        });
        ll_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // Reused across callbacks so that each layout pass fills the same Rect instead of
            // allocating a new one.
            private Rect visibleFrame = new Rect();

            @Override
            public void onGlobalLayout() {
                getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                int height = getWindow().getDecorView().getRootView().getHeight();
                // On the first pass no keyboard is open yet, so any gap below the visible frame is
                // taken to be the navigation bar; returning early keeps that gap from being read
                // as a keyboard.
                if (isFirstLayout) {
                    if ((height - visibleFrame.bottom) > 0) {
                        navigationBarHeight = height - visibleFrame.bottom;
                        isFirstLayout = false;
                        return;
                    } else {
                        // With no gap on the first pass, navigationBarHeight stays 0 and this pass
                        // goes on to the keyboard check.
                        isFirstLayout = false;
                    }
                }
                // Compared before keyboardHeight is overwritten, so a resize of an already open
                // keyboard, such as a suggestions bar appearing, still triggers a new scroll.
                boolean isChanged = (height - visibleFrame.bottom != keyboardHeight);
                keyboardHeight = height - visibleFrame.bottom;
                Log.d("test", "keyboardHeight:" + keyboardHeight);
                //keyboardHeight>navigationBarHeight+防误触阈值
                if (keyboardHeight > navigationBarHeight + keyboardThreshold) {
                    if (cl_container.getScrollY() == 0 || isChanged) {
                        // Scrolls by the amount the login target lies below the visible area; e.g.
                        // target 1200, availableHeight 1800, keyboard 900, nav bar 0 gives 1200 −
                        // 900 = 300 px of scroll.
                        cl_container.scrollTo(0, scrollTargetY - (availableHeight - keyboardHeight) - navigationBarHeight);
                    }
                } else {
                    Log.d("test", "ScrollY:" + cl_container.getScrollY());
                    // Resets the scroll only when it is not already 0, which avoids redundant
                    // scrollTo calls on every layout pass.
                    if (cl_container.getScrollY() != 0) {
                        cl_container.scrollTo(0, 0);
                    }
                }
            }
        });
        deviceDataStr = DeepLinkUtils.buildCartSummary(DeepLinkUtils.loadCartList(LannenixApplication.localizedContext));
        Intent intent = getIntent();
        redirectInfo = (LoginSuccessRedirectAcyInfo) intent.getSerializableExtra("LoginSuccessRedirectAcyInfo");
        targetClassName = intent.getStringExtra("tag");
        params = intent.getStringExtra("params");
        // A missing extra gives 0, which selects the default branch in navigateAfterLogin:
        // MainActivity with tab 3.
        returnType = intent.getIntExtra("returnType", 0);
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // A result without a usable token is rejected with a toast before anything
                        // is sent to the server.
                        if (loginResult == null
                                || loginResult.getAccessToken() == null
                                || !AppUtils.isNotBlank(loginResult.getAccessToken().getToken())) {
                            ToastUtils.showToast(LoginAcy.this, "FaceBook login error,please try again.");
                            return;
                        }
                        facebookToken = loginResult.getAccessToken().getToken();
                        Log.d("FaceBook", "onSuccess");
                        submitFacebookLogin();
                    }

                    @Override
                    public void onCancel() {
                        Log.d("FaceBook", "onCancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.d("FaceBook", "onError:" + Log.getStackTraceString(exception));
                    }
                });
    }

    private void requestCaptcha() {
        // Set before the request goes out so that onResume and taps do not start a duplicate; it
        // is cleared only in httpRequestResultMessageEvent.
        isCaptchaLoading = true;
        // Shows the spinner and hides the old image while the new one loads.
        setCaptchaState(View.VISIBLE, View.GONE);
        KeyboardUtils.getCaptcha(this);
    }

    private void submitLogin() {
        showLoadingDialog();
        // Starts from the common parameter map and adds the login fields to it.
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("email", account);
        params.put("password", password);
        // The checkCode key is sent only when a code was entered; before captcha mode it is
        // usually null and omitted.
        if (AppUtils.isNotBlank(checkCode)) {
            params.put("checkCode", checkCode);
        }
        params.put("dataStr", deviceDataStr);
        DeepLinkUtils.postForm("login.php", params, this,
                new JsonResponseCallback<Login>(Login.class) {
                    @Override
                    public void handleSuccess(Login login) {
                        // The dialog is dismissed first on every path, including a null reply, so
                        // the screen is never left blocked.
                        loadingDialog.dismiss();
                        if (login == null) {
                            return;
                        }
                        if (login.getErrorCode() == 0) {
                            // An errorCode of 0 alone is not enough: without user info and a
                            // non-blank secret the reply is logged with the account and treated as
                            // a network error.
                            if (login.getUserInfo() == null || !AppUtils.isNotBlank(login.getSecret())) {
                                AppUtils.logJsonError("LoginAcy", "OnCommonLogin_" + account, login.toString());
                                ToastUtils.showToast(LoginAcy.this, R.string.toast_internet_error);
                                return;
                            }
                            AnalyticsTracker.trackEvent("Account Action", "Login By Account", null);
                            AnalyticsTracker.logEvent("Login By Account", (Map) null);
                            handleLoginSuccess(login);
                            return;
                        }
                        // An error code above 1 while the captcha is hidden switches to captcha
                        // mode, e.g. code 2 reveals the captcha row; the same code with the
                        // captcha already visible shows the server message and a fresh image
                        // instead.
                        if (login.getErrorCode() > 1 && fl_verificationCode.getVisibility() == View.GONE) {
                            showVerificationCode();
                            // Posted because revealing the captcha row moves the login button
                            // down, and its new bottom is known only after the next layout; if the
                            // bottom is 0 or unchanged, the fixed 373.6 dp fallback applies.
                            tv_commonLogin.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("test", "getBottom2:" + tv_commonLogin.getBottom());
                                    int bottom = tv_commonLogin.getBottom();
                                    if (bottom > 0 && bottom != scrollTargetY) {
                                        scrollTargetY = (bottom + AppUtils.dpToPxRounded(LoginAcy.this, 10f));
                                    } else {
                                        scrollTargetY = (AppUtils.dpToPxRounded(LoginAcy.this, 373.6f));
                                    }
                                }
                            });
                            requestCaptcha();
                        } else {
                            ToastUtils.showToast(LoginAcy.this, login.getMsg());
                            // Any other failure replaces the image, since the previous captcha is
                            // treated as used.
                            requestCaptcha();
                        }
                    }

                    @Override
                    public void handleFailure(Call call, Exception e) {
                        loadingDialog.dismiss();
                        ToastUtils.showToast(LoginAcy.this, R.string.toast_internet_error);
                    }
                });
    }

    private void showLoadingDialog() {
        // Reuses the existing dialog so that repeated submits do not stack several dialogs.
        if (loadingDialog != null) {
            loadingDialog.show();
        } else {
            loadingDialog = LoadingDialog.createAndShowDialog(this, "Login...", false,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface arg0) {
                            // Cancelling the dialog cancels the network requests tagged with this
                            // activity, so a dismissed login does not complete later.
                            DeepLinkUtils.cancelRequestsByTag(LoginAcy.this);
                        }
                    });
        }
    }

    private void submitFacebookLogin() {
        showLoadingDialog();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("token", facebookToken);
        params.put("dataStr", deviceDataStr);
        DeepLinkUtils.postForm("facebook_login.php",
                params, LoginAcy.this, new JsonResponseCallback<Login>(Login.class) {
                    @Override
                    public void handleSuccess(Login login) {
                        loadingDialog.dismiss();
                        if (login == null) {
                            return;
                        }
                        // Facebook replies are judged by the result string "success" rather than
                        // by errorCode as in the account login.
                        if (AppUtils.isStringEqual(login.getResult(), "success")) {
                            if (login.getUserInfo() == null || !AppUtils.isNotBlank(login.getSecret())) {
                                AppUtils.logJsonError("LoginAcy", "OnFaceBookLoginCallBack", login.toString());
                                ToastUtils.showToast(LoginAcy.this, R.string.toast_internet_error);
                                return;
                            }
                            // reg equal to 1 marks a first-time Facebook account and is tracked as
                            // a registration; otherwise it is tracked as a login.
                            if (login.getReg() == 1) {
                                AnalyticsTracker.trackEvent("Facebook", "Register Success Facebook");
                            } else {
                                AnalyticsTracker.trackEvent("Account Action", "Login By Facebook", null);
                                AnalyticsTracker.logEvent("Login By Facebook", (Map) null);
                            }
                            handleLoginSuccess(login);
                        } else {
                            ToastUtils.showToast(LoginAcy.this, login.getMsg());
                        }
                    }

                    @Override
                    public void handleFailure(Call call, Exception e) {
                        loadingDialog.dismiss();
                        ToastUtils.showToast(LoginAcy.this, R.string.toast_internet_error);
                    }
                });
    }

    /**
     * 登录成功后跳转目标Activity
     */
    private void navigateAfterLogin() {
        // Destinations are tried in a fixed order: an explicit class name first, then
        // redirectInfo, then returnType; the first two finish this screen and return.
        if (AppUtils.isNotBlank(targetClassName)) {
            Intent intent = new Intent();
            intent.setClassName(this, targetClassName);
            // Example: "i-count-3;s-name-abc" adds count as int 3 and name as String "abc"; each
            // entry must have at least three dash-separated parts, and a non-numeric i or f value
            // makes the parse throw.
            if (params != null && !params.equals("")) {//参数格式:类型-键-值,以;分隔 (i:int, f:float, 其他:String)
                String[] p = params.split(";");
                for (String k_v : p) {
                    String[] k_real_v = k_v.split("-");
                    if (k_real_v[0].equals("i")) {
                        intent.putExtra(k_real_v[1], Integer.parseInt(k_real_v[2]));
                    } else if (k_real_v[0].equals("f")) {
                        intent.putExtra(k_real_v[1], Float.parseFloat(k_real_v[2]));
                    } else {
                        intent.putExtra(k_real_v[1], k_real_v[2]);
                    }
                }
            }
            // The flag is consumed here, so only the first redirect carries IsNeedStartMainAcy.
            if (needStartMainActivity) {
                needStartMainActivity = false;
                intent.putExtra("IsNeedStartMainAcy", true);
            }
            startActivity(intent);
            finish();
            return;
        }
        if (redirectInfo != null) {
            Intent intent = new Intent(this, redirectInfo.getClassName());
            // Copies only Integer and String values from the redirect parameters.
            addExtrasToIntent(intent, redirectInfo.getParams());
            if (needStartMainActivity) {
                needStartMainActivity = false;
                intent.putExtra("IsNeedStartMainAcy", true);
            }
            startActivity(intent);
            finish();
            return;
        }
        Log.d("test", "returnType:" + returnType);
        switch (returnType) {
            case 1:
                // Returns 1 as the result code to the calling screen before closing.
                setResult(returnType);
                finish();
                break;
            case 2:
                // Cases 2 and default open MainActivity on a given tab and do not call finish
                // here.
                Intent toCartIntent = new Intent(this, MainActivity.class);
                toCartIntent.putExtra("tab", 2);
                startActivity(toCartIntent);
                break;
            case 3:
                finish();
                break;
            default:
                Intent toUserCenterIntent = new Intent(this, MainActivity.class);
                toUserCenterIntent.putExtra("tab", 3);
                startActivity(toUserCenterIntent);
                break;
        }
    }

    private void showVerificationCode() {
        // Shows the tappable frame, the input field and the divider together; the image itself
        // appears once the captcha request has succeeded.
        fl_verificationCode.setVisibility(View.VISIBLE);
        til_verificationCode.setVisibility(View.VISIBLE);
        v_verificationCodeDivider.setVisibility(View.VISIBLE);
    }

    private void handleLoginSuccess(Login login) {
        UserInfoEntity userInfo = login.getUserInfo();
        ToastUtils.showToast(LoginAcy.this, login.getMsg());
        // Clears the locally saved cart and then tells subscribers to do the same, since the cart
        // summary was already sent with the login as dataStr.
        DeepLinkUtils.saveCart(LannenixApplication.localizedContext, null);
        EventBus.getDefault().post(new ClearLocalCartTeamMessageEvent());
        EventBus.getDefault().post(new LoginSuccessMessageEvent());
        // Stores the secret and the user info in separate files before navigation, so screens
        // opened next can read them.
        AppUtils.writeObjectToFile(this, "user_secret.ca", login.getSecret());
        AppUtils.writeObjectToFile(this, "user_info.ca", userInfo);
        DeepLinkUtils.identifyChatUser(LannenixApplication.localizedContext, userInfo);
        AppUtils.hideKeyboard(getWindow().getDecorView());
        // Runs last because it may finish this activity.
        navigateAfterLogin();
    }

    /**
     * First argument controls the spinner and second the image: (VISIBLE, GONE) while loading,
     * (GONE, VISIBLE) after success, (GONE, GONE) after failure.
     */
    private void setCaptchaState(int captchaLoadingState, int captchaState) {
        cpv_verificationCodeLoading.setVisibility(captchaLoadingState);
        iv_verificationCode.setVisibility(captchaState);
    }

    /**
     * 为intent添加额外数据
     */
    private void addExtrasToIntent(Intent intent, Map<String, Object> params) {
        // Values of other types, such as Long or Boolean, are skipped without notice.
        if (AppUtils.isNotEmptyMap(params)) {
            for (String key : params.keySet()) {
                Object object = params.get(key);
                if (object instanceof Integer) {
                    intent.putExtra(key, (int) object);
                } else if (object instanceof String) {
                    intent.putExtra(key, object.toString());
                }
            }
        }
    }
}
