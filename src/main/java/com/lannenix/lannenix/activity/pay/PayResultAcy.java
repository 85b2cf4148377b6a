/*
 * Shows the result of a payment and sends the user to the main screen on leaving. onCreate
 * registers with the default EventBus and reads the order's pay state and number from the "Bundle"
 * extra. It then sets the load status view to status 0 and requests order_result.php for that
 * order, with PayResultCallback handling the reply. Event bus messages from add-to-cart and other
 * requests close the loading dialog and show a toast or an arrival notice dialog. Without the
 * bundle it reports an error and finishes.
 */
package com.lannenix.lannenix.activity.pay;

import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.home.adapter.OrderResultAdapter;
import app.pay.client.PayResultCallback;
import app.pay.client.PayResultTypeToken;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.bean.response.PayResultItem;
import com.lannenix.lannenix.view.LoadStatusView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayResultAcy extends BaseActivity {
    public static final int defaultCode = 0;
    public String orderNo;
    public String submitTip;
    public float orderAmount;
    public String payType;
    public List<PayResultItem> payResultItems;
    public OrderResultAdapter adapter;
    public int orderPayState;
    public CashBack cashBack;
    @BindView(R.id.rv_payResultAcy)
    public RecyclerView rv;
    @BindView(R.id.rl_root_payResultAcy)
    public RelativeLayout rl_root;
    @BindView(R.id.lsv)
    public LoadStatusView lsv;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event) {
        if (event.getHttpRequestTag().equals("addToCart")) {
            loadingDialog.dismissSafely();
            if (event.isSuccess()) {
                ToastUtils.showToast(this, R.string.success);
            }
        } else {
            loadingDialog.dismissSafely();
            if (event.isSuccess()) {
                AppUtils.showArrivalNoticeDialog(getSupportFragmentManager(), counter, (ArrivalNoticeBean) event.getResponse());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always returns to the main screen rather than to the pay page.
        DeepLinkUtils.startActivityThrottled(this, MainActivity.class);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTag = this;
        // Registration happens even on the early finish path below, and onDestroy unregisters it,
        // so the two calls stay paired.
        EventBus.getDefault().register(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.acy_pay_result);
        ButterKnife.bind(this, getWindow().getDecorView());

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("Bundle");
        if (bundle != null) {
            orderPayState = bundle.getInt("OrderPayState");
            orderNo = bundle.getString("OrderNo");

            // The load status view takes rv as its data view, and status 0 is set before the
            // request starts.
            lsv.initViews(true, false, false);
            lsv.setDataView(rv);
            lsv.setLoadStatus(0);

            Map<String, String> params = AppUtils.getCommonParams();
            String orderId = MessageBuilders.appendTwoStrings(new StringBuilder(), orderNo, "");
            params.put("order_id", orderId);
            // The reply is parsed with the Type from PayResultTypeToken and handed to
            // PayResultCallback together with this activity.
            DeepLinkUtils.sendGetWithParams("order_result.php", params
                    , this, new PayResultCallback(this, new PayResultTypeToken(this).getType()));
        } else {
            ToastUtils.showToast(this, "System Error");
            AppUtils.logJsonError("PayResultAcy", "initData", "bundle=null");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops further events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Pay Result");
    }

    @OnClick(R.id.tvp_left_commonToolBar)
    public void onViewClicked() {
        DeepLinkUtils.startActivityThrottled(this, MainActivity.class);
        finish();
    }
}
