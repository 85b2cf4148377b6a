/*
 * Holds the reply to a confirmed order: order and payment ids, payment type, a message, an
 * authorize URI, plus an analytics event id and a purchase parameter map, all read through
 * getters.
 */
package com.lannenix.lannenix.bean;

import java.util.Map;

public class NorbeZoOrderConfirmSuccessBean {

	private String authorize_uri;
	private String id;
	private String msg;
	private String pay_id;
	private Map<String, Object> appsflyer_purchase_params;
	private String paytype;
	private String facebook_event_id;

	public Map<String, Object> getAppsflyer_purchase_params() {
		return appsflyer_purchase_params;
	}

	public String getAuthorize_uri() {
		return authorize_uri;
	}

	public String getFacebook_event_id() {
		return facebook_event_id;
	}

	public String getId() {
		return id;
	}

	public String getMsg() {
		return msg;
	}

	public String getPay_id() {
		return pay_id;
	}

	public String getPaytype() {
		return paytype;
	}
	
}
