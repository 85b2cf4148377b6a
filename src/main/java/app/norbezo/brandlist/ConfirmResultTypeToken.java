/*
 * Fixes Result<ConfirmSuccess.DataEntity> as a runtime generic Type for Gson, the shape
 * OrderConfirmCallback casts its parsed result to.
 */
package app.norbezo.brandlist;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.bean.ConfirmSuccess;
import com.lannenix.lannenix.bean.Result;
import app.ui.base.BaseActivity;

public class ConfirmResultTypeToken extends TypeToken<Result<ConfirmSuccess.DataEntity>> {
    public ConfirmResultTypeToken(BaseActivity activity) {
        super();
    }
}
