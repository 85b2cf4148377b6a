/*
 * Shows a brand's home page in a WebView that the fragment creates itself and places inside a
 * layout container, with a load-status view offering retry. The page URL comes from the "Url"
 * argument, and each load appends user parameters to it. The fragment also listens on EventBus for
 * HTTP results it started: an arrival-notice check opens a dialog, and a successful add-to-cart
 * shows a toast and posts a cart-count event. Order matters: onAttach registers with EventBus,
 * onCreateView inflates once and loads, loadData runs at most once until reloadData clears its
 * guard, and onDetach destroys the WebView and unregisters.
 */
package com.lannenix.lannenix.fragment.brandDetail;

import app.display.AppUtils;
import app.ui.listener.LazyLoadFragment;
import app.brand.detail.callback.BrandDetailHomeListener;
import app.brand.detail.callback.BrandDetailHomeRetryListener;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumInBrandDetailMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.rebuild.LannenixApplication;
import com.lannenix.lannenix.view.BaseWebView;
import com.lannenix.lannenix.view.BrandIntroduceLayout;
import com.lannenix.lannenix.view.LoadStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrandDetailHomeFrag extends LazyLoadFragment {

    /** 首页Url */
    public String url;

    /**
     * Built in loadData rather than from the layout; destroyed and set to null in onDetach.
     */
    public BaseWebView webView;

    /**
     * The url with user parameters appended, as last passed to the WebView.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public String loadedUrl;

    @BindView(R.id.lsv_brandDetailHomeFrag)
    public LoadStatusView lsv;

    @BindView(R.id.fl_webViewContainer_brandDetailHomeFrag)
    public FrameLayout fl_webViewContainer;

    @BindView(R.id.btl_brandDetailHomeFrag)
    public BrandIntroduceLayout btl;

    @BindView(R.id.nsv_brandDetailHomeFrag)
    public NestedScrollView nsv;

    /**
     * Sent with the arrival-notice dialog when the check succeeds.
     */
    public int productId;

    @Override
    public void onAttach(Context context) {
        requestTag = this;
        super.onAttach(context);
        // Stays registered across view recreation until onDetach.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView survives view destruction, so a recreated view keeps the same WebView and page;
        // only the first pass reads arguments and loads.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_brand_detail_home, null);
            ButterKnife.bind(this, rootView);
            loaded = true;
            Bundle bundle = getArguments();
            if (bundle != null) {
                // With no arguments, url stays null.
                url = bundle.getString("Url");
            }
            lsv.initViews(true, true, false);
            lsv.setOnLoadFailClickListener(new BrandDetailHomeRetryListener(this));
            lsv.setDataView(fl_webViewContainer);
            loadData();
        } else {
            // Rebinds the fields, which an unbind may have cleared, to the kept rootView.
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        // Sponsor is compared by identity, so results of requests started by other screens are
        // ignored.
        if (event.getSponsor() != null && event.getSponsor() == BrandDetailHomeFrag.this) {
            if (event.getHttpRequestTag().equals("checkIsAddArrivalNotice")) {
                // The loading dialog closes whether or not the check succeeded; the dialog with
                // the ArrivalNoticeBean opens only on success.
                loadingDialog.dismiss();
                if (event.isSuccess()) {
                    AppUtils.showArrivalNoticeDialog(getChildFragmentManager(),productId, (ArrivalNoticeBean) event.getResponse());
                }
            } else if (event.getHttpRequestTag().equals("addToCart")) {
                // The loading dialog is dismissed only when the event reports a logged-in user.
                if (event.isUserLogin()) {
                    loadingDialog.dismiss();
                }
                if (event.isSuccess()) {
                    ToastUtils.INSTANCE.showToast(activity, R.string.added_successfully);
                    // Subscribers to this event can update the cart count shown in brand detail.
                    EventBus.getDefault().post(new ChangShoppingCartNumInBrandDetailMessageEvent());
                }
            }
        }
    }

    @Override
    public void loadData() {
        // loaded is false until onCreateView inflates the layout, so earlier calls do nothing;
        // unlike the order fragments, no visibility check is made.
        if (dataLoaded) return;
        if (!loaded) return;

        // A reload reuses the existing WebView and only loads the new URL.
        if (webView == null) {
            webView = new BaseWebView(activity, null);
            webView.zoomEnabled = false;
            webView.wrapContentHeight = true;
            webView.initWebView();
            webView.setBaseWebViewListener(new BrandDetailHomeListener(this));
            fl_webViewContainer.addView(this.webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Parameters are appended on every load, so a reload picks up the current user's values.
        loadedUrl = DeepLinkUtils.appendUserParams(LannenixApplication.localizedContext, url);
        webView.loadUrl(loadedUrl);

        // Set once the load is issued, not when the page finishes.
        dataLoaded = true;
    }

    /**
     * Clears the guard so the page loads again, for example with the user params of a new login.
     */
    public void reloadData() {
        dataLoaded = false;
        loadData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (webView != null) {
            // Nulled so that a later loadData would build a fresh WebView instead of using a
            // destroyed one.
            webView.destroyWebView();
            webView = null;
        }
        EventBus.getDefault().unregister(this);
    }

}
