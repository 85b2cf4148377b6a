/*
 * Processes the payment result response for the pay result screen and builds that screen's list.
 * Every failure path sets load status 1 and success sets status 3. On success it settles the order
 * pay state and copies the amounts and tip onto the activity. When the order is paid, it reports
 * the sale to three analytics services. It then fills payResultItems in a fixed order, and that
 * one list is shared by the adapter, the span lookup and the item decoration it installs.
 */
package app.pay.client;

import app.display.AppUtils;
import app.filter.decoration.PayResultDecoration;
import app.home.adapter.OrderResultAdapter;
import app.net.download.JsonResponseCallback;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.pay.PayResultAcy;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.PayResult;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.TeamEntity;
import com.lannenix.lannenix.bean.response.PayResultItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public class PayResultCallback extends JsonResponseCallback {


    public final PayResultAcy activity;

    public PayResultCallback(PayResultAcy activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void handleFailure(Call call, Exception e) {
        // On a network failure the user sees a toast and the loading view is set to status 1.
        ToastUtils.showToast(activity, R.string.toast_internet_error);
        activity.lsv.setLoadStatus(1);
    }

    @Override
    public void handleSuccess(Object responseEntity) {
        Result<PayResult> result = (Result<PayResult>) responseEntity;

        // A null response and a response whose result is not "success" both end at status 1. The
        // second case also shows the server's message.
        if (result == null) {
            activity.lsv.setLoadStatus(1);
        } else if (!"success".equals(result.getResult())) {
            ToastUtils.showToast(activity, result.getMsg());
            activity.lsv.setLoadStatus(1);
        } else {
            //解析baseInfo数据
            PayResult baseInfo = result.getData();
            activity.lsv.setLoadStatus(3);

            // States 0, 1 and 4 are kept as they are. Any other state is replaced from the order
            // status: "paid" gives 2 and anything else gives 3. For example, a state of 2 with a
            // status of "pending" becomes 3.
            if (activity.orderPayState == 0 || activity.orderPayState == 1 ||
                    activity.orderPayState == 4) {
                //这些状态保持不变
            } else {
                if ("paid".equals(baseInfo.getOrder_status())) {
                    activity.orderPayState = 2;
                } else {
                    activity.orderPayState = 3;
                }
            }
            activity.payType = baseInfo.getPay_type();
            activity.orderAmount = baseInfo.getOrder_amount();
            activity.cashBack = baseInfo.getCashback();
            activity.submitTip = baseInfo.getSubmit_tip();
            // The success events are sent only for state 2, after the state has been settled
            // above.
            if (activity.orderPayState == 2) {
                // report the successful payment to Facebook, Firebase and AppsFlyer
                String orderId = MessageBuilders.appendTwoStrings(new StringBuilder(), activity.orderNo, "");
                String payType = activity.payType;
                AppEventsLogger logger = AppEventsLogger.newLogger(activity);
                logger.logEvent("kv_pay_success", MessageBuilders.createTwoEntryBundle("fb_order_id", orderId, "payment_type", payType));
                FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
                Bundle bundle = new Bundle();
                bundle.putString("transaction_id", orderId);
                bundle.putString("payment_type", payType);
                analytics.logEvent("kv_pay_success", bundle);
                AppsFlyerLib instance = AppsFlyerLib.getInstance();
                instance.logEvent(activity, "kv_pay_success",
                        MapsKt.mapOf(new Pair<>("af_order_id", orderId), new Pair<>("payment_type", payType)));
            }

            //setup payResultItems
            activity.payResultItems = new ArrayList();
            //支付
            activity.payResultItems.add(new PayResultItem(0, activity.orderPayState, Integer.parseInt(activity.orderNo), activity.orderAmount, activity.cashBack, activity.submitTip));
            //推荐位
            if (baseInfo.getBlocks() != null && baseInfo.getBlocks().size() > 0) {
                // Each recommended block becomes a full-width type 8 row.
                for (BlocksEntity blocksEntity : baseInfo.getBlocks()) {
                    activity.payResultItems.add(new PayResultItem(8, blocksEntity));
                }
            }

            //银行卡打款
            if (activity.orderPayState == 1) {
                MessageBuilders.addPayResultPair(1, R.string.bank_information, activity.payResultItems);
                // The two type 2 rows take one span each, so PayResultSpanLookup places them side
                // by side.
                activity.payResultItems.add(new PayResultItem(2, R.string.transfer_bank1, R.mipmap.bank1, 1));
                activity.payResultItems.add(new PayResultItem(2, R.string.transfer_bank3, R.mipmap.bank3, 2));
                MessageBuilders.addPayResultPair(3, R.string.transfer_info, activity.payResultItems);
                MessageBuilders.addPayResult(4, R.string.transfer_guide1, R.mipmap.bank_icon_sc, activity.payResultItems);
                MessageBuilders.addPayResult(4, R.string.transfer_guide3, R.mipmap.bank_icon_yx, activity.payResultItems);
                MessageBuilders.addPayResult(4, R.string.transfer_guide4, R.mipmap.bank_icon_f, activity.payResultItems);
                MessageBuilders.addPayResultPair(5, R.string.transfer_guide_notice, activity.payResultItems);
            }
            List<TeamEntity> recommend_teams = baseInfo.getRecommend_teams();
            // The recommendation header (type 6) is added only when at least one team exists. It
            // is followed by one type 7 row per team.
            List temp = new ArrayList();
            if (AppUtils.isNotEmpty(recommend_teams)) {
                temp.add(new PayResultItem(6));
                for (TeamEntity commendEntity : recommend_teams) {
                    temp.add(new PayResultItem(7, recommend_teams, commendEntity));
                }
            }
            if (AppUtils.isNotEmpty(temp)) {
                activity.payResultItems.addAll(temp);
            }

            activity.adapter = new OrderResultAdapter(activity, activity.payResultItems);
            // Item animations are switched off for this list.
            activity.rv.setItemAnimator(null);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            // The grid has 2 spans. The lookup reads activity.payResultItems, which must already
            // be filled at this point.
            layoutManager.setSpanSizeLookup(new PayResultSpanLookup(activity));
            // Taps on tips in the result rows open a dialog through this callback.
            activity.adapter.callback = new PayResultTipListener(activity);
            activity.rv.setLayoutManager(layoutManager);
            // The decoration is given the same list as the adapter, so both see the same row
            // types.
            activity.rv.addItemDecoration(new PayResultDecoration(activity.payResultItems));
            activity.rv.setAdapter(activity.adapter);
        }
    }
}
