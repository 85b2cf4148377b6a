package com.lannenix.lannenix.view;

import android.app.Dialog;

/**
 * 填写联系方式弹窗
 */
public class FillLuckyDrawContactDig extends Dialog {

	/**
	 * Protected, so only subclasses or classes in this package can create it.
	 */
	protected FillLuckyDrawContactDig() {
		super(null);
	}
}
