/*
 * Captures the generic type Result<PayResult> for Gson, so a response can be parsed into a typed
 * pay result.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.UploadReceiptSuccessfullyAcy;
import com.lannenix.lannenix.bean.PayResult;
import com.lannenix.lannenix.bean.Result;

public class PayResultTypeToken extends TypeToken<Result<PayResult>> {

	public PayResultTypeToken(UploadReceiptSuccessfullyAcy activity) {
		super();
	}
}
