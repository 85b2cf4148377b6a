package app.norbezo.brandlist;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.bean.NorbeZoOrder;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.norbezo.activity.NorbeZoOrderDetailActivity;

/**
 * Subclassing TypeToken keeps the generic type Result<NorbeZoOrder> available for Gson at
 * runtime.
 */
public class OrderDetailTypeToken extends TypeToken<Result<NorbeZoOrder>> {
    public OrderDetailTypeToken(NorbeZoOrderDetailActivity activity) {
        super();
    }
}
