/*
 * A Gson TypeToken that keeps the generic type Result<PayResult> at runtime so the response can be
 * parsed into it.
 */
package app.pay.client;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.activity.pay.PayResultAcy;
import com.lannenix.lannenix.bean.PayResult;
import com.lannenix.lannenix.bean.Result;

public class PayResultTypeToken extends TypeToken<Result<PayResult>> {
    public PayResultTypeToken(PayResultAcy activity) {
    }
}
