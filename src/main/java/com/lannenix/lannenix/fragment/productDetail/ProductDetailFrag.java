/*
 * Shows a product's detail page in a WebView, loading urlPrefix plus "/team_detail.php?id=" and
 * the productId read from the arguments. loadData creates the WebView on its first allowed call
 * and starts a page load; onDetach destroys it so a later load builds a new one.
 */
package com.lannenix.lannenix.fragment.productDetail;

import app.ui.listener.LazyLoadFragment;
import app.productdetail.listener.ProductDetailLoadListener;
import app.productdetail.listener.ProductDetailReloadListener;
import app.config.ApiConfig;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.view.BaseWebView;
import com.lannenix.lannenix.view.LoadStatusView;

import kotlin.jvm.internal.Intrinsics;

public class ProductDetailFrag extends LazyLoadFragment {
    @BindView(R.id.fl_container_productDetailFrag) public FrameLayout fl_container;
    @BindView(R.id.lsv_productDetailFrag) public LoadStatusView lsv;

    public BaseWebView webView;
    public int productId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_product_detail, (ViewGroup)null);
            ButterKnife.bind(this, this.rootView);
            this.loaded = true;
            Bundle arguments = this.getArguments();
            this.productId = arguments.getInt("ProductId");
            this.loadData();
        } else {
            ButterKnife.bind(this, this.rootView);
        }

        return this.rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Destroys and drops the WebView so the next loadData after reattaching creates and wires
        // a fresh one.
        if (this.webView != null) {
            this.webView.destroyWebView();
            this.webView = null;
        }
    }

    @Override
    public void loadData() {
        if (this.loading) {
            return;
        }

        if (!this.loaded) {
            return;
        }

        if (!this.userVisible) {
            return;
        }

        // A URL load starts when the WebView is missing or shown is false; because this method
        // clears shown at its end, every later call reloads unless shown is true again by then.
        if (this.webView == null || !this.shown) {
            // The WebView, its load listener and the status view's retry listener and data view
            // are set up only together with a new WebView, so none is added twice.
            if (this.webView == null) {
                this.webView = new BaseWebView(this.activity);
                this.webView.setDisposeUrl(false);
                this.webView.setBaseWebViewListener(new ProductDetailLoadListener(this));
                this.fl_container.addView(this.webView);
                this.lsv.initViews(true, true, false);
                this.lsv.setOnLoadFailClickListener(new ProductDetailReloadListener(this));
                this.lsv.setDataView((View)this.fl_container);
            }

            this.lsv.setLoadStatus(0);
            StringBuilder builder = new StringBuilder();
            String urlPrefix = ApiConfig.urlPrefix;
            // A null urlPrefix throws Kotlin's UninitializedPropertyAccessException naming the
            // property, so no URL is built without a prefix.
            if (urlPrefix == null) {
                Intrinsics.throwUninitializedPropertyAccessException("urlPrefix");
                throw null;
            }

            // With productId 42 the URL is urlPrefix followed by "/team_detail.php?id=42".
            this.webView.loadUrl(builder.append(urlPrefix).append("/team_detail.php?id=").append(this.productId).toString());
        }

        this.shown = false;
        this.loading = true;
    }
}
