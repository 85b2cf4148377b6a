/*
 * Shows a web page in a full-screen web view built from the "url" extra, with a title bar, cart
 * badge, load-failure panel, scroll-to-top button and back button around it. onCreate reads the
 * extras, adds user parameters to links on the shop's own hosts, creates the BaseWebView and
 * attaches CommonWebViewClient and CommonWebViewDownloadListener to it. The static setWebViewState
 * and showDialog helpers take the activity as an argument and work on its public fields. Cart and
 * arrival-notice results arrive over EventBus, and a login event makes the next onResume reload
 * the original link with fresh user parameters. Photo-picker results answer the web view's pending
 * file chooser.
 */
package com.lannenix.lannenix;

import app.ui.CommonWebViewCancelListener;
import app.ui.CommonWebViewClient;
import app.ui.CommonWebViewDownloadListener;
import app.activity.base.BasePermissionActivity;
import app.deeplink.DeepLinkUtils;
import app.cart.dialog.LoadingDialog;
import app.ui.toast.ToastUtils;
import app.display.AppUtils;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.LoginSuccessMessageEvent;
import com.lannenix.lannenix.newworld.dialog.ChoosePhotoDialogFragment;
import com.lannenix.lannenix.view.BaseWebView;
import com.lannenix.lannenix.view.CommonTitleBar;
import com.lannenix.lannenix.view.MessageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonWebViewAcy extends BasePermissionActivity implements ChoosePhotoDialogFragment.PhotoPickerListener {
    @BindView(R.id.ctb_title_commonWebViewAcy)
    public CommonTitleBar ctb_title;
    @BindView(R.id.pb_loading_commonWebViewAcy)
    public ProgressBar pb_loading;
    @BindView(R.id.ll_loadFail)
    public LinearLayout ll_loadFail;
    @BindView(R.id.fl_container_commonWebViewAcy)
    public FrameLayout fl_container;
    @BindView(R.id.mv_shopCart_commonWebViewAcy)
    public MessageView mv_shopCart;
    @BindView(R.id.iv_scrollToTop_commonWebViewAcy)
    public ImageView iv_scrollToTop;
    @BindView(R.id.iv_back_commonWebViewAcy)
    public ImageView iv_back;

    /**
     * Created in code in onCreate rather than inflated, and set to null in onDestroy, which is why
     * later handlers check it for null.
     */
    public BaseWebView webView;

    /**
     * Link exactly as received in the "url" extra; onResume rebuilds resolvedUrl from it, so a
     * reload returns to the first page rather than the page last shown.
     */
    public String url;
    /**
     * The link actually loaded: url with user parameters appended when isOwnHost accepts it,
     * otherwise identical to url.
     */
    public String resolvedUrl;
    /**
     * Product passed to the arrival-notice dialog when a checkIsAddArrivalNotice response arrives.
     */
    public int productId;
    /**
     * Default title, replaced by a non-blank "topTitle" extra.
     */
    public String titleText = "Storefront";

    /**
     * From the "IsShowCart" extra, default true; false makes the cart badge invisible.
     */
    public boolean showCart = true;

    /**
     * From the "IsSupportZoom" extra, default false; copied into BaseWebView.zoomEnabled before
     * initWebView.
     */
    public boolean supportZoom = false;
    /**
     * Whether the page may be kept when scrolled down (CommonWebViewClient sets it per page).
     */
    public boolean cacheEnabled;

    /**
     * Set when url contains /norbezo, /invite or /lucky_game; such pages hide both the title bar
     * and the cart badge.
     */
    public boolean specialPage = false;

    public boolean firstLoad = true;

    /**
     * Reads the host of the page the web view shows now. For one of the three own hosts the
     * floating back button is hidden and zoom is turned off; for any other host the back button
     * shows and pinch zoom is allowed. Example: "stage.shop-dev.example" hides the button.
     * On-screen zoom buttons stay hidden either way, and the three arguments (View.VISIBLE,
     * INVISIBLE or GONE) are then applied to the web view, progress bar and failure panel.
     */
    public static void setWebViewState(final CommonWebViewAcy acy, int webViewVisibility, int progressVisibility, int loadFailVisibility) {
        String domain = Uri.parse(acy.webView.getUrl()).getHost();
        WebSettings webSettings = acy.webView.getSettings();
        // Own pages hide the extra back button and disable zooming; external pages allow it
        if ("www.shop.example".equals(domain) || "test.shop-dev.example".equals(domain) || "stage.shop-dev.example".equals(domain)) {
            acy.iv_back.setVisibility(View.GONE);
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
        } else {
            acy.iv_back.setVisibility(View.VISIBLE);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
        }
        webSettings.setDisplayZoomControls(false);
        acy.webView.setVisibility(webViewVisibility);
        acy.pb_loading.setVisibility(progressVisibility);
        acy.ll_loadFail.setVisibility(loadFailVisibility);
    }

    private static boolean isOwnHost(String link) {
        if (link == null || link.indexOf('\\') >= 0) {
            return false;
        }
        Uri uri = Uri.parse(link);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            return false;
        }
        return "www.shop.example".equalsIgnoreCase(host) || "test.shop-dev.example".equalsIgnoreCase(host) || "stage.shop-dev.example".equalsIgnoreCase(host);
    }

    /**
     * Only links accepted by isOwnHost get user parameters from DeepLinkUtils; every other link
     * comes back unchanged, so those parameters never go to other hosts.
     */
    private String withUserParams(String link) {
        return isOwnHost(link) ? DeepLinkUtils.appendUserParams(getApplicationContext(), link) : link;
    }

    /**
     * Creates the loading dialog on first use with a cancel listener bound to this activity; after
     * that it only re-shows the same instance.
     */
    public static void showDialog(final CommonWebViewAcy acy) {
        if (acy.loadingDialog == null) {
            acy.loadingDialog = LoadingDialog.createAndShowDialog(acy, null, false, new CommonWebViewCancelListener(acy));
        } else {
            acy.loadingDialog.show();
        }
    }

    /**
     * Answers the pending chooser with null, which tells a WebView file chooser that nothing was
     * picked. The field is then cleared so the same callback is not answered again.
     */
    @Override
    public void onPhotoSelectionCancelled(ChoosePhotoDialogFragment dialogFragment) {
        BaseWebView view = this.webView;
        ValueCallback<Uri[]> filePathCallback = view.filePathCallback;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            view.filePathCallback = null;
        }
    }

    @Override
    public void onPhotoSelected(ChoosePhotoDialogFragment dialogFragment, File[] photoFiles) {
        Uri[] results = new Uri[photoFiles.length];
        for (int i = 0; i < photoFiles.length; i++) {
            results[i] = Uri.fromFile(photoFiles[i]);
        }
        // Hand the chosen files to the pending file chooser callback
        BaseWebView view = this.webView;
        ValueCallback<Uri[]> filePathCallback = view.filePathCallback;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
            view.filePathCallback = null;
        }
    }

    /**
     * Handles only events whose sponsor is this instance, so requests started by other screens are
     * ignored. For checkIsAddArrivalNotice the dialog is dismissed and, on success, the response
     * is shown for productId. For addToCart the dialog is dismissed only for a logged-in user,
     * success shows a toast, and the cart badge is refreshed whether or not the request succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        if (event.getSponsor() != null && event.getSponsor() == this) {
            if (event.getHttpRequestTag().equals("checkIsAddArrivalNotice")) {
                loadingDialog.dismissSafely();
                if (event.isSuccess()) {
                    AppUtils.showArrivalNoticeDialog(getSupportFragmentManager(), productId, (ArrivalNoticeBean) event.getResponse());
                }
            } else if (event.getHttpRequestTag().equals("addToCart")) {
                if (event.isUserLogin()) {
                    loadingDialog.dismissSafely();
                }
                if (event.isSuccess()) {
                    ToastUtils.showToast(this, R.string.added_successfully);
                }
                AppUtils.refreshMessageView(this.mv_shopCart);
            }
        }
    }

    /**
     * Only marks the page for reload; the reload itself waits until onResume runs on return to
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMessageEvent event) {
        backPressed = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_common_webview);
        // Views must be bound before ctb_title, mv_shopCart or fl_container are used below.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Registered here and unregistered in onDestroy, so events reach the activity for its
        // whole life.
        EventBus.getDefault().register(this);
        url = getIntent().getStringExtra("url");
        showCart = getIntent().getBooleanExtra("IsShowCart", true);
        supportZoom = getIntent().getBooleanExtra("IsSupportZoom", false);
        if (AppUtils.isNotBlank(url)) {
            if (url.contains("/norbezo") || url.contains("/invite") || url.contains("/lucky_game")) {
                specialPage = true;
            }
            resolvedUrl = withUserParams(url);
        } else {
            finish();
        }
        if (AppUtils.isNotBlank(getIntent().getStringExtra("topTitle"))) {
            titleText = getIntent().getStringExtra("topTitle");
        }
        if (specialPage) {
            ctb_title.setVisibility(View.GONE);
        } else {
            ctb_title.getTvpMiddle().setText(titleText);
        }
        // The title bar's right button is hidden on every page, including pages that keep the
        // title.
        ctb_title.getTvpRight().setVisibility(View.GONE);
        if (specialPage || !showCart) {
            mv_shopCart.setVisibility(View.INVISIBLE);
        }
        // The zoom choice from the extra is applied before initWebView, and loading starts only
        // after the client and download listener are attached and the view fills the container.
        BaseWebView view = new BaseWebView(this, null);
        view.zoomEnabled = supportZoom;
        view.initWebView();
        webView = view;
        webView.setVerticalScrollBarEnabled(false);
        webView.setLoadUrlByCurrentWebView(true);
        webView.setBaseWebViewListener(new CommonWebViewClient(this));
        webView.setDownloadListener(new CommonWebViewDownloadListener(this));
        fl_container.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(resolvedUrl);
    }

    /**
     * The title bar's left button and the floating back button both step back in web history and
     * close the screen only when there is no history. The failure panel retries the current page,
     * and the right title button closes at once.
     */
    @OnClick({R.id.tvp_left_commonToolBar, R.id.ll_loadFail, R.id.tvp_right_commonToolBar, R.id.mv_shopCart_commonWebViewAcy, R.id.iv_scrollToTop_commonWebViewAcy, R.id.iv_back_commonWebViewAcy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvp_left_commonToolBar:
            case R.id.iv_back_commonWebViewAcy:
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.ll_loadFail:
                webView.loadUrl(webView.getCurrentPageUrl());
                break;
            case R.id.tvp_right_commonToolBar:
                finish();
                break;
            case R.id.mv_shopCart_commonWebViewAcy:
                AppUtils.goToShoppingCart(this);
                break;
            case R.id.iv_scrollToTop_commonWebViewAcy:
                if (webView != null) {
                    webView.scrollTo(0, 0);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The web view is destroyed and the field cleared, so later null checks treat it as gone.
        if (webView != null) {
            webView.destroyWebView();
            webView = null;
        }
    }

    /**
     * On a /lucky_game page the back key is swallowed and nothing happens. Elsewhere it steps back
     * while web history exists, and falls to the default handling only at the first page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (url.contains("/lucky_game")) {
                return true;
            }
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The cart badge is refreshed on every resume. After a login event, resolvedUrl is rebuilt
     * from the original url so the user parameters match the new login, the page reloads, and the
     * flag is cleared so this happens once per login.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.refreshMessageView(mv_shopCart);
        if (backPressed) {
            if (webView != null) {
                resolvedUrl = withUserParams(url);
                webView.loadUrl(resolvedUrl);
            }
            backPressed = false;
        }
    }
}
