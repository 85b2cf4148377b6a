/*
 * Shows a payment page in a web view and sends the user to the pay result screen on leaving.
 * onCreate reads the order's type, title, id, amount, cash back, tip and authorize URI from the
 * launching intent. Only when the amount is not negative and the URI is not blank does it build
 * the web view, attach a download listener and a page client, and load the URI. Back and the left
 * toolbar button step back through the web history when they can; otherwise they open the result
 * screen with code 3, as the right button always does. Files picked in the photo dialog are passed
 * back to the web view's pending chooser callback.
 */
package com.lannenix.lannenix.activity.pay;

import app.activity.base.BasePermissionActivity;
import app.brand.AppWebView;
import app.display.AppUtils;
import app.pay.client.PayWebViewClient;
import app.pay.client.QrCodeDownloadListener;
import app.ui.toast.ToastUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;
import com.lannenix.lannenix.view.CommonTitleBar;

import java.io.File;

public class PayAcy extends BasePermissionActivity implements ChoosePhotoDialogFragment.PhotoPickerListener {
    public float money;
    public String orderId;
    public String payType;
    public String title;
    public boolean pendingFlag;
    public AppWebView webView;
    public CashBack cashBack;
    public String submitTip;
    public String authorizeUri;
    @BindView(R.id.ctb_title_acyPayAllPay)
    public CommonTitleBar ctb_title;
    @BindView(R.id.pb_loading_acyPayAllPay)
    public ProgressBar pb_loading;
    @BindView(R.id.fl_container_acyPayAllPay)
    public FrameLayout fl_container;
    @BindView(R.id.ll_loadFail)
    public LinearLayout ll_loadFail;


    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Steps back through the page history first. The result screen opens only when there is no
     * history or no web view, which is the case after the invalid-order branch in onCreate.
     */
    public final void handleBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            AppUtils.startPayResultWithCashBack(PayAcy.this, 3, payType, orderId, money, cashBack, submitTip);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTag = this;
        cancelable = false;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_pay_all);
        // Binding must follow setContentView, since the bound views come from that layout.
        ButterKnife.bind(this, getWindow().getDecorView());

        Intent intent = getIntent();
        payType = intent.getStringExtra("payType");
        title = intent.getStringExtra("title");
        orderId = intent.getStringExtra("id");

        // A missing amount defaults to -1. The check below treats any negative value as invalid.
        money = intent.getFloatExtra("money", -1f);
        cashBack = intent.getParcelableExtra("cashBack");
        submitTip = intent.getStringExtra("submitTip");
        authorizeUri = intent.getStringExtra("authorize_uri");
        // Example: money 0 with a non-blank URI passes, since !(0 < 0) is true. Money -1, or a
        // blank URI, takes the else branch.
        if (!(money < 0F) && AppUtils.isNotBlank(authorizeUri)) {
            if (AppUtils.isNotBlank(title)) {
                ctb_title.setMiddleText(title);
            } else {
                ctb_title.setMiddleText("Pay");
            }
            // The web view is created in code rather than inflated, so it is added to fl_container
            // here and destroyed in onDestroy.
            webView = new AppWebView(this);
            webView.setDownloadListener(new QrCodeDownloadListener(this));
            webView.setCommonWebViewListener(new PayWebViewClient(this));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            fl_container.addView(webView, params);
            webView.loadUrl(authorizeUri);
        } else {
            ToastUtils.showToast(this, "Invalid Order");
            // An invalid order still leaves through the result screen, with the same code 3 that
            // the other exits use.
            AppUtils.startPayResultWithCashBack(PayAcy.this, 3, payType, orderId, money, cashBack, submitTip);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is null when onCreate took the invalid-order branch, hence the check.
        if (webView != null) {
            webView.destroyWebView();
            webView = null;
        }
    }

    /**
     * Each argument is a View visibility constant, applied in turn to the web view, the progress
     * bar and the load-failure layout. It dereferences acy.webView, so it must only be called
     * after the web view exists.
     */
    public static void setViewStates(PayAcy acy, int webViewViewStatus, int pbViewStatus, int llViewStatus) {
        acy.webView.setVisibility(webViewViewStatus);
        acy.pb_loading.setVisibility(pbViewStatus);
        acy.ll_loadFail.setVisibility(llViewStatus);
    }

    @Override
    public void onPhotoSelected(ChoosePhotoDialogFragment dialog, File[] selectedFiles) {
        Uri fromFile;
        Uri[] results = new Uri[selectedFiles.length];
        for (int i = 0; i < selectedFiles.length; i++) {

            fromFile = Uri.fromFile(selectedFiles[i]);
            results[i] = fromFile;
        }
        if (webView.filePathCallback != null) {
            webView.filePathCallback.onReceiveValue(results);
            webView.filePathCallback = null;
        }
    }

    @Override
    public void onPhotoSelectionCancelled(ChoosePhotoDialogFragment dialog) {
        // Passing null tells the pending chooser that nothing was picked. Clearing the field lets
        // a later chooser request install a new callback.
        if (webView.filePathCallback != null) {
            webView.filePathCallback.onReceiveValue(null);
            webView.filePathCallback = null;
        }
    }

    @OnClick({R.id.tvp_left_commonToolBar, R.id.tvp_right_commonToolBar, R.id.ll_loadFail})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvp_left_commonToolBar) {
            handleBack();
        } else if (view.getId() == R.id.tvp_right_commonToolBar) {
            AppUtils.startPayResultWithCashBack(PayAcy.this, 3, payType, orderId, money, cashBack, submitTip);
        } else {
            if (webView != null) {
                webView.loadUrl(authorizeUri);
            }
        }
    }
}
