/*
 * Shows a web page for choosing a collection point and returns the choice to the caller as an
 * activity result. The page URL comes from the Intent's url extra. The page calls back through a
 * JavaScript bridge named android, and getMessage puts the two strings it receives into the result
 * with RESULT_OK and then closes the screen. Back steps through page history before closing, and
 * the right toolbar button closes at once.
 */
package com.lannenix.lannenix.activity.pay;

import app.pay.client.ChooseCollectionPointWebClient;
import app.brand.AppWebView;
import app.display.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;

import app.activity.base.BaseActivity;

public class ChooseCollectionPointActivity extends BaseActivity {
    @BindView(R.id.pb_loading)
    public ProgressBar pb_loading;
    @BindView(R.id.ll_loadFail)
    public LinearLayout ll_loadFail;
    @BindView(R.id.fl_container)
    public FrameLayout fl_container;
    public AppWebView webView;
    /**
     * Kept so the load-fail panel can reload the same page.
     */
    public String url;

    @OnClick({R.id.ll_loadFail, R.id.tvp_left_commonToolBar, R.id.tvp_right_commonToolBar})
    public void onViewClicked(View view) {
        // Steps back in page history when it can, otherwise closes; neither close path sets a
        // result here.
        if (view.getId() == R.id.tvp_left_commonToolBar) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else if (view.getId() == R.id.tvp_right_commonToolBar) {
            finish();
        } else {
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_collection_point);

        ButterKnife.bind(this, getWindow().getDecorView());

        url = getIntent().getStringExtra("url");
        webView = new AppWebView(this);
        // Page scripts see this activity as window.android, and only its @JavascriptInterface
        // methods, such as getMessage, can be called.
        webView.addJavascriptInterface(this, "android");
        webView.setCommonWebViewListener(new ChooseCollectionPointWebClient(this));
        fl_container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
    }

    /**
     * Visibility values apply in this order: WebView, progress bar, load-fail panel.
     */
    public static void setLoadingVisibility(ChooseCollectionPointActivity act, int webViewVis, int pbVis, int connVis) {
        act.webView.setVisibility(webViewVis);
        act.pb_loading.setVisibility(pbVis);
        act.ll_loadFail.setVisibility(connVis);
    }

    /**
     * Called from page script, for example android.getMessage(json, text). The caller reads the
     * extras collectionJson and collectionText after RESULT_OK, and both strings are passed on
     * exactly as received.
     */
    @JavascriptInterface
    public void getMessage(String collectionJson, String collectionText) {
        Intent intent = new Intent();
        intent.putExtra("collectionJson", collectionJson);
        intent.putExtra("collectionText", collectionText);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the left toolbar button.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // After teardown the field is cleared, so the null checks in the click and back handlers
        // skip the destroyed view.
        super.onDestroy();
        if (webView != null) {
            webView.destroyWebView();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so each resume logs one more screen view.
        AppUtils.logScreenView(this, this, "Choose Collection Point");
    }
}
