/*
 * Shows the screen reached after a receipt upload succeeds: a two-column grid of recommended
 * products, with a header view holding two buttons. onCreate reads order_id from the "Bundle"
 * intent extra, builds the list, sets the load status view and requests order_result.php with that
 * id, and RecommendLoadCallback receives the reply. Taps on a row's operate icon go to
 * TeamItemClickListener, which records productId. Results of the requests it starts come back as
 * HttpRequestResultMessageEvent through EventBus; the handler closes the loading dialog and then
 * shows either a toast or an arrival-notice dialog.
 */
package com.lannenix.lannenix;

import app.ui.OrderListClickListener;
import app.ui.PayResultTypeToken;
import app.ui.ProductOpenListener;
import app.ui.RecommendLoadCallback;
import app.ui.TeamItemClickListener;
import app.ui.UploadSuccessHomeClickListener;
import app.activity.base.BaseActivity;
import app.ui.toast.ToastUtils;
import app.deeplink.DeepLinkUtils;
import app.payment.adapter.TeamAdapter;
import app.filter.decoration.GridEdgeSpacingDecoration;
import app.display.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.view.LoadStatusView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class UploadReceiptSuccessfullyAcy extends BaseActivity {
    @BindView(R.id.lsv)
    public LoadStatusView lsv;
    @BindView(R.id.rv_recommend)
    public RecyclerView rv;
    public TeamAdapter adapter;
    public int orderId;
    /**
     * The product whose notice or cart button was pressed last (set by TeamItemClickListener).
     */
    public int productId;

    /**
     * Delivered on the main thread by EventBus. Any tag other than "addToCart" is handled as an
     * arrival-notice result, so its response is cast to ArrivalNoticeBean and shown for the
     * productId stored last. A failed result of either kind only closes the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent httpRequestResultMessageEvent) {
        if (httpRequestResultMessageEvent.getHttpRequestTag().equals("addToCart")) {
            loadingDialog.dismiss();
            if (httpRequestResultMessageEvent.isSuccess()) {
                ToastUtils.INSTANCE.showToast(this, R.string.success);
            }
        } else {
            loadingDialog.dismiss();
            if (httpRequestResultMessageEvent.isSuccess()) {
                AppUtils.showArrivalNoticeDialog(getSupportFragmentManager(), productId, (ArrivalNoticeBean) httpRequestResultMessageEvent.getResponse());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs, so it is already set for anything the base class
        // does during creation.
        requestTag = this;
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // The launching intent must carry a "Bundle" extra. If the order_id key is missing inside
        // that bundle, the id falls back to 0.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        orderId = bundle.getInt("order_id", 0);
        setContentView(R.layout.acy_upload_receipt_successfully);
        // Binding must follow setContentView; it fills lsv and rv through the generated binding
        // class, and both are used right below.
        ButterKnife.bind(this, getWindow().getDecorView());
        lsv.initViews(true, false, false);
        lsv.setDataView(rv);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.addItemDecoration(new GridEdgeSpacingDecoration(10.0F));
        TeamAdapter teamAdapter = adapter = new TeamAdapter(R.layout.item_list_2);
        // The header is inflated with no parent and added to the adapter ahead of the product
        // rows. Its two button listeners each hold this activity.
        View view = LayoutInflater.from(this).inflate(R.layout.item_upload_success_head, null);
        view.findViewById(R.id.tv_left_uploadReceiptSuccessfullyAcy).setOnClickListener(new UploadSuccessHomeClickListener(this));
        view.findViewById(R.id.tv_right_uploadReceiptSuccessfullyAcy).setOnClickListener(new OrderListClickListener(this));
        teamAdapter.addHeaderView(view, -1, 1);
        adapter.setOnItemClickListener(new ProductOpenListener(this));
        // Only the iv_operate_list2Item child is registered, so TeamItemClickListener fires for
        // that icon and not for other parts of a row.
        adapter.addChildClickViewIds(R.id.iv_operate_list2Item);
        adapter.setOnItemChildClickListener(new TeamItemClickListener(this));
        rv.setAdapter(adapter);

        lsv.setLoadStatus(0);
        Map<String, String> params = AppUtils.getCommonParams();
        // The int id is turned into a string by appending it, e.g. 1234 becomes "1234"; if no id
        // was passed, "0" is sent.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(orderId).append("");
        params.put("order_id", stringBuilder.toString());
        // The reply is parsed with the type given by PayResultTypeToken and handed to
        // RecommendLoadCallback, which also holds this activity.
        DeepLinkUtils.sendGetWithParams("order_result.php", params, this,
                new RecommendLoadCallback(this, new PayResultTypeToken(this).getType()));
    }

    @Override
    public void onDestroy() {
        // This pairs with the register call in onCreate. Without it EventBus would keep the
        // destroyed activity reachable and keep delivering events to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Upload Receipt Success");
    }
}
