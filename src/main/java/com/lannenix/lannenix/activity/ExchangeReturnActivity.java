/*
 * Shows the exchange and return policy as HTML in a language chosen by two toggles.
 * loadExchangeReturn fetches the Thai and English HTML together from orderrefund.php. On success
 * it stores both, builds a BaseWebView showing the Thai text and adds it to fl_container. Tapping
 * the other language reloads the web view from the stored HTML, so switching makes no further
 * request. The web view exists only after a successful load and is destroyed in onDestroy.
 */
package com.lannenix.lannenix.activity;

import app.display.AppUtils;
import a.i.a.callbacks.ExchangeReturnRetryListener;
import app.activity.base.BaseActivity;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import app.deeplink.DeepLinkUtils;
import app.ui.listener2.BaseWebViewListener;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.ExchangeReturn;
import com.lannenix.lannenix.view.BaseWebView;
import com.lannenix.lannenix.view.LoadStatusView;

import okhttp3.Call;

/**
 * 换货及退货政策
 */

public class ExchangeReturnActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0x0;

    @BindView(R.id.ll_thai_exchangeReturnAcy)
    public LinearLayout ll_thai;
    @BindView(R.id.iv_thai_exchangeReturnAcy)
    public ImageView iv_thai;
    @BindView(R.id.ll_english_exchangeReturnAcy)
    public LinearLayout ll_english;
    @BindView(R.id.iv_english_exchangeReturnAcy)
    public ImageView iv_english;
    @BindView(R.id.v_divider_exchangeReturnAcy)
    public View v_divider;
    @BindView(R.id.fl_container_exchangeReturnAcy)
    public FrameLayout fl_container;
    @BindView(R.id.lsv_exchangeReturnAcy)
    public LoadStatusView lsv;

    /**
     * Both HTML bodies are kept so the language toggle can reload either one locally.
     */
    public String thaiHtml, englishHtml;
    public BaseWebView webView;

    /**
     * 加载 换货及退货
     */
    public final void loadExchangeReturn() {
        // Each call resets the screen to status 0; onFail shows a generic network-error toast,
        // while a non-success result shows the server message.
        lsv.setLoadStatus(0);
        DeepLinkUtils.sendGetWithParams("orderrefund.php", AppUtils.getCommonParams(), this, new JsonCallback(ExchangeReturn.class, this, this) {
            @Override
            public void onFail(Call call, Exception e) {
                lsv.setLoadStatus(1);
                ToastUtils.showToast(ExchangeReturnActivity.this, R.string.toast_internet_error);
            }

            @Override
            public void onSuccess(Object o) {
                ExchangeReturn data = (ExchangeReturn) o;

                if (data == null) {
                    lsv.setLoadStatus(1);
                } else if (AppUtils.isEqual(data.getResult(), "success")) {
                    thaiHtml = data.getData().getTh();
                    englishHtml = data.getData().getEn();
                    iv_thai.setSelected(true);
                    // The web view is built in code, not taken from the layout, and its text zoom
                    // is set to 250 percent.
                    webView = new BaseWebView(ExchangeReturnActivity.this, null);
                    webView.initWebView();
                    webView.getSettings().setTextZoom(250);
                    webView.setBaseWebViewListener(new BaseWebViewListener());
                    // With a null base URL the HTML loads under about:blank.
                    webView.loadDataWithBaseURL(null, thaiHtml, "text/html", "UTF-8", null);
                    fl_container.addView(webView);
                    lsv.setLoadStatus(3);
                } else {
                    ToastUtils.showToast(ExchangeReturnActivity.this, data.getMsg());
                    lsv.setLoadStatus(1);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_exchange_return);
        ButterKnife.bind(this, getWindow().getDecorView());
        lsv.initViews(true, true, false);
        // These four views are handed to the status view as its data views.
        lsv.setDataView(ll_thai, ll_english, v_divider, fl_container);
        lsv.setOnLoadFailClickListener(new ExchangeReturnRetryListener(this));
        loadExchangeReturn();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(ExchangeReturnActivity.this, this, "Exchange Return");
    }

    @OnClick({R.id.ll_thai_exchangeReturnAcy, R.id.ll_english_exchangeReturnAcy})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_thai_exchangeReturnAcy:
                // Tapping the language that is already selected does nothing, so the page is not
                // reloaded; the two icons are always left in opposite selected states.
                if (!iv_thai.isSelected()) {
                    iv_thai.setSelected(true);
                    iv_english.setSelected(false);
                    webView.loadDataWithBaseURL(null, thaiHtml, "text/html", "UTF-8", null);
                }
                break;
            case R.id.ll_english_exchangeReturnAcy:
                if (!iv_english.isSelected()) {
                    iv_english.setSelected(true);
                    iv_thai.setSelected(false);
                    webView.loadDataWithBaseURL(null, englishHtml, "text/html", "UTF-8", null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView stays null if no load succeeded, hence the check; after destroyWebView the
        // reference is dropped.
        if (webView != null) {
            webView.destroyWebView();
            webView = null;
        }
    }
}
