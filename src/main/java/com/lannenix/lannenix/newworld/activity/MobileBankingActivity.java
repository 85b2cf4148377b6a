/*
 * Shows the offline bank-payment details for one order in a two-column grid and keeps them current
 * until the payment window closes. onCreate registers for EventBus, reads the id, sign and path
 * extras, builds the list and requests 2c2p_offline.php, handing the reply to
 * MobileBankingResultCallback. After a restart, expiryChecker and refreshTask run on one
 * main-thread Handler, and onStop removes them. A path of "path_b_d" sends every exit, expiry and
 * success route to the deal order detail screen instead of the main or pay-result screens.
 */
package com.lannenix.lannenix.newworld.activity;

import app.display.AppUtils;
import app.payment.adapter.MobileBankingAdapter;
import app.ui.decoration.GridSpacingItemDecoration;
import app.ui.model.HomeMultiItem;
import app.ui.base.BaseActivity;
import app.ui.listener3.CheckPayRunnable;
import app.ui.listener3.MobileBankingChildClickListener;
import app.ui.listener3.MobileBankingItemClickListener;
import app.ui.listener3.MobileBankingResultCallback;
import app.ui.listener3.MobileBankingResultType;
import app.deeplink.DeepLinkUtils;
import app.ui.toast.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.MainActivity;
import com.lannenix.lannenix.bean.ArrivalNoticeBean;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.bean.MobileBankingResult;
import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Mobile Banking Activity
 */

public class MobileBankingActivity extends BaseActivity{
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    public static final int initialState = 0;
    public MobileBankingAdapter adapter;
    public String orderId;
    public String sign;
    public GridSpacingItemDecoration itemDecoration;
    public MobileBankingResult result;
    public String path;
    public Handler handler = new Handler();
    /**
     * Ticks once a second while unexpired, and leaves the screen once payment_expiry (seconds
     * since the epoch) is reached; result must be set before it is first posted, since it is read
     * on every tick.
     */
    public Runnable expiryChecker = new Runnable() {
        @Override
        public void run() {
            // Item 0 is redrawn on every tick, the last one included. For example, an expiry of
            // 1000 with a clock of 1000500 ms gives 1000 − 1000500/1000 = 0, so the order counts
            // as expired in that same second.
            adapter.notifyItemChanged(0);
            //checking order is expired
            if (result.getPayment_expiry() - System.currentTimeMillis() / 1000 <= 0) {
                CashBack cashBack = result.getCashBack();
                //case for deal order
                if(TextUtils.equals(path, "path_b_d")){
                    startActivity(NorbeZoOrderDetailActivity.newIntent(MobileBankingActivity.this, orderId));
                    finish();
                }else{
                    // Passes the order amount, cashback and submit tip to the pay-result screen;
                    // unlike the deal branch, this branch does not call finish() and does not
                    // reschedule.
                    AppUtils.startPayResultWithCashBack(MobileBankingActivity.this, 3, "2c2p_offline", orderId, result.getAmount(), cashBack, result.getSubmit_tip());
                }
            } else {
                // Reschedules only while unexpired, so the loop ends by itself at expiry or when
                // onStop removes it.
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_banking;
    }

    /**
     * Delivered on the main thread. The tag "addToCart" only toasts on success, and any other tag
     * is handled as the payment result; a failed event just closes the loading dialog.
     * getHttpRequestTag() must not be null, because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void httpRequestResultMessageEvent(HttpRequestResultMessageEvent event){
        //adding to cart
        if(event.getHttpRequestTag().equals("addToCart")){
            dismissLoading();
            //show result tip
            if(event.isSuccess()){
                ToastUtils.INSTANCE.showToast(MobileBankingActivity.this, R.string.success);
            }
        }else{
            dismissLoading();
            if(event.isSuccess()){
                //case for deal order
                if(TextUtils.equals(path, "path_b_d")){
                    startActivity(NorbeZoOrderDetailActivity.newIntent(MobileBankingActivity.this, orderId));
                    finish();
                }else{
                    // The response must be an ArrivalNoticeBean here, otherwise the cast throws
                    // ClassCastException.
                    AppUtils.showArrivalNoticeDialog(getSupportFragmentManager(), 0, (ArrivalNoticeBean) event.getResponse());
                }

            }
        }

    }

    /**
     * Back always leaves this screen: it goes to the deal order detail for "path_b_d", otherwise
     * to MainActivity through the throttled starter, and then calls finish().
     */
    @Override
    public void onBackPressed() {
        if(TextUtils.equals(path, "path_b_d")){
            startActivity(NorbeZoOrderDetailActivity.newIntent(this, orderId));
        }else{
            DeepLinkUtils.startActivityThrottled(this, MainActivity.class);
        }
        finish();
    }

    /**
     * The keys "id", "sign" and "path" match what onCreate reads; a null path selects the non-deal
     * routes.
     */
    public static Intent createIntent(Context context, String orderId, String sign, String path) {
        return new Intent(context, MobileBankingActivity.class).putExtra("id", orderId)
                .putExtra("sign", sign)
                .putExtra("path", path);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册注解
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        sign = intent.getStringExtra("sign");
        path = intent.getStringExtra("path");

        // Zero change duration stops the once-a-second notifyItemChanged(0) from cross-fading the
        // first row.
        rv.getItemAnimator().setChangeDuration(0L);
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        // Items of type 2 take one of the two columns and all others span the full width. For
        // example, types [1, 2, 2, 3] lay out as a full row, a row of two cells, then another full
        // row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List<HomeMultiItem> data = adapter.getData();
                if (data != null && data.get(position).type == 2) {
                    return 1;
                }
                return 2;
            }
        });
        rv.setLayoutManager(layoutManager);
        itemDecoration = new GridSpacingItemDecoration();
        rv.addItemDecoration(itemDecoration);
        adapter = new MobileBankingAdapter();
        adapter.addChildClickViewIds(R.id.iv_operate_list2Item, R.id.tv_more, R.id.tv_more, R.id.tv_copy);
        adapter.setOnItemChildClickListener(new MobileBankingChildClickListener(this));
        adapter.setOnItemClickListener(new MobileBankingItemClickListener(this));
        rv.setAdapter(adapter);

        msv.setStatus(0);
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("id", orderId);
        params.put("atm_bank_sign", sign);
        String url = "2c2p_offline.php";
        //创建一个Type
        Type type = new MobileBankingResultType(this).getType();
        DeepLinkUtils.sendGetWithParams(url, params, this, new MobileBankingResultCallback(this, type));
    }

    /**
     * The checker and refresher are posted here only when the activity returns after being
     * stopped; a first launch does not post them from this method.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        handler.post(expiryChecker);
        handler.post(refreshTask);
    }

    public Runnable refreshTask = new CheckPayRunnable(this);

    /**
     * Removing both runnables pairs with onRestart, so no ticks or payment checks run while the
     * screen is hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(expiryChecker);
        handler.removeCallbacks(refreshTask);
    }

    /**
     * Pairs with the register call in onCreate, so events stop reaching a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //解注册
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        if(TextUtils.equals(path, "path_b_d")){
            startActivity(NorbeZoOrderDetailActivity.newIntent(this, orderId));
        }else{
            DeepLinkUtils.startActivityThrottled(this, MainActivity.class);
        }
        finish();
    }
}
