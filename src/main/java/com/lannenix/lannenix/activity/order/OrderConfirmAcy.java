/*
 * Runs a three-page order confirmation flow: three fragments sit in a pager, and a server quote
 * backs them. The request fields hold the user's current choices. loadOrderConfirm sends all of
 * them to orderconfirm13.php, and on success bindOrderData overwrites most of them from the
 * server's answer and refreshes the fragments. Results from other screens (onActivityResult) and
 * EventBus card events change single fields and then reload at once, or set needReload so that
 * onResume reloads once the screen is visible again. The bottom button checks each page before
 * moving on, and on the last page it posts the order to orderpay7.php.
 */
package com.lannenix.lannenix.activity.order;

import app.activity.base.BaseActivity;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.JsonCallback;
import app.solvilix.card.OrderConfirmRetryListener;
import app.solvilix.card.ConfirmPageListener;
import app.solvilix.card.PayConfirmCallback;
import app.productdetail.pager.TabPagerAdapter;
import app.ui.callback.OnCancelCallback;
import app.ui.toast.LanguageChecker;
import app.ui.toast.ToastUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.activity.AddressEditActivity;
import com.lannenix.lannenix.bean.AppTempData;
import com.lannenix.lannenix.bean.CashBack;
import com.lannenix.lannenix.bean.ConfirmSuccess;
import com.lannenix.lannenix.bean.OrderConfirm;
import com.lannenix.lannenix.bean.eventBusMessageEvent.AddSolvilixCardSuccessfullyMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.DeleteSelectedSolvilixCardMessageEvent;
import com.lannenix.lannenix.bean.eventBusMessageEvent.UpdateOrderConfirmDataMessageEvent;
import com.lannenix.lannenix.bean.response.SolvilixEntity;
import com.lannenix.lannenix.fragment.confirmOrder.OrderPaymentFrag;
import com.lannenix.lannenix.fragment.confirmOrder.OrderReviewFrag;
import com.lannenix.lannenix.fragment.confirmOrder.OrderShippingFrag;
import com.lannenix.lannenix.view.LoadStatusView;
import com.lannenix.lannenix.view.MyViewPager;
import com.lannenix.lannenix.view.dig.CommonDig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderConfirmAcy extends BaseActivity {
	@BindView(R.id.cl_root_orderConfirmAcy)
	public ConstraintLayout cl_root;
	@BindView(R.id.tv_back_orderConfirmAcy)
	public TextView tv_back;
	@BindView(R.id.iTvp_image_commonToolBar)
	public ImageView iv_title;
	@BindView(R.id.lsv_orderConfirmAcy)
	public LoadStatusView lsv;
	@BindView(R.id.mvp_container_orderConfirmAcy)
	public MyViewPager mvp_container;
	@BindView(R.id.tv_operate_orderConfirmAcy)
	public TextView tv_operate;
	@BindView(R.id.v_maskLayer_orderConfirmAcy)
	public View v_maskLayer;

	/**
	 * Set while the pay request is in flight. goBackOrFinish ignores every back action while it is
	 * true, and finishSubmitLoading clears it.
	 */
	public boolean isLoading;
	/**
	 * Index of the pager page on screen. It is kept in step with mvp_container by hand: each
	 * setCurrentItem call in this class also increments, decrements or assigns it.
	 */
	public int currentPage = 0;
	public TabPagerAdapter pagerAdapter;
	public OrderShippingFrag shippingFrag;
	public OrderPaymentFrag paymentFrag;
	public OrderReviewFrag reviewFrag;
	public List<Fragment> fragments;
	public OrderConfirm orderConfirm;

	// 发送服务器数据
	public int expressId = 716;
	/**
	 * These start values only reach the first loadOrderConfirm from onCreate. After each
	 * successful load, bindOrderData replaces most of them with the server's values.
	 */
	public int addressId = 0;
	public String payType = "";
	/**
	 * A negative value keeps use_point_credit out of the quote request. The pay request still
	 * sends it, even when it is -1.
	 */
	public int usePointCredit = -1;
	public String couponCid = null;  // null不需要传
	public String selectBestCoupon = null; // null不需要传
	public int useCredit = 0;
	public String promoCode = "";
	public String eventIds = "";
	/**
	 * bindOrderData resets this to "0" after every successful load, so any other value only
	 * reaches the next quote request.
	 */
	public String isPromoCode = "0";
	public String solvilixCardId = "";
	/**
	 * Token, number and brand describe a card added for this order only, copied from AppTempData.
	 * They go out as the *_tmp quote params, and clearSolvilixCard blanks all three together.
	 */
	public String solvilixCardToken = "";
	public String solvilixCardNum = "";
	public String solvilixCardBrand = "";
	public String ibankingSign = "";
	public String atmBankSign = "";
	public String installmentSign = "";
	public int installmentMonths = 0;
	public int collectionType = 0;
	public String collectionBindId = "";
	public String collectionUserName = "";
	public String collectionUserPhone = "";
	public String collectionJson = "";

	/**
	 * Arguments for the result screen that dialogCallback opens. dialogAction decides what
	 * dismissing the dialog does (see initCommonDialog).
	 */
	public String dialogTitle;
	public String dialogMessage;
	public float dialogAmount;
	public int dialogAction;
	public String dialogExtra;
	public CommonDig commonDialog;
	public OnCancelCallback dialogCallback;
	public CashBack cashBack;
	/**
	 * True between onResume and onStop. Events that arrive while it is false only set needReload,
	 * which onResume then consumes.
	 */
	public boolean isResumed;
	public boolean needReload;
	/**
	 * When true, every onResume opens the pay result screen with type 5 and dialogMessage.
	 */
	public boolean needSign = false;
	/**
	 * Set when page 0 submits collection-point details through a quote reload. The next successful
	 * load then moves one page forward and clears it.
	 */
	public boolean pendingCollectionSubmit = false;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void addSolvilixCardSuccessfully(AddSolvilixCardSuccessfullyMessageEvent event) {
        // A card already saved on the server replaces the selection by id, and any temporary card
        // whose number the new one ends with is dropped. For example, a new number
        // "4242424242424242" matches a stored "4242". An unsaved card is matched by number suffix
        // against the order's card list, or else it is taken from AppTempData. In every case the
        // quote reloads now if the screen is resumed, or on the next onResume.
        if (event.isSaveToServer()) {
            // clear the temporary solvilix card if it matches the new one
            if (AppUtils.isNotBlank(event.getNewSolvilixCardNum())
                && solvilixCardNum != null
                && event.getNewSolvilixCardNum().endsWith(solvilixCardNum)
            ) {
                clearSolvilixCard();
            }

            solvilixCardId = event.getNewSolvilixCardId();
        } else {
            // select the matching card from the order's card list
            if (AppUtils.isNotBlank(event.getNewSolvilixCardNum())) {
                boolean isSelected = false;
                String newSolvilixCardNum = event.getNewSolvilixCardNum();
                // orderConfirm must already be loaded here, because this branch reads it without a
                // null check.
                List<SolvilixEntity> solvilixCardList = orderConfirm.getData().getSolvilix_card_list();

                if (AppUtils.isNotEmpty(solvilixCardList)) {
                    for (int i = 0; i < solvilixCardList.size(); i++) {
                        if (solvilixCardList.get(i).getCardNum() != null
                            && newSolvilixCardNum.endsWith(solvilixCardList.get(i).getCardNum())) {
                            solvilixCardId = solvilixCardList.get(i).getId();
                            isSelected = true;
                            break;
                        }
                    }
                }

                // On a match the server already knows the card, so the temporary fields are
                // cleared. The method then schedules its own reload and returns, skipping the
                // shared reload below.
                if (isSelected) {
                    clearSolvilixCard();

                    if (isResumed) {
                        loadOrderConfirm();
                    } else {
                        needReload = true;
                    }

                    return;
                }
            }

            // With no match in the list, this falls back to the temporary card in AppTempData. If
            // that card exists, it also overrides solvilixCardId.
            loadSolvilixCardFromAppData();
        }

		if (isResumed) {
			loadOrderConfirm();
		} else {
			needReload = true;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void deleteSelectedSolvilixCard(DeleteSelectedSolvilixCardMessageEvent event) {
		// The reload is always deferred to onResume, even when this screen is already resumed.
		solvilixCardId = "";
		clearSolvilixCard();
        needReload = true;
	}

	/**
	 * Steps back one page only when past page 0, the load view is at status 3 (the status
	 * bindOrderData leaves) and the pager has its adapter; otherwise the screen closes. Example:
	 * on page 2 after a load, back shows page 1 and currentPage becomes 1.
	 */
	public final void goBackOrFinish() {
		if (isLoading) {
			return;
		}

		if (currentPage > 0
				&& lsv.getLoadStatus() == 3
				&& mvp_container.getAdapter() != null
				) {
			mvp_container.setCurrentItem(--currentPage, true);
		} else {
			finish();
		}
	}

	/**
	 * Forgets the temporary card both here and in AppTempData, so a later
	 * loadSolvilixCardFromAppData finds nothing. solvilixCardId is left for the caller to set.
	 */
	public final void clearSolvilixCard() {
		solvilixCardToken = "";
		solvilixCardBrand = "";
		solvilixCardNum = "";
        AppTempData.setSolvilixCard(null);
	}

	public static void setTitleState(OrderConfirmAcy acy, boolean enable, boolean isSelected) {
		acy.iv_title.setEnabled(enable);
		acy.iv_title.setSelected(isSelected);
	}

	/**
	 * Undoes the submit start in onViewClicked (status 0 and isLoading true), which lets back
	 * navigation work again.
	 */
	public static void finishSubmitLoading(OrderConfirmAcy acy) {
		acy.isLoading = false;
		acy.lsv.setLoadStatus(3);
	}

	/**
	 * Copies the values the server settled on back into the request fields, so the next request
	 * repeats them. The first call builds the three fragments and the adapter. Later calls instead
	 * mark each fragment as not loaded and make it run loadData again.
	 */
	public final void bindOrderData() {
		expressId = orderConfirm.getData().getExpress_id();
		addressId = orderConfirm.getData().getAddress_id();
		payType = orderConfirm.getData().getPaytype();
		usePointCredit = orderConfirm.getData().getUse_point_credit();
		couponCid = orderConfirm.getData().getCouponCid();
		// Appending "" means selectBestCoupon is never null after a load, so select_best_coupon
		// goes out on every later quote.
		selectBestCoupon = orderConfirm.getData().getIs_best_coupon() + "";
		useCredit = orderConfirm.getData().getUseCredit();
		promoCode = orderConfirm.getData().getPromo_code();
		eventIds = orderConfirm.getData().getEvent_ids();
		isPromoCode = "0";
		ibankingSign = orderConfirm.getData().getSolvilix_ibanking_sign();
		atmBankSign = orderConfirm.getData().getAtm_bank_sign();
		solvilixCardId = orderConfirm.getData().getSolvilix_card_id();
		installmentSign = orderConfirm.getData().getSolvilix_installment_sign();
		installmentMonths = orderConfirm.getData().getSolvilix_installment_months();
		collectionType = orderConfirm.getData().getCollection_type();
		collectionBindId = orderConfirm.getData().getCollection_bind_id();

		if (pagerAdapter == null) {
			fragments = new ArrayList<>();
			shippingFrag = new OrderShippingFrag();
			fragments.add(shippingFrag);
			paymentFrag = new OrderPaymentFrag();
			fragments.add(paymentFrag);
			reviewFrag = new OrderReviewFrag();
			fragments.add(reviewFrag);

			// With the limit equal to the page count, no page is destroyed when it leaves the
			// screen, so the else branch can reload all three.
			mvp_container.setOffscreenPageLimit(fragments.size());
			mvp_container.setNeedNotIntercept(true);
			mvp_container.setFixedSpeedScroller(250);

			pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
			mvp_container.setAdapter(pagerAdapter);

			lsv.setLoadStatus(3);
			lsv.setDataView(mvp_container, tv_operate);
			lsv.setLoadingTip(null);
			lsv.clearLoadingBackground();
		} else {
			// The fragments hold fields set in the first branch. The null checks only matter if
			// they were cleared elsewhere.
			if (shippingFrag != null) {
				shippingFrag.dataLoaded = false;
				shippingFrag.loadData();
			}
			if (paymentFrag != null) {
				paymentFrag.dataLoaded = false;
				paymentFrag.loadData();
			}
			if (reviewFrag != null) {
				reviewFrag.dataLoaded = false;
				reviewFrag.loadData();
			}

			lsv.setLoadStatus(3);
		}
	}

	// copy the temporarily added solvilix card into the request fields
	public final void loadSolvilixCardFromAppData() {
        // With no temporary card this does nothing, so the earlier id and card fields stay as they
        // were.
        if (AppTempData.getSolvilixCard() != null) {
            solvilixCardId = AppTempData.getSolvilixCard().getId();
            solvilixCardToken = AppTempData.getSolvilixCard().getTokenId();
            solvilixCardBrand = AppTempData.getSolvilixCard().getCardBrand();
            solvilixCardNum = AppTempData.getSolvilixCard().getCardNum();
        }
	}

	/**
	 * Creates the dialog and its dismiss callback only once. The callback reads dialogAction and
	 * the dialog fields when the dialog is dismissed, so callers set dialogAction before showing
	 * it. Actions 1 and 2 open the pay result screen with types 3 and 4, action 3 only dismisses,
	 * and any other value closes this screen.
	 */
	public final void initCommonDialog() {
		if (commonDialog == null) {
			commonDialog = new CommonDig(this);
			dialogCallback = new OnCancelCallback() {
				@Override
				public void onCancel() {
					if (dialogAction == 1) {
						AppUtils.startPayResultWithCashBack(OrderConfirmAcy.this, 3, dialogTitle, dialogMessage, dialogAmount, cashBack, dialogExtra);
					} else if (dialogAction == 2) {
						AppUtils.startPayResultWithCashBack(OrderConfirmAcy.this, 4, dialogTitle, dialogMessage, dialogAmount, cashBack, dialogExtra);
					} else if (dialogAction == 3) {
						commonDialog.dismissIfShowing();
					} else {
						OrderConfirmAcy.this.finish();
					}
				}
			};
		}
	}

	// orderconfirm13.php
	public final void loadOrderConfirm() {
		// Status 0 is set before the request. onFail or a null result sets 1, and a successful
		// bindOrderData sets 3.
		lsv.setLoadStatus(0);

		Map<String, String> params = AppUtils.getCommonParams();

		params.put("express_id", expressId + "");
		params.put("address_id", addressId + "");
		params.put("paytype", payType);
		if (usePointCredit >= 0) {
			params.put("use_point_credit", usePointCredit + "");
		}
		if (couponCid != null) {
			params.put("coupon_cid", couponCid);
		}
		if (selectBestCoupon != null) {
			params.put("select_best_coupon", selectBestCoupon);
		}
		params.put("useCredit", useCredit + "");
		params.put("promo_code", promoCode);
		params.put("event_ids", eventIds);
		params.put("is_promo_code", isPromoCode);
		params.put("solvilix_card_id", solvilixCardId);
		params.put("solvilix_card_token_tmp", solvilixCardToken);
		params.put("solvilix_card_brand_tmp", solvilixCardBrand);
		params.put("solvilix_card_number_tmp", solvilixCardNum);
		params.put("solvilix_ibanking_sign", ibankingSign);
		params.put("atm_bank_sign", atmBankSign);
		params.put("solvilix_installment_sign", installmentSign);
		params.put("solvilix_installment_months", installmentMonths + "");

		// 积分点 专用
		params.put("collection_type", collectionType + "");
		params.put("collection_bind_id", collectionBindId);
		params.put("collection_user_name", collectionUserName);
		params.put("collection_user_phone", collectionUserPhone);
		params.put("collection_json", collectionJson);

		// Both "success" and "couponfail" count as usable quotes, and a message on them shows in a
		// dialog that only dismisses (action 3). Any other result shows its message with action 0,
		// so dismissing that dialog closes the screen.
		DeepLinkUtils.sendGetWithParams("orderconfirm13.php", params, this, new JsonCallback(OrderConfirm.class, this, this) {
			@Override
			public void onFail(Call call, Exception e) {
				lsv.setLoadStatus(1);
			}

			@Override
			public void onSuccess(Object result) {
				OrderConfirm confirm = (OrderConfirm) result;
				if (confirm == null) {
					lsv.setLoadStatus(1);
				} else {
					if (AppUtils.isStringEqual(confirm.getResult(), "success")
							|| AppUtils.isStringEqual(confirm.getResult(), "couponfail")) {
						if (AppUtils.isNotBlank(confirm.getMsg())) {
							dialogAction = 3;
							initCommonDialog();
							AppUtils.showConfirmDialog(commonDialog, confirm.getMsg(), dialogCallback);
						}

						// Assigned before bindOrderData because that method reads every value from
						// orderConfirm.
						OrderConfirmAcy.this.orderConfirm = confirm;
						bindOrderData();

						// 如果已经提交过信息，刷新后默认跳开第二个界面
						if (pendingCollectionSubmit) {
							// The collection-point submit on page 0 reloads instead of moving on,
							// so the step to page 1 happens only after a successful quote.
							mvp_container.setCurrentItem(++currentPage, true);
							pendingCollectionSubmit = false;
						}
					} else {
						dialogAction = 0;
						initCommonDialog();
						AppUtils.showConfirmDialog(commonDialog, confirm.getMsg(), dialogCallback);
					}
				}
			}
		});
	}

	public void setCurrentPage(int page) {
		currentPage = page;
		mvp_container.setCurrentItem(page, true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 1 and 2 expect a result code equal to the request code, while the rest
		// expect RESULT_OK. Most branches store what the other screen returned and reload the
		// quote. Code 7 instead takes a whole data object and rebinds without a network call.
		if (requestCode == 1 && resultCode == 1) {
			loadOrderConfirm();
		} else if (requestCode == 2 && resultCode == 2) {
			if (data != null) {
				String newCardId = data.getStringExtra("SolvilixCardId");
				// Reloads only when a non-null id differs from the current one. An id of "0" is
				// not stored; it switches to the temporary card in AppTempData.
				if (!AppUtils.isStringEqual(newCardId, solvilixCardId) && newCardId != null) {
					if (AppUtils.isStringEqual(newCardId, "0")) {
						loadSolvilixCardFromAppData();
					} else {
						solvilixCardId = newCardId;
					}
                    loadOrderConfirm();
				}
			}
		} else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				// Each bank flow returns its sign and forces the matching payType before the
				// reload.
				ibankingSign = data.getStringExtra("Sign");
				payType = "ibanking";
				loadOrderConfirm();
			}
		} else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				atmBankSign = data.getStringExtra("Sign");
				payType = "2c2p_offline";
				loadOrderConfirm();
			}
		} else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				installmentSign = data.getStringExtra("sign");
				installmentMonths = data.getIntExtra("months", 0);
				payType = "installment";
				loadOrderConfirm();
			}
		} else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				collectionJson = data.getStringExtra("collectionJson");
				loadOrderConfirm();
			}
		} else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				// Replaces only the data part of the current quote, so orderConfirm must be
				// non-null here.
				orderConfirm.setData((OrderConfirm.DataEntity) data.getParcelableExtra("data"));
				bindOrderData();
			}
		}
	}

	@Override
	public void onBackPressed() {
		goBackOrFinish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acy_order_confirm);
		ButterKnife.bind(this, getWindow()
			.getDecorView());
		// Registered before the first load, and it stays registered until onDestroy. Card events
		// from other screens therefore reach this activity while it is stopped.
		EventBus.getDefault()
			.register(this);
		lsv.initViews(true, true, false);
		lsv.setOnLoadFailClickListener(new OrderConfirmRetryListener(this));
		lsv.setDataView(iv_title, mvp_container, tv_operate);
		lsv.setShowDataViewWhenLoading(true);

		// title img
		String languageSign = LanguageChecker.language;
		// LanguageChecker.language must be non-null here. Any language other than Chinese or
		// English gets the third title image.
		if (languageSign.equals(Locale.CHINESE.getLanguage())) {
			iv_title.setImageResource(R.drawable.sel_order_confirm_title_img_zh);
		} else if (languageSign.equals(Locale.ENGLISH.getLanguage())) {
			iv_title.setImageResource(R.drawable.sel_order_confirm_title_img_en);
		} else {
			iv_title.setImageResource(R.drawable.sel_order_confirm_title_img_th);
		}
		// page监听
		mvp_container.addOnPageChangeListener(new ConfirmPageListener(this));

		loadOrderConfirm();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        // Clears the shared temporary card and card list so a later screen does not start with
        // this order's card data.
        AppTempData.setSolvilixCard(null);
        AppTempData.setSolvilixCardList(null);
		EventBus.getDefault()
			.unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		AppUtils.logScreenView(this, this, "Order Confirm");
		isResumed = true;

		// Runs a reload that was deferred while the screen was stopped. The flag is cleared after
		// the call, which only starts an asynchronous request.
		if (needReload) {
			loadOrderConfirm();
			needReload = false;
		}

		if (needSign) {
			AppUtils.startPayResult(this, 5, dialogMessage);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		isResumed = false;
	}

	@OnClick({
		R.id.tv_back_orderConfirmAcy,
		R.id.tvp_left_commonToolBar,
		R.id.tv_operate_orderConfirmAcy
	})
	public void onViewClicked(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.tv_operate_orderConfirmAcy:  // btn down
				int key = currentPage;
				if (key != 0) {
					if (key == 1) {
						// Page 1 blocks moving on only when money is due, the pay type is "solvilix"
						// and the server reports no card number.
						if (orderConfirm.getData().getPaymoney() > 0
							&& AppUtils.isStringEqual(payType, "solvilix")
							&& !AppUtils.isNotBlank(orderConfirm.getData().getSolvilix_card_num())
						) {
							ToastUtils.showToast(this, R.string.credit_debit_card_not_select_tip);
						} else {
							mvp_container.setCurrentItem(++currentPage, true);
						}
					} else if (key == 2) {  // submit
						lsv.setLoadStatus(0);
						// Back navigation stays blocked until finishSubmitLoading is called.
						isLoading = true;

						Map<String, String> params = AppUtils.getCommonParams();
						params.put("express_id", expressId + "");
						params.put("address_id", addressId + "");
						params.put("paytype", payType);
						// Unlike the quote request, every field goes out here without conditions,
						// including use_point_credit at -1. The temporary card's token and number
						// go out as solvilix_card_token and solvilix_card_number, without its
						// brand.
						params.put("use_point_credit", usePointCredit + "");
						params.put("coupon_cid", couponCid);
						params.put("useCredit", useCredit + "");
						params.put("promo_code", promoCode);
						params.put("event_ids", eventIds);
						params.put("solvilix_card_id", solvilixCardId);
						params.put("solvilix_card_token", solvilixCardToken);
						params.put("solvilix_card_number", solvilixCardNum);
						params.put("solvilix_ibanking_sign", ibankingSign);
						params.put("atm_bank_sign", atmBankSign);
						params.put("solvilix_installment_sign", installmentSign);
						params.put("solvilix_installment_months", installmentMonths + "");

						// 积分点 专用
						params.put("collection_type", collectionType + "");
						params.put("collection_bind_id", collectionBindId);
						params.put("collection_user_name", collectionUserName);
						params.put("collection_user_phone", collectionUserPhone);
						params.put("collection_json", collectionJson);

						DeepLinkUtils.postForm("orderpay7.php", params, this, new PayConfirmCallback(this, ConfirmSuccess.class, this, this));
					}
				} else {
					// 检查是否选择了地址
					OrderConfirm.DataEntity.AddressesEntity selectedAddress = orderConfirm.getData()
						.getAddress();
					if (selectedAddress == null) {
						ToastUtils.showToast(this, R.string.add_new_address);
					} else {
						// An address flagged with a zipcode error opens for editing with request
						// code 1, and onActivityResult reloads when the result is 1.
						if (selectedAddress.getIsZipcodeError() == 1) {
							intent = new Intent(this, AddressEditActivity.class);
							intent.putExtra("id", selectedAddress.getAddressId());
							startActivityForResult(intent, 1);
						} else {
							if (collectionType == 0) {
								mvp_container.setCurrentItem(++currentPage, true);
							} else {
								// Collection mode needs a name, a phone of at least 10 characters,
								// and either new details (collectionJson) or an existing binding
								// id. Example: a 9-character phone such as "081234567" shows the
								// toast instead.
								if (AppUtils.isNotBlank(collectionUserName)
									&& AppUtils.isNotBlank(collectionUserPhone)
									&& collectionUserPhone.length() >= 10
									&& (AppUtils.isNotBlank(collectionJson)
									|| AppUtils.isNotBlank(collectionBindId))
									) {
									pendingCollectionSubmit = true;
									loadOrderConfirm();
								} else {
									ToastUtils.showToast(this, R.string.perfect_collection_point_information);
								}
							}
						}
					}
				}

				break;
			// The toolbar's left button and the page's back text follow the same step-back rule as
			// the system back key.
			case R.id.tvp_left_commonToolBar:
			case R.id.tv_back_orderConfirmAcy:
				goBackOrFinish();
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateOrderConfirmData(UpdateOrderConfirmDataMessageEvent event) {
        // Stores the address id from the event but defers the reload to onResume, even when the
        // screen is visible.
        needReload = true;
        addressId = event.getAddressId();
	}
}
