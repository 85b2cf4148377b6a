/*
 * Shows the payment page for an existing order and submits the payment. loadData posts the order
 * and the current payment choice to the confirm endpoint, copies the server's chosen pay type,
 * card and ATM bank back into the selection fields, and rebuilds the item list the adapter shows.
 * onGoPay sends the same fields plus the confirm token to the pay endpoint. Choices made on other
 * screens come back through onActivityResult, which updates the selection fields and calls
 * loadData again, so the amounts and options shown come from the latest confirm response.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import app.ui.util.MessageBuilders;
import app.norbezo.brandlist.AfterPayCardClickListener;
import app.norbezo.brandlist.PayConfirmCallback;
import app.norbezo.brandlist.PayItemClickListener;
import app.norbezo.brandlist.ConfirmResultTypeToken;
import app.norbezo.adapter.NorbeZoPayAdapter;
import app.norbezo.orderdetail.decoration.AfterPayItemDecoration;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonResponseCallback;
import app.ui.base.BaseActivity;
import app.ui.callback.OnCancelCallback;
import app.ui.toast.ToastUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.NorbeZoAfterPayItem;
import com.lannenix.lannenix.bean.NorbeZoOrderPay;
import com.lannenix.lannenix.bean.ConfirmSuccess;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.bean.response.PayTypeEntity;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.lannenix.lannenix.view.dig.CommonDig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Beauty Deal 下单后的付款页。
 */
public class NorbeZoAfterPayActivity extends BaseActivity {

    public static final int defaultCode = 0;
    @BindView(R.id.msv)
    public MultipleStatusView msv;
    @BindView(R.id.rv_after_pay)
    public RecyclerView rvAfterPay;
    @BindView(R.id.tv_payment_amount)
    public TextView tvPaymentAmount;
    /**
     * The same instance is handed to AfterPayItemDecoration and to the adapter, so loadData clears
     * and refills it in place rather than replacing it.
     */
    public List<NorbeZoAfterPayItem> items;
    public NorbeZoPayAdapter payAdapter;
    public String orderId;
    public NorbeZoOrderPay orderPay;
    /**
     * Taken from the launching intent and sent unchanged with both requests.
     */
    public String useCredit;
    //--------------------------收集零时数据的变量
    public String paymentType = "";// 付款方式sign
    public String solvilixCardId = "";// 卡的ID
    public String atmBankSign = "";// atm bank sign
    public String ibankingSign = "";// ibanking付款的bank sign
    public String installmentSign = "";// 分期付款的bank
    public int installmentMonths = 0;// 分期付款
    /**
     * Filled only from AppTempData when the card picker returns id "0", and sent only with the pay
     * request.
     */
    public String solvilixCardToken = "";
    public String solvilixCardNumber = "";

    public CommonDig dialog;
    public ConfirmSuccess.DataEntity confirmData;
    public OnCancelCallback cancelCallback;
    public int pendingCode;

    @OnClick(R.id.iv_back)
    public void onBackClick(){
        finish();
    }

    /**
     * On the first load, while orderPay is still null, the status view is set to state 0; on
     * reloads the current list stays in place and the loading indicator is shown over it.
     */
    public final void loadData() {

        if (orderPay == null) {
            msv.setStatus(0);
        } else {
            showLoading();
        }

        // Every selection field is sent even when empty; installmentMonths goes out as "0" until
        // an installment choice sets it.
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("order_id", orderId);
        params.put("useCredit", useCredit);
        params.put("paytype", paymentType);
        params.put("solvilix_card_id", solvilixCardId);
        params.put("solvilix_ibanking_sign", ibankingSign);
        params.put("atm_bank_sign", atmBankSign);
        params.put("solvilix_installment_sign", installmentSign);
        params.put("solvilix_installment_months", String.valueOf(installmentMonths));
        Type type = new TypeToken<Result<NorbeZoOrderPay>>() {
        }.getType();

        DeepLinkUtils.postForm("norbezo/order/order_confirm.php", params, this, new JsonResponseCallback(type) {
            @Override
            public void handleSuccess(Object dataObj) {
                Result<NorbeZoOrderPay> result = (Result<NorbeZoOrderPay>) dataObj;
                // A response without data is handled like a network failure: the status view goes
                // to state 1, and a tap on msv retries.
                if (result.getData() == null) {
                    msv.setStatus(1);
                    dismissLoading();
                } else {
                    if ("success".equals(result.getResult())) {
                        msv.setVisibility(View.GONE);

                        // 赋值临时变量
                        dismissLoading();
                        orderPay = result.getData();
                        // The server's selection overwrites the local pay type, card id and ATM
                        // bank, so the next request echoes it; the ibanking and installment signs
                        // are kept as they were.
                        paymentType = orderPay.getSelectPaytype();
                        solvilixCardId = orderPay.getSolvilix_card_id();
                        atmBankSign = orderPay.getAtm_bank_sign();

                        //::<editor-folder desc="计算金额">
                        String totalPayment = getString(R.string.cart_subtotal)+ "\u0e3f" + orderPay.getPaymoney();
                        CharSequence spannableTotalPayment = DeepLinkUtils.createColorSpannable
                                (totalPayment, totalPayment.indexOf("\u0e3f"), totalPayment.length(), R.color.text_main);

                        tvPaymentAmount.setText(spannableTotalPayment);
                        //::</editor-folder>

                        items.clear();// 清除先前
                        // Rows are appended in a fixed order of item types: 0 for the order, one
                        // type 1 per balance entry, then 2, then a type 3 label for the credit
                        // section, and 4 only when the user's credit is above 0.
                        items.add(new NorbeZoAfterPayItem(0, orderPay));
                        for (OrderConfirm.DataEntity.BalanceEntity bean : orderPay.getBalance()) {
                            items.add(new NorbeZoAfterPayItem(1, bean));
                        }
                        items.add(new NorbeZoAfterPayItem(2, orderPay));
                        items.add(new NorbeZoAfterPayItem(3, getString(R.string.coupon_use_btn) + " Credit", false));
                        if (orderPay.getUserCredit() > 0)
                            items.add(new NorbeZoAfterPayItem(4, orderPay));

                        // With nothing left to pay, the payment-method section is omitted and the
                        // list is published as it stands.
                        if(orderPay.getPaymoney()==0){
                            payAdapter.setNewInstance(items);
                            return;
                        }

                        // Each offered pay type becomes one builder call: solvilix gives type 7,
                        // 2c2p_offline gives 10, installment gives 9, ibanking gives 8, and any
                        // other value gives 5.
                        items.add(new NorbeZoAfterPayItem(3, getString(R.string.choose_payment).toUpperCase(), true));
                        for (PayTypeEntity bean : orderPay.getPaytypes()) {
                            switch (bean.getPaytype()) {

                                case "solvilix":
                                    MessageBuilders.addAfterPayItem(7, orderPay, bean, items);
                                    break;
                                case "2c2p_offline":
                                    MessageBuilders.addAfterPayItem(10, orderPay, bean, items);
                                    break;

                                case "installment":
                                    MessageBuilders.addAfterPayItem(9, orderPay, bean, items);
                                    break;
                                case "ibanking":
                                    MessageBuilders.addAfterPayItem(8, orderPay, bean, items);
                                    break;
                                default:
                                    MessageBuilders.addAfterPayItem(5, orderPay, bean, items);
                            }
                        }

                        payAdapter.setNewInstance(items);
                    } else {
                        // A non-success result shows the server's message and closes the page.
                        NorbeZoAfterPayActivity.this.dismissLoading();
                        ToastUtils.INSTANCE.showMessage(NorbeZoAfterPayActivity.this,result.getMsg());
                        finish();
                    }
                }
            }

            @Override
            public void handleFailure(okhttp3.Call call, Exception e) {
                // Network failures set the same state 1 as empty data, so a tap on msv reloads.
                msv.setStatus(1);
                dismissLoading();
                ToastUtils.INSTANCE.showToast(NorbeZoAfterPayActivity.this, R.string.toast_internet_error);
            }
        });

    }

    @OnClick(R.id.tv_go_pay)
    public void onGoPay() {
        if (orderPay.getPaymoney() > 0 && AppUtils.isStringEqual(paymentType,"solvilix")&& !AppUtils.isNotBlank(orderPay
                .getSolvilix_card_num())) {
            ToastUtils.INSTANCE.showToast(NorbeZoAfterPayActivity.this, R.string.credit_debit_card_not_select_tip);
            return;
        }
        showLoading();
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("order_id", orderId);//订单号码
        // The token from the latest confirm response ties this payment to that confirmation.
        params.put("token", orderPay.getToken());
        params.put("useCredit", String.valueOf(useCredit));//使用Credit余额（可能抵消部分金额）
        params.put("use_point_credit", orderPay.getPoint_credit() > 0 ? "1" : "0");//是否使用积分抵消（有则抵消）
        params.put("paytype", paymentType);//支付方式
        params.put("solvilix_card_id", solvilixCardId);//信用卡付款的卡ID
        params.put("solvilix_card_token", solvilixCardToken);
        params.put("solvilix_card_number", solvilixCardNumber);
        params.put("solvilix_ibanking_sign", ibankingSign);
        params.put("solvilix_installment_sign", installmentSign);
        params.put("solvilix_installment_months", String.valueOf(installmentMonths));
        params.put("atm_bank_sign", atmBankSign);

        // PayConfirmCallback receives this activity and handles the pay response.
        DeepLinkUtils.postForm("norbezo/order/order_pay.php",params,this,new PayConfirmCallback(this,new
                ConfirmResultTypeToken(this).getType()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list must exist before the decoration and adapter are built around it.
        items = new ArrayList<>();
        orderId = getIntent().getStringExtra("order_id");
        useCredit = getIntent().getStringExtra("useCredit");
        // 设置adapter
        payAdapter = new NorbeZoPayAdapter();
        rvAfterPay.setLayoutManager(new LinearLayoutManager(this));
        rvAfterPay.addItemDecoration(new AfterPayItemDecoration(items));
        rvAfterPay.setAdapter(payAdapter);
        // Taps on these child views go to AfterPayCardClickListener; taps on the row itself go to
        // PayItemClickListener.
        payAdapter.addChildClickViewIds(R.id.tv_see_detail, R.id.ll_selectCreditCard_creditCardItemRv,R.id.ll_credit);
        payAdapter.setOnItemChildClickListener(new AfterPayCardClickListener(this));
        payAdapter.setOnItemClickListener(new PayItemClickListener(this));

        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal_after_pay;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this, this, "Beauty Deal Pay For My Order");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 is accepted only with result code 2, unlike the other branches, which need
        // RESULT_OK.
        if (requestCode == 2 && resultCode == 2) {
            if (data == null)
                return;
            String cardId = data.getStringExtra("SolvilixCardId");
            // A missing id, or the card already selected, changes nothing and skips the reload.
            if (AppUtils.isStringEqual(cardId,solvilixCardId) || cardId == null)
                return;
            // Id "0" takes the id, token and number from the card held in AppTempData; if none is
            // held the fields stay as they were, yet the page still reloads.
            if (AppUtils.isStringEqual(cardId,"0")) {
                if (AppTempData.getSolvilixCard() != null) {
                    solvilixCardId = AppTempData.getSolvilixCard().getId();
                    solvilixCardToken = AppTempData.getSolvilixCard().getTokenId();
                    AppTempData.getSolvilixCard().getCardBrand();
                    solvilixCardNumber = AppTempData.getSolvilixCard().getCardNum();
                }
            } else
                solvilixCardId = cardId;
            loadData();
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data == null)
                return;
            // Choosing an ibanking bank also switches the pay type to ibanking; the ATM and
            // installment branches below do the same for their own types.
            ibankingSign = data.getStringExtra("Sign");
            paymentType = "ibanking";
            loadData();
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            if (data == null)
                return;
            atmBankSign = data.getStringExtra("Sign");
            paymentType = "2c2p_offline";
            loadData();
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data == null)
                return;
            installmentSign = data.getStringExtra("sign");
            // A result without a months extra leaves installmentMonths at 0.
            installmentMonths = data.getIntExtra("months", 0);
            paymentType = "installment";
            loadData();
        }
    }

    /**
     * Tapping the status view after a failed load retries the confirm request.
     */
    @OnClick(R.id.msv)
    public void onErrorClick() {
        loadData();
    }
}
