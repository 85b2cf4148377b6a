/*
 * Shows a page, given by the "url" extra with user parameters appended, in a BaseWebView created
 * in code and added to the parent layout. Without a usable url the activity finishes at once. A
 * progress callback receives the activity, and the static setLoadState switches visibility among
 * the web view, the progress bar and the fail panel. Tapping the fail panel reloads the current
 * page. The back key first steps back through the web view's history, and onDestroy tears the web
 * view down.
 */
package com.lannenix.lannenix;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.display.AppUtils;
import app.ui.QuestionnaireProgressCallback;
import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;

import com.lannenix.lannenix.view.BaseWebView;

public class QuestionnaireAcy extends BaseActivity {
    @BindView(R.id.pb_loading_questionnaireAcy)
    public ProgressBar pb_loading;
    @BindView(R.id.ll_parent_questionnaireAcy)
    public LinearLayout ll_parent;
    @BindView(R.id.ll_loadFail)
    public LinearLayout ll_loadFail;
    public BaseWebView webView;
    public String url;
    public boolean isFirstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acy_questionnaire);
        ButterKnife.bind(this, getWindow().getDecorView());

        url = getIntent().getStringExtra("url");
        if (AppUtils.isNotBlank(url)) {
            url = DeepLinkUtils.appendUserParams(getApplicationContext(), url);
        } else {
            finish();
            // The return stops the rest of onCreate, so no web view is built for a blank url.
            return;
        }

        webView = new BaseWebView(this, null);
        webView.initWebView();
        // The web view is set to load urls in this same web view.
        webView.setLoadUrlByCurrentWebView(true);

        webView.setBaseWebViewListener(new QuestionnaireProgressCallback(this));
        ll_parent.addView(webView);

        webView.loadUrl(url);
    }

    @OnClick(R.id.ll_loadFail)
    public void onLoadFailClick() {
        // Retries the page the web view is on now, which may differ from the url it first loaded.
        webView.loadUrl(webView.getCurrentPageUrl());
    }

    /**
     * Each argument is a View visibility value applied to one of the three views, so one call sets
     * all three at once.
     */
    public static void setLoadState(QuestionnaireAcy acy, int webViewState, int progressState, int failState) {
        acy.webView.setVisibility(webViewState);
        acy.pb_loading.setVisibility(progressState);
        acy.ll_loadFail.setVisibility(failState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers the case where onCreate finished early and never created the web
        // view, and it stops a second teardown.
        if (webView != null) {
            webView.destroyWebView();
            webView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Beauty Profile");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates within the web view while it has history; otherwise the default handling
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
