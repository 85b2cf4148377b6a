/*
 * Runs a two-page checkout: the first page confirms the buyer's details and the second chooses
 * payment, with the Next button moving between them and finally placing the order. Every order
 * input is kept in a field of this activity, including quantity, credit use, pay type, card, bank
 * and installment signs, coupon and promo code. Each picker result handled in onActivityResult
 * updates those fields and re-posts the whole set to the confirm endpoint. A successful reply
 * replaces orderPay, copies the server's values back into the fields, and either attaches the
 * pager or refreshes both fragments. Placing the order posts orderPay's token together with the
 * current fields to the pay endpoint.
 */
package com.lannenix.lannenix.newworld.norbezo.activity;

import app.net.download.JsonResponseCallback;
import app.norbezo.brandlist.OrderConfirmPageListener;
import app.norbezo.brandlist.OrderConfirmCallback;
import app.norbezo.brandlist.ConfirmResultTypeToken;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.productdetail.pager.TabPagerAdapter;
import app.ui.base.BaseActivity;
import app.ui.callback.OnCancelCallback;
import app.ui.toast.ToastUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.NorbeZoOrderPay;
import com.lannenix.lannenix.bean.ConfirmSuccess;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoOrderInfoConfirmFragment;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoOrderPaySelectFragment;
import com.lannenix.lannenix.newworld.view.MultipleStatusView;
import com.lannenix.lannenix.view.MyViewPager;
import com.lannenix.lannenix.view.dig.CommonDig;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NorbeZoOrderConfirmActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;


    @BindView(R.id.iv_order_detail)
    public ImageView ivOrderStatus;
    @BindView(R.id.tv_order_detail_title)
    public TextView tvOrderTitle;
    @BindView(R.id.tv_order_detail)
    public TextView tvOrderStatus;
    @BindView(R.id.tv_payment_title)
    public TextView tvPaymentTitle;
    @BindView(R.id.tv_payment)
    public TextView tvPaymentStatus;
    @BindView(R.id.rl_order_status)
    public RelativeLayout rlStatus;

    @BindView(R.id.mvp_beauty_deal_orderConfirm)
    public MyViewPager mvp_container;

    @BindView(R.id.tv_next)
    public TextView tvNext;

    @OnClick(R.id.ll_order_confirm)
    public void onOrderConfirmClick(){
        mvp_container.setCurrentItem(0);
    }

    @OnClick(R.id.ll_payment)
    public void onPaymentClick(){
        mvp_container.setCurrentItem(1);
    }

    @BindView(R.id.msv)
    public MultipleStatusView msv;


    /**
     * Starts at 1 and is overwritten with the server's quantity after each successful confirm
     * reply, or rolled back to it after a rejected one.
     */
    public int quantity = 1;
    public int useCredit = 0;
    public int usePointCredit = 0;

    public int pointCredit;
    public float price;
    public String title;
    public String shopId;
    public String teamId;

    /**
     * These selections start as empty strings and are put into every confirm and pay request map
     * exactly as they are.
     */
    public String solvilixCardId = "";
    public String payType = "";

    public String ibankingSign = "";
    public String atmBankSign = "";
    public String installmentSign = "";
    public int installmentMonths = 0;


    /**
     * Set only from the card stored in AppTempData when the card picker returns id "0", and sent
     * only with the pay request, never with the confirm request.
     */
    public String solvilixCardTokenId = "";
    public String solvilixCardNumber = "";

    public OnCancelCallback helper;
    public CommonDig commonDialog;
    public int orderStatus;
    public ConfirmSuccess.DataEntity confirmData;

    public String couponCid = "";
    public String promoCode = "";

    public List<Fragment> fragments;
    public TabPagerAdapter pagerAdapter;

    public NorbeZoOrderInfoConfirmFragment infoConfirmFragment;
    public NorbeZoOrderPaySelectFragment paySelectFragment;
    public NorbeZoOrderPay orderPay;


    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_deal_order_confirm;
    }

    public static Intent getStartIntent(Context ctx, String teamId, float price, String shopId) {
        return new Intent(ctx, NorbeZoOrderConfirmActivity.class).putExtra("team_id", teamId)
                .putExtra("price", price).putExtra("shop_id", shopId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras come from getStartIntent, and a missing price becomes 0.
        this.teamId = getIntent().getStringExtra("team_id");
        this.price = getIntent().getFloatExtra("price", 0.0F);
        this.shopId = getIntent().getStringExtra("shop_id");
        fragments = new ArrayList<>();
        mvp_container.setNeedNotIntercept(true);
        // With exactly two pages, a limit of 2 keeps both fragments alive, so a reload can refresh
        // either of them in place.
        mvp_container.setOffscreenPageLimit(2);
        mvp_container.addOnPageChangeListener(new OrderConfirmPageListener(this));

        // The fragments are created here, but the adapter is attached only after the first
        // successful confirm reply, so no page is shown until orderPay exists.
        infoConfirmFragment = new NorbeZoOrderInfoConfirmFragment();
        fragments.add(infoConfirmFragment);
        paySelectFragment = new NorbeZoOrderPaySelectFragment();
        fragments.add(paySelectFragment);

        // Every load and reload in this class uses the "getUserInfo" action.
        requestOrderConfirm("getUserInfo");
    }

    /**
     * The view argument is sent as the "action" parameter. On the first load (orderPay is null)
     * the status view is set to state 0 over the empty screen, while later reloads keep the
     * current content and show a cancelable loading dialog instead.
     */
    public final void requestOrderConfirm(String view) {
        if (this.orderPay == null) {
            this.msv.setStatus(0);
        } else {
            showLoadingCancelable(true);
        }
        Map<String, String> params = AppUtils.getCommonParams();
        params.put("action", view);
        params.put("team_id", this.teamId);
        params.put("shop_id", this.shopId);
        // The total is the unit price times quantity, formatted as a float; for example, a price
        // of 199.5 with quantity 2 is sent as "399.0".
        params.put("price", String.valueOf(this.price * (float) quantity));
        params.put("quantity", Integer.toString(quantity));
        params.put("use_point_credit", Integer.toString(usePointCredit));
        // Plain credit is sent under "useCredit", while point credit is sent under
        // "use_point_credit".
        params.put("useCredit", String.valueOf(useCredit));
        params.put("paytype", payType);
        params.put("couponCid", couponCid);
        params.put("promo_code", promoCode);

        params.put("solvilix_card_id", solvilixCardId);
        params.put("solvilix_ibanking_sign", ibankingSign);
        params.put("atm_bank_sign", atmBankSign);
        params.put("solvilix_installment_sign", installmentSign);
        params.put("solvilix_installment_months", String.valueOf(installmentMonths));


        DeepLinkUtils.postForm("norbezo/order/order_confirm.php", params, this, new JsonResponseCallback((new TypeToken<Result<NorbeZoOrderPay>>() {
        }).getType()) {

            @Override
            public void handleFailure(Call p0, Exception p1) {
                // Puts the status view into state 1 on both the first load and later reloads, then
                // dismisses any loading dialog that is open.
                NorbeZoOrderConfirmActivity.this.msv.setStatus(1);
                NorbeZoOrderConfirmActivity.this.dismissLoading();

                ToastUtils.INSTANCE.showToast(NorbeZoOrderConfirmActivity.this, R.string.toast_internet_error);
            }

            @Override
            public void handleSuccess(Object data) {
                Result result = (Result) data;
                // A reply with no data shows the server message and closes the screen, even on a
                // reload after the order was already shown.
                if (result.getData() == null) {
                    ToastUtils.INSTANCE.showToast(NorbeZoOrderConfirmActivity.this, result.getMsg());
                    NorbeZoOrderConfirmActivity.this.finish();
                } else {
                    // A response that is not "success" keeps the previous orderPay and rolls
                    // quantity and pointCredit back to its values. On the first load there is none,
                    // so the status view leaves loading for its error state, whose tap reloads.
                    if (!"success".equals(result.getResult())) {
                        dismissLoading();
                        if (NorbeZoOrderConfirmActivity.this.orderPay != null) {
                            NorbeZoOrderConfirmActivity.this.quantity = Integer.parseInt(NorbeZoOrderConfirmActivity.this.orderPay.getQuantity());
                            NorbeZoOrderConfirmActivity.this.pointCredit = NorbeZoOrderConfirmActivity.this.orderPay.getPoint_credit();
                        } else {
                            NorbeZoOrderConfirmActivity.this.msv.setStatus(1);
                        }
                        ToastUtils.INSTANCE.showToast(NorbeZoOrderConfirmActivity.this, result.getMsg());

                        return;
                    }

                    NorbeZoOrderConfirmActivity.this.orderPay = (NorbeZoOrderPay) result.getData();

                    if (!TextUtils.isEmpty(orderPay.getMsg())) {
                        ToastUtils.INSTANCE.showToast(NorbeZoOrderConfirmActivity.this, orderPay.getMsg());
                    }

                    // The server's values replace the requested ones, so if the reply carries a
                    // different quantity, pay type or coupon, the next reload or pay request sends
                    // the server's version.
                    payType = orderPay.getSelectPaytype();
                    solvilixCardId = orderPay.getSolvilix_card_id();
                    atmBankSign = orderPay.getAtm_bank_sign();
                    // Integer.parseInt throws NumberFormatException if the server's quantity is
                    // not a whole number.
                    quantity = Integer.parseInt(orderPay.getQuantity());
                    pointCredit = orderPay.getPoint_credit();
                    couponCid = orderPay.getCouponCid();
                    promoCode = orderPay.getPromo_code();

                    // The status view is hidden once data arrives and nothing in this class shows
                    // it again.
                    msv.setVisibility(View.GONE);
                    dismissLoading();

                    // The adapter is null only before the first successful reply; after that, both
                    // existing fragments are refreshed in place instead of being recreated.
                    if (pagerAdapter == null) {
                        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
                        mvp_container.setAdapter(pagerAdapter);
                    } else { // just need update
                        if (infoConfirmFragment != null) {
                            infoConfirmFragment.loaded = false;
                            infoConfirmFragment.refreshData();
                        }
                        if (paySelectFragment != null) {
                            paySelectFragment.loaded = false;
                            paySelectFragment.refreshData();
                        }
                        // The button label is rebuilt because the amount may have changed; on the
                        // payment page it is the confirm text followed by a baht sign and the new
                        // pay amount.
                        if (currentPage == 0) {
                            tvNext.setText(R.string.next);
                        } else if (currentPage == 1) {
                            tvNext.setText(getString(R.string.confirm_go_pay) + " ฿" + orderPay.getPaymoney());
                        }
                    }


                }
            }
        });
    }

    @OnClick(R.id.tv_next)
    public void onNextClick() {
        // Returns quietly if the pager field is null.
        if (mvp_container == null)
            return;

        if (currentPage == 0){
            // if in order confirm, go to payment

            if (infoConfirmFragment.getName().isEmpty()) {
                ToastUtils.INSTANCE.showToast(this, R.string.full_name_tips);
                return;
            }


            // When validation fails, this method returns without showing a toast of its own.
            if(!AppUtils.validateInput(0, infoConfirmFragment.getPhone())) {
                return;
            }

            // go to payment Tab
            mvp_container.setCurrentItem(currentPage+1);
        }else{
            // if in payment tab, tobe place order

            if (infoConfirmFragment.getName().isEmpty()) {
                ToastUtils.INSTANCE.showToast(NorbeZoOrderConfirmActivity.this, R.string.username_require);
                return;
            }

            if(!AppUtils.validateInput(0, infoConfirmFragment.getPhone())) {
                return;
            }

            // A selected card is required only when something is left to pay and the method is
            // "solvilix".
            if (orderPay.getPaymoney() > 0) {
                // Pay with Credit/Debit Card
                if (AppUtils.isStringEqual(payType, "solvilix")) {
                    if (!AppUtils.isNotBlank(orderPay.getSolvilix_card_num())) {
                        ToastUtils.INSTANCE.showToast(NorbeZoOrderConfirmActivity.this, R.string.credit_debit_card_not_select_tip);
                        return;
                    }
                }
            }

            // The loading dialog is shown only after every check has passed, so a failed check
            // leaves the screen without a dialog.
            showLoading();

            Map<String, String> params = AppUtils.getCommonParams();
            // The token comes from the latest successful confirm reply, so orderPay must already
            // be loaded before an order can be placed.
            params.put("token", orderPay.getToken());
            params.put("useCredit", String.valueOf(useCredit));
            params.put("use_point_credit", String.valueOf(usePointCredit));
            params.put("paytype", payType);
            params.put("solvilix_installment_sign", installmentSign);
            params.put("solvilix_installment_months", String.valueOf(installmentMonths));

            params.put("solvilix_card_id", solvilixCardId);

            params.put("solvilix_card_token", solvilixCardTokenId);
            params.put("solvilix_card_number", solvilixCardNumber);
            params.put("solvilix_ibanking_sign", ibankingSign);
            params.put("atm_bank_sign", atmBankSign);


            // Team, shop, quantity and price are read from orderPay rather than from the activity
            // fields, and the price sent is the team price, not the unit price times quantity sent
            // by requestOrderConfirm.
            params.put("team_id", orderPay.getTeamDetail().getId());
            params.put("shop_id", orderPay.getTeamDetail().getCurrentShopId());
            params.put("quantity", String.valueOf(orderPay.getQuantity()));
            params.put("realname", infoConfirmFragment.getName());
            params.put("mobile", infoConfirmFragment.getPhone());
            params.put("price", String.valueOf(orderPay.getTeamDetail().getTeam_price()));
            params.put("couponCid", couponCid);
            params.put("promo_code", orderPay.getPromo_code());


            DeepLinkUtils.postForm("norbezo/order/order_pay.php", params, this,new OrderConfirmCallback(this,new ConfirmResultTypeToken(NorbeZoOrderConfirmActivity.this).getType()));

        }
    }

    @OnClick(R.id.msv)
    public void onErrorClick() {
        // Tapping the status view repeats the first load.
        requestOrderConfirm("getUserInfo");
    }

    /**
     * Read by the Next and back handlers and by the success path; nothing in this class assigns it
     * after this point, and the page listener added in onCreate receives this activity.
     */
    public int currentPage = 0;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Each request code stands for one picker, and any result that changes a selection calls
        // requestOrderConfirm again to get a new quote.
        super.onActivityResult(requestCode, resultCode, intent);

        // The shop picker triggers a reload only when the returned shop
        // differs from the current one.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if(intent != null && !TextUtils.equals(shopId, intent.getStringExtra("shop_id"))) {
                shopId = intent.getStringExtra("shop_id");
                requestOrderConfirm("getUserInfo");
            }
        } else if (requestCode == 2 && resultCode == 2) {
            String solvilixCardId = intent.getStringExtra("SolvilixCardId");
            // Nothing happens when the returned id is null or equal to the current one.
            if (!AppUtils.isStringEqual(solvilixCardId, this.solvilixCardId) && solvilixCardId != null) {
                // Card id "0" takes the id, token and number from AppTempData. Any other id
                // replaces only solvilixCardId.
                if (AppUtils.isStringEqual(solvilixCardId, "0")) {
                    if (AppTempData.getSolvilixCard() != null) {
                        this.solvilixCardId = AppTempData.getSolvilixCard().getId();
                        this.solvilixCardTokenId = AppTempData.getSolvilixCard().getTokenId();
                        AppTempData.getSolvilixCard().getCardBrand();
                        this.solvilixCardNumber = AppTempData.getSolvilixCard().getCardNum();
                    }
                } else {
                    this.solvilixCardId = solvilixCardId;
                }

                requestOrderConfirm("getUserInfo");
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (intent != null) {
                this.ibankingSign = intent.getStringExtra("Sign");
                // Returning from this picker also switches the pay type to "ibanking", whatever
                // was selected before.
                this.payType = "ibanking";

                requestOrderConfirm("getUserInfo");
            }
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            if (intent != null) {
                this.atmBankSign = intent.getStringExtra("Sign");
                this.payType = "2c2p_offline";

                requestOrderConfirm("getUserInfo");
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            if (intent != null) {
                // This result uses the lowercase extra keys "sign" and "months", and a missing
                // month count becomes 0.
                this.installmentSign = intent.getStringExtra("sign");
                this.installmentMonths = intent.getIntExtra("months", 0);
                this.payType = "installment";

                requestOrderConfirm("getUserInfo");
            }

        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            if (intent != null) {

                String code = intent.getStringExtra("coupon_id");
                String promoCode = intent.getStringExtra("promo_code");
                String couponCid_new = code;

                // selecting the already chosen coupon again clears it
                if (TextUtils.equals(couponCid_new, this.couponCid)) {
                    this.couponCid = "";
                } else {
                    this.couponCid = couponCid_new;
                }
                // The promo code is replaced by the returned extra whether the coupon was just set
                // or cleared.
                this.promoCode = promoCode;
                requestOrderConfirm("getUserInfo");
            }
        }
    }

    @OnClick(R.id.tvp_left_commonToolBar)
    public void onBackClick() {
        // On the payment page, the toolbar back button moves to the previous page instead of
        // closing the screen.
        if(currentPage==0){
            finish();
        }else{
            mvp_container.setCurrentItem(currentPage-1);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back button follows the same rule as the toolbar back button.
        if(currentPage==0){
            super.onBackPressed();
        }else{
            mvp_container.setCurrentItem(currentPage-1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The card data kept in AppTempData for picker results is cleared when this screen is
        // destroyed.
        AppTempData.setSolvilixCard(null);
        AppTempData.setSolvilixCardList(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.logScreenView(this,this,"Beauty Deal Order Confirm");
    }
}
