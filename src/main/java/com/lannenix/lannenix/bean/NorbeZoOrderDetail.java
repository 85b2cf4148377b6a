package com.lannenix.lannenix.bean;

import android.os.Parcel;

import java.util.List;

/**
 * Only the inherited NorbeZoOrder fields pass through the parcel; the fields declared here are
 * neither written nor read, so they are null or 0 after unparcelling.
 */
public class NorbeZoOrderDetail extends NorbeZoOrder{
	private String totalPrice;
	/**
	 * An int, unlike the string totalPrice and payPrice.
	 */
	private int unitPrice;
	private String promotionDiscount;
	private String couponDiscount;
	private List<OrderConfirm.DataEntity.BalanceEntity> balance;
	private String payPrice;
	private String payDate;//付款日期
	private String confirmDate;
	private List<NorbeZoCode> codeList;
	private List<NorbeZoPromotion> promotionList;//同竭乐享活动列表

	public NorbeZoOrderDetail(Parcel p) {
		super(p);
	}
	public List<OrderConfirm.DataEntity.BalanceEntity> getBalance() {
		return balance;
	}

	public List<NorbeZoCode> getCodeList() {
		return codeList;
	}

	public String getConfirmDate() {
		return confirmDate;
	}

	public String getCouponDiscount() {
		return couponDiscount;
	}

	public String getPayDate() {
		return payDate;
	}

	public String getPayPrice() {
		return payPrice;
	}

	public String getPromotionDiscount() {
		return promotionDiscount;
	}

	public List<NorbeZoPromotion> getPromotionList() {
		return promotionList;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public int getUnitPrice() {
		return unitPrice;
	}
}
