/*
 * Shows a wallet payment page, built from the configured server prefix and the order id, in a
 * WebView and checks with the server whether the order was paid. onCreate reads the order from the
 * Intent, builds the page URL and loads it, and the WebView client is built around this activity.
 * handleUrlLoading starts links the page raises and records when the wallet app was opened. Back
 * goes through handleBack, which steps back through history, sends two kinds of pages back to the
 * payment page, and otherwise runs checkPayStatus. The result of that check always goes to
 * finishPayment.
 */
package com.lannenix.lannenix.activity.pay;

import app.activity.base.BaseActivity;
import app.pay.client.LinePayWebClient;
import app.config.ApiConfig;
import app.ui.toast.ToastUtils;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonCallback;
import app.brand.AppWebView;
import app.display.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.dig.CommonDig;

import java.util.Map;

import okhttp3.Call;

public class LinePayAcy extends BaseActivity {

    public static final int NO_STATUS = 0;
    @BindView(R.id.pb_loading_acyPayAllPay)
    public ProgressBar pb_loading;
    @BindView(R.id.ll_loadFail)
    public LinearLayout ll_loadFail;
    @BindView(R.id.fl_container_acyPayAllPay)
    public FrameLayout fl_container;
    @BindView(R.id.ctb_title_acyPayAllPay)
    public CommonTitleBar ctb_title;
    public CommonDig commonDig;
    public AppWebView webView;
    public String path;
    public String orderId;
    public float money;
    public String authorizeUrl;
    public String payType = "line";
    public CashBack cashBack;
    public String submitTip;
    /**
     * Set when a started link mentions the wallet app's package, and not reset here; once true,
     * handleBack goes straight to the status check.
     */
    public boolean linePayAppLaunched;

    @OnClick({R.id.ll_loadFail, R.id.tvp_left_commonToolBar, R.id.tvp_right_commonToolBar})
    public void onViewClicked(View view) {
        // The left button acts like Back, the right button checks the payment status, and the
        // load-fail panel reloads the payment page as a retry.
        if (view.getId() == R.id.tvp_left_commonToolBar) {
            handleBack();
        } else if (view.getId() == R.id.tvp_right_commonToolBar) {
            checkPayStatus();
        } else {
            // webView is null when onCreate rejected the amount, since that path returns before
            // creating it.
            if (webView != null) {
                webView.loadUrl(authorizeUrl);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class already has them during its own setup.
        requestTag = this;
        cancelable = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_pay_all);
        ButterKnife.bind(this, getWindow().getDecorView());
        Intent dataIntent = getIntent();
        orderId = dataIntent.getStringExtra("id");
        // A missing extra yields -1 and is rejected below; an amount of 0 is accepted.
        money = dataIntent.getFloatExtra("money", -1);
        cashBack = dataIntent.getParcelableExtra("cashBack");
        submitTip = dataIntent.getStringExtra("submitTip");
        path = dataIntent.getStringExtra("path");

        // A negative amount ends the screen before any WebView or URL exists.
        if (money < 0) {
            ToastUtils.INSTANCE.showToast(this, "Invalid Order");
            finish();
            return;
        }
        ctb_title.setMiddleText("LINE Pay");
        // For order id 1234 the URL becomes the prefix followed by
        // /linepay/index.php?id=1234&type=android. A null id is written as the text "null".
        authorizeUrl = ApiConfig.urlPrefix + "/linepay/index.php?id=" + orderId + "&type=android";
        webView = new AppWebView(this);
        webView.setCommonWebViewListener(new LinePayWebClient(this));
        fl_container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(authorizeUrl);
    }

    /**
     * Static helper whose values apply in this order: WebView, progress bar, load-fail panel.
     */
    public static void setLoadingVisibility(LinePayAcy acy, int webViewVis, int pbVis, int connectVis) {
        acy.webView.setVisibility(webViewVis);
        acy.pb_loading.setVisibility(pbVis);
        acy.ll_loadFail.setVisibility(connectVis);
    }

    /**
     * Order of checks: page history first, then two special pages that reload the payment page,
     * and finally the status check. Once the wallet app was started, all of the page checks are
     * skipped.
     */
    public final void handleBack() {
        if (webView != null && !linePayAppLaunched) {
            if (webView.canGoBack()) {
                webView.goBack();
                return;
            }
            // Reached only when there is no history left to go back to.
            String currentPageUrl = webView.getCurrentPageUrl();
            // A null or blank URL skips both checks and falls through to the status check.
            if (AppUtils.isNotBlank(currentPageUrl)) {
                // From a help page matched by this substring, Back returns to the payment page
                // instead of ending the payment.
                if (currentPageUrl.contains("help.line.me")) {
                    // Leave the LINE help page for the payment page
                    webView.loadUrl(authorizeUrl);
                    return;
                } else if (currentPageUrl.contains("access.line.me") && currentPageUrl.contains
                        ("weblogin")) {
                    // A web login page, matched only when both substrings are present, also goes
                    // back to the payment page.
                    webView.loadUrl(authorizeUrl);
                    return;
                }

            }
        }
        checkPayStatus();
    }

    public final void checkPayStatus() {
        // The dialog stays up until one of the callbacks dismisses it.
        loadingDialog.showSafely();
        Map<String, String> commonParams = AppUtils.getCommonParams();
        commonParams.put("action", "check_if_pay");
        // StringBuilder writes a null orderId as "null", so the request is still sent.
        commonParams.put("id", new StringBuilder().append(orderId).append("").toString());
        // Status codes follow the outcome: 4 for a failed request or a null body, 2 when the
        // result equals "success", and 3 for any other result.
        DeepLinkUtils.postForm("ajax.php", commonParams, this, new JsonCallback<Basic>(Basic.class, this, this) {
            @Override
            public void onFail(Call call, Exception e) {
                LinePayAcy.this.loadingDialog.dismissSafely();
                finishPayment(LinePayAcy.this, 4);
            }

            @Override
            public void onSuccess(Basic response) {
                LinePayAcy.this.loadingDialog.dismissSafely();
                if (response == null) {
                    finishPayment(LinePayAcy.this, 4);
                } else {
                    if (AppUtils.isStringEqual(response.getResult(), "success")) {
                        finishPayment(LinePayAcy.this, 2);
                    } else {
                        finishPayment(LinePayAcy.this, 3);
                    }
                }
            }
        });
    }

    /**
     * When path equals "path_b_d", the status is ignored and the order detail screen replaces this
     * one. Otherwise the pay result screen receives the status and the order data read in
     * onCreate.
     */
    public static void finishPayment(LinePayAcy acy, int status) {
        if (TextUtils.equals(acy.path, "path_b_d")) {
            acy.startActivity(NorbeZoOrderDetailActivity.newIntent(acy, acy.orderId));
            acy.finish();
            return;
        }
        AppUtils.startPayResultWithCashBack(acy, status, acy.payType, acy.orderId, acy.money, acy.cashBack, acy.submitTip);
    }

    /**
     * Turns a URL from the page into an Intent using the intent: URI rules and starts it.
     */
    public static void handleUrlLoading(LinePayAcy acy, String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            if (intent != null) {
                // With the browsable category required and the component and selector cleared, the
                // system picks the target from action, data and category alone.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // Flagged before the start, so Back after returning from the wallet app goes to
                // the status check.
                if (url.contains("jp.naver.line.android")) {
                    acy.linePayAppLaunched = true;
                }
                acy.startActivity(intent);
            }
        } catch (Exception e) {
            // Both parse failures and Intents with no handling activity reach this branch. An
            // installed package means another cause, which is only logged.
            if (!AppUtils.isPackageInstalled("jp.naver.line.android")) {
                // Not installed: try the app market, otherwise ask the user to install it
                if (!DeepLinkUtils.openMarketRating(LannenixApplication.localizedContext, "jp.naver.line.android")) {
                    // Created on the first failure and reused after that.
                    if (acy.commonDig == null) {
                        acy.commonDig = new CommonDig(acy);
                    }
                    AppUtils.showConfirmDialog(acy.commonDig, "You have not install Rabbit Line," +
                            "please install and pay again.Thank you!", null);
                }
            } else {
                AppUtils.logJsonError("LinePayAcy", "onUrlLoading", Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // System Back and the left toolbar button share handleBack.
        handleBack();
    }

    @Override
    public void onDestroy() {
        // After teardown the field is cleared, so later null checks skip the destroyed view.
        super.onDestroy();
        if (webView != null) {
            webView.destroyWebView();
            webView = null;
        }
    }

}
