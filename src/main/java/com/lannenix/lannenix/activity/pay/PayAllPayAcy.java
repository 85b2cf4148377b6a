/*
 * Runs a payment page for an order in a web view, then asks the server whether the order was paid
 * before leaving. onCreate reads the order id, amount, cash back, tip and path from the intent and
 * rejects a negative amount. Otherwise it loads the pay page built from ApiConfig.urlPrefix and
 * the id. Back and both toolbar buttons call checkPayStatus, which posts a check to ajax.php and
 * maps the reply to a result code for finishWithResult. The load-failure layout reloads the same
 * page.
 */
package com.lannenix.lannenix.activity.pay;

import app.activity.base.BaseActivity;
import app.brand.AppWebView;
import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.pay.client.PayAllPayWebViewClient;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;

public class PayAllPayAcy extends BaseActivity {
    public static final int defaultCode = 0;
    public float money;
    public String orderId;
    public String path;
    /**
     * This fixed pay type goes to the result screen for every order in this flow.
     */
    public String payTypeTag = "payall";
    public AppWebView webView;
    public CashBack cashBack;
    public String submitTip;
    @BindView(R.id.pb_loading_acyPayAllPay)
    public ProgressBar pb_loading;
    @BindView(R.id.fl_container_acyPayAllPay)
    public FrameLayout fl_container;
    @BindView(R.id.ll_loadFail)
    public LinearLayout ll_loadFail;

    /**
     * Each argument is a View visibility constant. webView must already exist, so this is valid
     * only after onCreate took the valid-amount branch.
     */
    public static void setViewStates(PayAllPayAcy activity, int webViewViewStatus, int pbViewStatus, int llViewStatus) {
        activity.webView.setVisibility(webViewViewStatus);
        activity.pb_loading.setVisibility(pbViewStatus);
        activity.ll_loadFail.setVisibility(llViewStatus);
    }

    public final void checkPayStatus() {
        // The dialog stays up until one of the callbacks below dismisses it.
        loadingDialog.showSafely();
        Map<String, String> params = AppUtils.getCommonParams();
        String value = MessageBuilders.putAndResetBuilder(params, "action", "check_if_pay").append(orderId).append("").toString();
        params.put("id", value);
        DeepLinkUtils.postForm("ajax.php", params, this, new JsonCallback(Basic.class, this, this) {
            @Override
            public void onSuccess(Object obj) {
                Basic basic = (Basic) obj;
                loadingDialog.dismissSafely();
                // Result codes are 4 for an empty body or a failed request, 2 when result equals
                // "success", and 3 for any other answer. For example, a reply with result "fail"
                // gives 3.
                if (basic == null) {
                    finishWithResult(PayAllPayAcy.this, 4);
                } else if (AppUtils.isStringEqual(basic.getResult(), "success")) {
                    finishWithResult(PayAllPayAcy.this, 2);
                } else {
                    finishWithResult(PayAllPayAcy.this, 3);
                }
            }

            @Override
            public void onFail(Call call, Exception exc) {
                loadingDialog.dismissSafely();
                finishWithResult(PayAllPayAcy.this, 4);
            }
        });
    }

    /**
     * Orders opened with path "path_b_d" skip the result screen, ignore the result code, open the
     * order detail and finish this activity. Every other path opens the pay result screen with the
     * given code and the payall tag.
     */
    public static void finishWithResult(PayAllPayAcy acy, int result) {
        if (TextUtils.equals(acy.path, "path_b_d")) {
            acy.startActivity(NorbeZoOrderDetailActivity.newIntent(acy, acy.orderId));
            acy.finish();
            return;
        }
        AppUtils.startPayResultWithCashBack(acy, result, acy.payTypeTag, acy.orderId, acy.money, acy.cashBack, acy.submitTip);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the page directly; leaving waits for the status check to answer.
        checkPayStatus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTag = this;
        cancelable = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_pay_all);
        ButterKnife.bind(this, getWindow().getDecorView());

        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        money = intent.getFloatExtra("money", -1f);
        cashBack = intent.getParcelableExtra("cashBack");
        submitTip = intent.getStringExtra("submitTip");
        path = intent.getStringExtra("path");
        // Unlike PayAcy, an invalid amount just finishes without opening a result screen, and
        // webView stays null.
        if (money < 0F) {
            ToastUtils.showToast(this, "Invalid Order");
            finish();
        } else {
            webView = new AppWebView(this);
            webView.setCommonWebViewListener(new PayAllPayWebViewClient(this));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fl_container.addView(webView, params);
            StringBuilder sb = new StringBuilder();
            String urlPrefix = ApiConfig.urlPrefix;
            // ApiConfig.urlPrefix must be set before this screen opens, or this throws. Example:
            // prefix P and id 42 load P/payall/index.php?id=42.
            if (urlPrefix != null) {
                webView.loadUrl(sb.append(urlPrefix).append("/payall/index.php?id=").append(orderId).toString());
            } else {
                // urlPrefix is a lateinit property that has not been set yet
                Intrinsics.throwUninitializedPropertyAccessException("urlPrefix");
                throw null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is null after the invalid-amount branch.
        if (webView != null) {
            webView.destroyWebView();
            webView = null;
        }
    }

    @OnClick({R.id.ll_loadFail, R.id.tvp_left_commonToolBar, R.id.tvp_right_commonToolBar})
    public void onViewClicked(View view) {
        // Both toolbar buttons behave the same way: check the payment status, then leave.
        if (view.getId() == R.id.tvp_left_commonToolBar) {
            checkPayStatus();
        } else if (view.getId() == R.id.tvp_right_commonToolBar) {
            checkPayStatus();
        } else if (this.webView != null) {
            StringBuilder sb = new StringBuilder();
            String urlPrefix = ApiConfig.urlPrefix;
            if (urlPrefix != null) {
                this.webView.loadUrl(sb.append(urlPrefix).append("/payall/index.php?id=").append(this.orderId).toString());
            } else {
                // urlPrefix is a lateinit property that has not been set yet
                Intrinsics.throwUninitializedPropertyAccessException("urlPrefix");
                throw null;
            }
        }
    }
}
