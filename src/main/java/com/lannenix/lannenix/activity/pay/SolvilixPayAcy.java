/*
 * Shows a web payment page for an order and leaves it either for an order detail screen or for the
 * pay result screen. The order values and the authorize URL come from the intent, and the URL is
 * loaded in a web view that is added to the container at runtime. The exit depends on path:
 * "path_b_d" opens the order detail screen and finishes, and any other value opens the pay result.
 * Back press and the left toolbar button step back through web history before leaving, the right
 * button leaves at once, and tapping the fail view reloads the URL.
 */
package com.lannenix.lannenix.activity.pay;

import app.activity.base.BasePermissionActivity;
import app.pay.client.SolvilixDownloadListener;
import app.pay.client.SolvilixPayWebClient;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;
import app.brand.AppWebView;
import app.display.AppUtils;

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
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;
import com.lannenix.lannenix.view.CommonTitleBar;

/**
 * 支付环节中显示omise网页端的页面
 */
public class SolvilixPayAcy extends BasePermissionActivity {

  @BindView(R.id.pb_loading_acyPayAllPay) public ProgressBar pb_loading;
  @BindView(R.id.ll_loadFail) public LinearLayout ll_loadFail;
  @BindView(R.id.fl_container_acyPayAllPay) public FrameLayout fl_container;
  @BindView(R.id.ctb_title_acyPayAllPay) public CommonTitleBar ctb_title;

  public AppWebView webView;
  public float money;
  public String authorizeUri;
  /**
   * payType is fixed and passed to every pay result call.
   */
  public String orderId, payType = "solvilix";
  public CashBack cashBack;
  public String submitTip;
  public String title;
  public String path;

  private void initWebView() {
    webView = new AppWebView(this);
    // 设置下载监听
    webView.setDownloadListener(new SolvilixDownloadListener(this));
    // 设置监听
    webView.setCommonWebViewListener(new SolvilixPayWebClient(this));
    // 添加视图
    fl_container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    // The processed URL replaces the field, so a retry from the fail view reloads the processed
    // address.
    authorizeUri = DeepLinkUtils.processUrl(getApplicationContext(), authorizeUri);
    // 加载连接
    webView.loadUrl(authorizeUri);
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    requestTag = this;
    cancelable = false;
    super.onCreate(savedInstanceState);
    setContentView(R.layout.acy_pay_all);
    ButterKnife.bind(this, getWindow().getDecorView());

    final Intent intent = getIntent();
    title = intent.getStringExtra("title");
    orderId = intent.getStringExtra("id");
    // The default of -1 makes a missing amount fail the check below, while an amount of 0 is
    // accepted.
    money = intent.getFloatExtra("money", -1);
    cashBack = intent.getParcelableExtra("cashBack");
    submitTip = intent.getStringExtra("submitTip");
    authorizeUri = intent.getStringExtra("authorize_uri");
    path = intent.getStringExtra("path");

    // On bad input, the screen exits early without building the web view, so webView stays null;
    // the later handlers check for that. Only the order detail branch calls finish here.
    if (money < 0 || !AppUtils.hasText(authorizeUri)) {
      ToastUtils.showText(this, "Invalid Order");
      if (TextUtils.equals(path, "path_b_d")) {
        startActivity(NorbeZoOrderDetailActivity.newIntent(this, orderId));
        finish();
      } else {
        AppUtils.openPayResult(this, 3, payType, orderId, money, cashBack, submitTip);
      }
      return;
    }

    if (AppUtils.hasText(title)) {
      ctb_title.setMiddleText(title);
    } else {
      ctb_title.setMiddleText("Solvilix");
    }

    // 初始化WebView
    initWebView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // 销毁资源
    if (webView != null) {
      webView.destroyWebView();
      webView = null;
    }
  }

  @OnClick({R.id.tvp_left_commonToolBar,
      R.id.tvp_right_commonToolBar, R.id.ll_loadFail}) public void onViewClicked(View v) {
    if (v.getId() == R.id.tvp_left_commonToolBar) {
      navigateBack();
    } else if (v.getId() == R.id.tvp_right_commonToolBar) {
      if (TextUtils.equals(path, "path_b_d")) {
        startActivity(NorbeZoOrderDetailActivity.newIntent(this, orderId));
        finish();
      } else {
        AppUtils.openPayResult(this, 3, payType, orderId, money, cashBack, submitTip);
      }
    } else {
      if (webView != null) {
        webView.loadUrl(authorizeUri);
      }
    }
  }

  @Override public void onBackPressed() {
    navigateBack();
  }

  /**
   * Steps back through web history first, and leaves the screen only when there is no page left to
   * go back to.
   */
  public final void navigateBack() {
    // 回退网页
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
      return;
    }
    if (TextUtils.equals(path, "path_b_d")) {
      startActivity(NorbeZoOrderDetailActivity.newIntent(this, orderId));
      finish();
    } else {
      AppUtils.openPayResult(this, 3, payType, orderId, money, cashBack, submitTip);
    }
  }

  /**
   * Sets the visibility of the web view, the progress bar and the fail view in one call. It
   * dereferences webView, so it must only run after initWebView.
   */
  public static void setLoadState(final SolvilixPayAcy acy, final int webViewVisibility, final int loadingVisibility, final int failVisibility) {
    acy.webView.setVisibility(webViewVisibility);
    acy.pb_loading.setVisibility(loadingVisibility);
    acy.ll_loadFail.setVisibility(failVisibility);
  }
}
