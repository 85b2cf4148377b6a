/*
 * Shows the payment screen for an existing order and submits the payment. Each change of choice
 * (pay type, credit use, card, online bank, ATM bank, installment) updates the fields and calls
 * loadOrderDetail. That method posts every field to the server, then rebuilds a flat list of rows
 * from the returned order. The reply also writes the bank, installment and selected pay type back
 * into the same fields, so the next request sends what the server settled on. Card events that
 * arrive while the screen is not resumed set pendingRefresh, and the reload runs in onResume. The
 * pay button posts the same fields to a second endpoint, and OrderPayResponseCallback handles the
 * reply.
 */
package com.lannenix.lannenix.activity.pay;

import app.activity.base.BaseActivity;
import app.pay.client.OrderPayActions;
import app.pay.client.OrderPayAfterListener;
import app.pay.client.OrderPayResponseCallback;
import app.home.adapter.ActionHost;
import app.ui.callback.OnCancelCallback;
import app.deeplink.DeepLinkUtils;
import app.net.download.JsonCallback;
import app.ui.toast.ToastUtils;
import app.filter.decoration.OrderPayAfterDecoration;
import app.display.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.bean.ConfirmSuccess;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.OrderDetail;
import com.lannenix.lannenix.bean.eventBusMessageEvent.AddSolvilixCardSuccessfullyMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.DeleteSelectedSolvilixCardMessageEvent;
import com.lannenix.lannenix.bean.response.SolvilixEntity;
import com.lannenix.lannenix.bean.response.PayTypeEntity;
import com.lannenix.lannenix.bean.response.cart.CartItem;
import com.lannenix.lannenix.bean.response.order.OrderPayAfterItem;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.dig.CommonDig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayAfterAcy extends BaseActivity {

  @BindView(R.id.rv_acyOrderPayAfter) public RecyclerView rv;
  @BindView(R.id.ll_bottomBar_acyOrderPayAfter) public LinearLayout ll_bottom;
  @BindView(R.id.tv_total_orderPayAfterBottom) public TextView tv_total;
  @BindView(R.id.tv_pay_orderPayAfterBottom) public TextView tv_pay;
  @BindView(R.id.lsv_acyOrderPayAfter) public LoadStatusView lsv;

  /**
   * Read from the intent extra "id"; a value of 0 or less finishes the screen before any request
   * is made.
   */
  public int orderId;
  /**
   * Starts empty and is filled by a user pick or by a pay type the server marks selected; while it
   * is empty, the pay button sends nothing.
   */
  public String payType = "";
  public int useCredit = 0;
  /**
   * The id may name a saved card, while token, number and brand describe a temporary card copied
   * from AppTempData; they are cleared together by clearSolvilixCardSelection.
   */
  public String solvilixCardId = "", solvilixCardToken = "", solvilixCardNumber = "", solvilixCardBrand = "";
  public String solvilixIbankingSign = "", atmBankSign = "";
  public String solvilixInstallmentSign = "";
  public int solvilixInstallmentMonths = 0;
  public ActionHost adapter;
  public OrderDetail.OrderEntity order;
  public List<OrderPayAfterItem> items;
  /**
   * Position in items of the last pay-type row the server marked selected, or -1 when none was
   * marked.
   */
  public int selectedIndex;
  public boolean pendingPayResult = false;
  /**
   * Set when a card event arrives while the screen is not resumed; onResume reloads once and
   * clears it.
   */
  public boolean pendingRefresh;
  public boolean resumed;
  public String orderType;
  public String orderNo;
  public float orderMoney;
  public CashBack orderCashBack;
  public String orderSubmitTip;
  /**
   * Read when the confirm dialog is cancelled: 1 and 2 open the pay result with different codes,
   * and any other value finishes the screen.
   */
  public int payResultType;
  public OnCancelCallback cancelCallback;
  public CommonDig confirmDialog;
  public static final int defaultFlag = 0;

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void addSolvilixCardSuccessfully(AddSolvilixCardSuccessfullyMessageEvent event) {
    boolean refresh = false;
    if (event.isSaveToServer()) {
      if (AppUtils.hasText(event.getNewSolvilixCardNum()) && solvilixCardNumber != null
          && event.getNewSolvilixCardNum().endsWith(solvilixCardNumber)) {
        clearSolvilixCardSelection();
      }
      solvilixCardId = event.getNewSolvilixCardId();
    } else {
      String newSolvilixCardNum = event.getNewSolvilixCardNum();
      if (AppUtils.hasText(newSolvilixCardNum)) {
        List<SolvilixEntity> cards = order.getSolvilix_card_list();
        if (AppUtils.hasItems(cards)) {
          for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getCardNum() != null
                && newSolvilixCardNum.endsWith(cards.get(i).getCardNum())) {
              solvilixCardId = cards.get(i).getId();
              refresh = true;
              break;
            }
          }
        }
        if (refresh) {
          clearSolvilixCardSelection();
        }
      }
      if (!refresh) {
        loadSolvilixCardFromAppData();
      }
    }

    // Reloading only while resumed avoids a request and list rebuild for a hidden screen;
    // otherwise the reload waits for onResume.
    if (resumed) {
      loadOrderDetail();
    } else {
      pendingRefresh = true;
    }
  }

  /**
   * Clears the temporary card in the fields and in AppTempData, but keeps solvilixCardId.
   */
  public final void clearSolvilixCardSelection() {
    solvilixCardToken = "";
    solvilixCardBrand = "";
    solvilixCardNumber = "";
    AppTempData.setSolvilixCard(null);
  }

  /**
   * Posts the current selection to orderconfirmpay5.php and, on success, stores the order, copies
   * its bank and installment values back, shows the total and builds or rebuilds the row list.
   */
  public final void loadOrderDetail() {
    // Status 0 is set before the request; both failure paths set 1, and a usable order sets 3.
    lsv.setLoadStatus(0);
    // 构造请求参数
    final Map<String, String> params = AppUtils.newParams();
    // 构造参数
    params.put("paytype", payType);
    params.put("usecredit", useCredit + "");
    params.put("id", orderId + "");

    // Solvilix
    params.put("solvilix_card_id", solvilixCardId);
    // The temporary card goes out under keys with a _tmp suffix here, while the pay request uses
    // different key names and omits the brand.
    params.put("solvilix_card_token_tmp", solvilixCardToken);
    params.put("solvilix_card_brand_tmp", solvilixCardBrand);
    params.put("solvilix_card_number_tmp", solvilixCardNumber);

    params.put("solvilix_ibanking_sign", solvilixIbankingSign);

    params.put("atm_bank_sign", atmBankSign);

    params.put("solvilix_installment_sign", solvilixInstallmentSign);
    // The number of months is sent as text, and it is "0" until an installment is chosen or
    // returned by the server.
    String solvilix_installment_months = solvilixInstallmentMonths + "";
    params.put("solvilix_installment_months", solvilix_installment_months);

    DeepLinkUtils.post("orderconfirmpay5.php", params, this, new JsonCallback(OrderDetail.class, this, this) {
      @Override public void onFail(final Call call, final Exception e) {
        lsv.setLoadStatus(1);
      }

      @Override public void onSuccess(final Object result) {
        final OrderDetail response = (OrderDetail) result;
        // A null response and a success with no order both count as a load failure; the second
        // also reports the serialized response.
        if (response == null) {
          lsv.setLoadStatus(1);
        } else {
          if (AppUtils.textEquals(response.getResult(), "success")) {
            if (response.getOrder() == null) {
              // Serialization is wrapped so that a Gson failure is reported as a stack trace and
              // the status still becomes 1.
              try {
                final String json = new Gson().toJson(response, OrderDetail.class);
                AppUtils.reportLog("OrderPayAfterAcy", "getOrderDetail", json);
              } catch (Exception e) {
                AppUtils.reportLog("OrderPayAfterAcy", "JsonError", Log.getStackTraceString(e));
              }
              lsv.setLoadStatus(1);
            } else {
              order = response.getOrder();
              // solvilix
              solvilixIbankingSign = order.getSolvilix_ibanking_sign();
              // bank
              atmBankSign = order.getAtm_bank_sign();
              // installment
              solvilixInstallmentSign = order.getSolvilix_installment_sign();
              solvilixInstallmentMonths = order.getSolvilix_installment_months();

              lsv.setLoadStatus(3);

              // Only the span from the baht sign to the end, that is the amount, is coloured
              // text_main.
              final String priceFormat = AppUtils.getStringRes(R.string.payment) + "：฿" + AppUtils.formatMoney(order.getMoney());
              tv_total.setText(DeepLinkUtils.colorText(priceFormat, priceFormat.indexOf("฿"), priceFormat.length(), R.color.text_main));

              // The adapter, decoration and layout manager are created on the first success only.
              // Later loads clear and refill the same items list instance, which the adapter and
              // the decoration already hold, and then notify the adapter.
              if (adapter == null) {
                items = new ArrayList<>();
                buildPayItems();

                adapter = new ActionHost(OrderPayAfterAcy.this, items);
                adapter.payTypeCallback = new OrderPayActions(OrderPayAfterAcy.this);

                rv.addItemDecoration(new OrderPayAfterDecoration(items));
                rv.setItemAnimator(null);
                rv.setLayoutManager(new LinearLayoutManager(OrderPayAfterAcy.this, LinearLayoutManager.VERTICAL, false));
                rv.setAdapter(adapter);

                lsv.setLoadingTip(null);
                lsv.clearLoadingBackground();
              } else {
                items.clear();
                buildPayItems();
                adapter.notifyDataSetChanged();
              }
            }
          } else {
            // Any result other than "success" shows the server message; payResultType 0 makes
            // cancelling the dialog finish the screen.
            payResultType = 0;
            ensureConfirmDialog();
            AppUtils.showConfirmDialog(confirmDialog, response.getMsg(), cancelCallback);
          }
        }
      }
    });
  }

  /**
   * Drops both the saved and the temporary card but does not reload immediately, even when
   * resumed; the reload happens on the next onResume.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void deleteSelectedSolvilixCard(DeleteSelectedSolvilixCardMessageEvent event) {
    solvilixCardId = "";
    clearSolvilixCardSelection();
    pendingRefresh = true;
  }

  /**
   * Copies all four card fields at once; when AppTempData holds no card, the fields keep their old
   * values.
   */
  public final void loadSolvilixCardFromAppData() {
    if (AppTempData.getSolvilixCard() != null) {
      solvilixCardId = AppTempData.getSolvilixCard().getId();
      solvilixCardToken = AppTempData.getSolvilixCard().getTokenId();
      solvilixCardBrand = AppTempData.getSolvilixCard().getCardBrand();
      solvilixCardNumber = AppTempData.getSolvilixCard().getCardNum();
    }
  }

  /**
   * Creates the dialog and its callback only once; the callback reads payResultType when it is
   * cancelled, not when it is created.
   */
  public final void ensureConfirmDialog() {
    if (confirmDialog == null) {
      confirmDialog = new CommonDig(this);
      cancelCallback = new OnCancelCallback() {
        @Override
        public void onCancel() {
          if (payResultType == 1) {
            AppUtils.openPayResult(OrderPayAfterAcy.this, 3, orderType, orderNo, orderMoney, orderCashBack, orderSubmitTip);
          } else if (payResultType == 2) {
            AppUtils.openPayResult(OrderPayAfterAcy.this, 4, orderType, orderNo, orderMoney, orderCashBack, orderSubmitTip);
          } else {
            finish();
          }
        }
      };
    }
  }

  /**
   * Appends rows in a fixed order: special cart, normal cart, cashback, balance lines, an order
   * row, credit and pay types. The method expects items to be empty and order to be set. It also
   * dereferences the special carts, carts and balance without null checks.
   */
  public final void buildPayItems() {
    // Reset first so an index from an earlier load does not survive when the server marks no pay
    // type selected.
    selectedIndex = -1;
    // 特价品购物车
    final List<CartItem.CartTeamEntity> specialCarts = order.getSpecial_carts().getCarts();
    if (AppUtils.hasItems(specialCarts)) {
      OrderPayAfterItem item;
      item = new OrderPayAfterItem(0, order.getSpecial_carts().getTitle());
      item.setSubType(1);
      items.add(item);

      for (int i = 0; i < specialCarts.size(); i++) {
        final CartItem.CartTeamEntity cartTeamEntity = specialCarts.get(i);
        item = new OrderPayAfterItem(1, cartTeamEntity);
        item.setSubType(2);
        items.add(item);
        // A team with send_num 2 adds two rows wrapping the same entity, subtype 2 then subtype 3;
        // with send_num 0, only the first is added.
        if (cartTeamEntity.getSend_num() > 0) {
          item = new OrderPayAfterItem(1, cartTeamEntity);
          item.setSubType(3);
          items.add(item);
        }
      }
      if (AppUtils.hasText(order.getSpecial_remark())) {
        items.add(new OrderPayAfterItem(14, order));
      }
      items.add(new OrderPayAfterItem(13));
    }

    // 普通购物车
    final List<CartItem.CartTeamEntity> carts = order.getCarts().getCarts();
    if (AppUtils.hasItems(carts)) {
      OrderPayAfterItem item;
      item = new OrderPayAfterItem(0, order.getCarts().getTitle());
      item.setSubType(0);
      items.add(item);

      for (int i = 0; i < carts.size(); i++) {
        final CartItem.CartTeamEntity cartTeamEntity = carts.get(i);
        item = new OrderPayAfterItem(1, cartTeamEntity);
        item.setSubType(2);
        items.add(item);
        if (cartTeamEntity.getSend_num() > 0) {
          item = new OrderPayAfterItem(1, cartTeamEntity);
          item.setSubType(3);
          items.add(item);
        }
      }
    }

    // 返现
    final CashBack cashBack = order.getCashback();
    if (cashBack != null && cashBack.getTotal_cashback_money() > 0) {
      items.add(new OrderPayAfterItem(15, order));
    }

    // 是否存在优惠提示
    boolean tipsExist = false;
    for (OrderConfirm.DataEntity.BalanceEntity entity : order.getBalance()) {
      final List<OrderConfirm.DataEntity.DiscountTip> discountTips = entity.getDiscount_tips();
      if (discountTips != null && discountTips.size() > 0) {
        tipsExist = true;
        break;
      }
    }
    for (OrderConfirm.DataEntity.BalanceEntity entity : order.getBalance()) {
      items.add(new OrderPayAfterItem(5, entity, tipsExist));
    }

    items.add(new OrderPayAfterItem(7, order));

    // The credit row appears only when the order has credit above 0, and it carries the current
    // useCredit.
    if (order.getCredit() > 0) {
      items.add(new OrderPayAfterItem(6, order, useCredit));
    }

    // Paytype
    final List<PayTypeEntity> paytypes = order.getPaytypes();
    if (AppUtils.hasItems(paytypes)) {
      for (int i = 0; i < paytypes.size(); i++) {
        final PayTypeEntity payTypeEntity = paytypes.get(i);
        // A pay type with a null name gets no row and cannot become selected.
        if (payTypeEntity.getPaytype() != null) {
          boolean selected = (payTypeEntity.getSelected() == 1);
          if (payTypeEntity.getPaytype().equals("solvilix")) {
            items.add(new OrderPayAfterItem(9, order, useCredit, payTypeEntity, order.getSolvilix_card_num()));
          } else if (payTypeEntity.getPaytype().equals("ibanking")) {
            items.add(new OrderPayAfterItem(10, order, useCredit, payTypeEntity, order.getSolvilix_ibanking_title()));
          } else if (payTypeEntity.getPaytype().equals("2c2p_offline")) {
            items.add(new OrderPayAfterItem(12, order, useCredit, payTypeEntity, order.getAtm_bank_title()));
          } else if (payTypeEntity.getPaytype().equals("installment")) {
            items.add(new OrderPayAfterItem(11, order, useCredit, payTypeEntity, order.getSolvilix_installment_title(), order.getSolvilix_installment_months()));
          } else {
            items.add(new OrderPayAfterItem(8, order, useCredit, payTypeEntity));
          }
          // If several are marked selected, the last one wins. The server's choice replaces the
          // local payType, and solvilixCardId changes only for solvilix.
          if (selected) {
            selectedIndex = items.size() - 1;
            if(payTypeEntity.getPaytype().equals("solvilix")) solvilixCardId = order.getSolvilix_card_id();
            payType = payTypeEntity.getPaytype();
          }
        }
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 2 && resultCode == 2) {
      //credit card select
      if (data != null) {
        final String selectCardId = data.getStringExtra("SolvilixCardId");
        // Reloads only when a non-null id differs from the current one; the id "0" takes the card
        // from AppTempData instead of using it directly.
        if (!AppUtils.textEquals(selectCardId, solvilixCardId) && selectCardId != null) {
          if (AppUtils.textEquals(selectCardId, "0")) {
            loadSolvilixCardFromAppData();
          } else {
            // Choosing a saved card keeps any temporary token and number, so they are still sent
            // in the next request.
            solvilixCardId = selectCardId;
          }

          loadOrderDetail();
        }
      }
    } else if (requestCode == 3 && resultCode == RESULT_OK) {
      //ibanking select
      if (data != null) {
        solvilixIbankingSign = data.getStringExtra("Sign");
        payType = "ibanking";

        loadOrderDetail();
      }
    } else if (requestCode == 5 && resultCode == RESULT_OK) {
      //atm bank select
      if (data != null) {
        atmBankSign = data.getStringExtra("Sign");
        payType = "2c2p_offline";
        loadOrderDetail();
      }
    } else if (requestCode == 4 && resultCode == RESULT_OK) {
      //installment select
      if (data != null) {
        // This chooser returns its sign under a lowercase key, and months defaults to 0 when the
        // extra is missing.
        solvilixInstallmentSign = data.getStringExtra("sign");
        solvilixInstallmentMonths = data.getIntExtra("months", 0);
        payType = "installment";

        loadOrderDetail();
      }
    }
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.acy_order_pay_after);
    ButterKnife.bind(this, getWindow().getDecorView());

    // Registration happens before the id check, so a screen that finishes at once is still
    // unregistered in onDestroy.
    EventBus.getDefault().register(this);

    orderId = getIntent().getIntExtra("id", 0);
    if (orderId <= 0) {
      ToastUtils.showText(this, "Invalid Order");
      finish();
    } else {
      lsv.initViews(true, true, false);
      lsv.setDataView(rv, ll_bottom);
      lsv.setShowDataViewWhenLoading(true);
      // Lets a failed load be retried from the status view.
      lsv.setOnLoadFailClickListener(new OrderPayAfterListener(this));

      loadOrderDetail();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // AppTempData is static, so the temporary card and card list are cleared here to keep them
    // from carrying over to the next payment screen.
    AppTempData.setSolvilixCard(null);
    AppTempData.setSolvilixCardList(null);
    EventBus.getDefault().unregister(this);
  }

  @Override public void onResume() {
    super.onResume();
    AppUtils.trackScreen(this, this, "Pay For My Order");

    // resumed is cleared in onStop, not onPause, so card events that arrive while the screen is
    // paused but still visible reload immediately.
    resumed = true;
    if (pendingRefresh) {
      loadOrderDetail();
      pendingRefresh = false;
    }
    // Opens the order pay result with code 5 on each resume for as long as the flag stays true.
    if (pendingPayResult) {
      AppUtils.openOrderPayResult(this, 5, orderNo);
    }
  }

  @Override public void onStop() {
    super.onStop();
    resumed = false;
  }

  @OnClick({
      R.id.tv_pay_orderPayAfterBottom,
  }) public void onViewClicked() {
    // Paying by solvilix with an amount above 0 needs a card number; an amount of 0 passes without
    // one. With an empty payType nothing is sent.
    if (order == null) return;
    if (!(order.getMoney() > 0 && AppUtils.textEquals(payType, "solvilix") && !AppUtils.hasText(order.getSolvilix_card_num()))) {

      if (AppUtils.hasText(payType)) {
        // Shows status 0 while the request runs; OrderPayResponseCallback handles the reply.
        lsv.setLoadStatus(0);
        // 构造请求参数
        final Map<String, String> params = AppUtils.newParams();
        // 构造参数
        params.put("useCredit", useCredit + "");
        params.put("paytype", payType);
        params.put("id", orderId + "");

        // Solvilix
        params.put("solvilix_card_id", solvilixCardId);
        params.put("solvilix_card_token", solvilixCardToken);
        params.put("solvilix_card_number", solvilixCardNumber);

        params.put("solvilix_ibanking_sign", solvilixIbankingSign);

        params.put("atm_bank_sign", atmBankSign);

        params.put("solvilix_installment_sign", solvilixInstallmentSign);
        String solvilix_installment_months = solvilixInstallmentMonths + "";
        params.put("solvilix_installment_months", solvilix_installment_months);
        DeepLinkUtils.post("pay4.php", params, this, new OrderPayResponseCallback(this, ConfirmSuccess.class, this, this));

      }
    } else {
      ToastUtils.showTextRes(this, R.string.credit_debit_card_not_select_tip);
    }
  }

}
