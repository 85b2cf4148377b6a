/*
 * Holds one order's redemption codes together with the deal and refund flags sent beside them.
 * There are no constructors or setters, so every field keeps its default until filled by
 * reflection, and callers only read through the getters. NorbeZoOrderDetailItem takes a
 * NorbeZoCodeList entry as the payload of a code row and a BeautuDealEventDetail as the payload of
 * an event row.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

/**
 * Order-level redemption codes. Codes are grouped twice: list holds one NorbeZoCodeTypeList per
 * status, and each of those holds the individual NorbeZoCodeList entries.
 */
public class NorbeZoCode {

	private String type;
	private String team_id;
	private String order_id;
	private int quantity;
	/**
	 * canRefund is an int flag, not a boolean, and the same name recurs on each status group and
	 * on each single code, so the order, a group and a code each carry their own value.
	 */
	private int canRefund;
	private List<NorbeZoCodeTypeList> list;
	/**
	 * Typed as NorbeZoPromotion, not the nested BeautuDealEventDetail declared below.
	 */
	private List<NorbeZoPromotion> event_detail;

	public int getCanRefund() {
		return canRefund;
	}

	public List<NorbeZoPromotion> getEvent_detail() {
		return event_detail;
	}

	public List<NorbeZoCodeTypeList> getList() {
		return list;
	}

	public String getOrder_id() {
		return order_id;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getTeam_id() {
		return team_id;
	}

	public String getType() {
		return type;
	}

	/**
	 * Promotion event shown beside a deal; every value, including reduceMoney and eventCount, is a
	 * String, so any arithmetic needs parsing first.
	 */
	public static class BeautuDealEventDetail {

		private String eventId;
		private String eventCount;
		private String eventType;
		private String title;
		private String url;
		private String reduceMoney;
		private String eventTag;
		private Image image;
		public String getEventCount() {
			return eventCount;
		}

		public String getEventId() {
			return eventId;
		}

		public String getEventTag() {
			return eventTag;
		}

		public String getEventType() {
			return eventType;
		}

		public Image getImage() {
			return image;
		}

		public String getReduceMoney() {
			return reduceMoney;
		}

		public String getTitle() {
			return title;
		}

		public String getUrl() {
			return url;
		}
	}

	/**
	 * One redemption code, with its own copies of order_id, team_id and type, so a holder of just
	 * this entry still has them; price and the expiry date stay as server-formatted Strings.
	 */
	public static class NorbeZoCodeList {

		private String id;
		private String type;
		private String team_id;
		private String group_shop_id;
		private String order_id;
		private String price;
		private String code;
		private String code_expired_date_string;
		private String qrcode_img;
		private String now_status;
		private String now_status_name;
		/**
		 * refund_id is an int, unlike the String ids beside it, so a value that is never filled
		 * reads as 0.
		 */
		private int refund_id;
		private int canRefund;

		public int getCanRefund() {
			return canRefund;
		}

		public String getCode() {
			return code;
		}

		public String getCode_expired_date_string() {
			return code_expired_date_string;
		}

		public String getGroup_shop_id() {
			return group_shop_id;
		}

		public String getId() {
			return id;
		}

		public String getNow_status() {
			return now_status;
		}

		public String getNow_status_name() {
			return now_status_name;
		}

		public String getOrder_id() {
			return order_id;
		}

		public String getPrice() {
			return price;
		}

		public String getQrcode_img() {
			return qrcode_img;
		}

		public int getRefund_id() {
			return refund_id;
		}

		public String getTeam_id() {
			return team_id;
		}

		public String getType() {
			return type;
		}
	}

	/**
	 * One status bucket: nowStatus and statusName label the group and list holds its codes;
	 * refund_id and canRefund here are stored per bucket, apart from the same-named values on each
	 * code.
	 */
	public static class NorbeZoCodeTypeList {
		private String statusName;
		private String nowStatus;
		private int refund_id;
		private int canRefund;
		private List<NorbeZoCodeList> list;
		public int getCanRefund() {
			return canRefund;
		}

		public List<NorbeZoCodeList> getList() {
			return list;
		}

		public String getNowStatus() {
			return nowStatus;
		}

		public int getRefund_id() {
			return refund_id;
		}

		public String getStatusName() {
			return statusName;
		}
	}
}
