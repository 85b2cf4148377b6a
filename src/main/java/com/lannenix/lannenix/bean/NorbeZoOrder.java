/*
 * Holds one order's summary, with id, status code and name, quantity, price paid beyond credit,
 * payment type, its team and int flags for the action buttons, and passes it between Android
 * components as a Parcelable. teamDetail is nested as its own Parcelable, so NorbeZoTeam has to
 * stay Parcelable for this class to parcel. Only getters are exposed, so the values never change
 * after construction.
 */
package com.lannenix.lannenix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel order differs from declaration order; the constructor and writeToParcel must list the
 * same fifteen values in the same sequence, and NorbeZoOrderDetail reuses this constructor.
 */
public class NorbeZoOrder implements Parcelable{

	private String id;//订单id
	private int quantity;//总数量
	private String group_shop_id;

	/**
	 * The button fields are ints, read and written in the order cancel, uploadReceipt, refund,
	 * review, paid, which differs from their declaration order here.
	 */
	private int refundBtn;//退款按钮
	private int reviewBtn;//评论按钮
	private int paidBtn;//已付款按钮
	private int uploadReceiptBtn;//上传收据按钮
	private String nowStatus;//当前状态
	private String nowStatusName;//当前状态名
	private int cancelBtn;//取消按钮
	private NorbeZoTeam teamDetail;
	private float payPriceExceptCredit;//支付价格
	private String useCredit;
	private String paytype;
	private int is_review;

	public NorbeZoOrder(Parcel in) {
		id = in.readString();
		nowStatus = in.readString();
		nowStatusName = in.readString();
		// teamDetail is read with NorbeZoTeam's class loader; a null team written by
		// writeParcelable comes back as null.
		teamDetail = in.readParcelable(NorbeZoTeam.class.getClassLoader());
		quantity = in.readInt();
		payPriceExceptCredit = in.readFloat();
		cancelBtn = in.readInt();
		uploadReceiptBtn = in.readInt();
		refundBtn = in.readInt();
		reviewBtn = in.readInt();
		paidBtn = in.readInt();
		paytype = in.readString();
		useCredit = in.readString();
		is_review = in.readInt();
		// group_shop_id is the fifteenth and last value; a new field appended after it in both
		// this constructor and writeToParcel leaves all existing positions unchanged.
		group_shop_id = in.readString();
	}

	public static final Creator<NorbeZoOrder> CREATOR = new Creator<NorbeZoOrder>() {
		@Override
		public NorbeZoOrder createFromParcel(Parcel in) {
			return new NorbeZoOrder(in);
		}

		@Override
		public NorbeZoOrder[] newArray(int size) {
			return new NorbeZoOrder[size];
		}
	};

	public int getCancelBtn() {
		return cancelBtn;
	}

	public String getGroup_shop_id() {
		return group_shop_id;
	}

	public String getId() {
		return id;
	}

	public int getIs_review() {
		return is_review;
	}

	public String getNowStatus() {
		return nowStatus;
	}

	public String getNowStatusName() {
		return nowStatusName;
	}

	public int getPaidBtn() {
		return paidBtn;
	}

	public float getPayPriceExceptCredit() {
		return payPriceExceptCredit;
	}

	public String getPaytype() {
		return paytype;
	}

	public int getQuantity() {
		return quantity;
	}

	public int getRefundBtn() {
		return refundBtn;
	}

	public int getReviewBtn() {
		return reviewBtn;
	}

	public NorbeZoTeam getTeamDetail() {
		return teamDetail;
	}

	public int getUploadReceiptBtn() {
		return uploadReceiptBtn;
	}

	public String getUseCredit() {
		return useCredit;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(nowStatus);
		dest.writeString(nowStatusName);
		dest.writeParcelable(teamDetail, flags);
		dest.writeInt(quantity);
		dest.writeFloat(payPriceExceptCredit);
		dest.writeInt(cancelBtn);
		dest.writeInt(uploadReceiptBtn);
		dest.writeInt(refundBtn);
		dest.writeInt(reviewBtn);
		dest.writeInt(paidBtn);
		dest.writeString(paytype);
		dest.writeString(useCredit);
		dest.writeInt(is_review);
		dest.writeString(group_shop_id);
	}
}
