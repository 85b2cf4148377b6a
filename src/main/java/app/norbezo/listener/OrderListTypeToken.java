package app.norbezo.listener;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.bean.NorbeZoOrder;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoOrderListFragment;

/**
 * Subclassing lets Gson read the full generic type Result<NorbeZoOrder> at runtime.
 */
public class OrderListTypeToken extends TypeToken<Result<NorbeZoOrder>> {
    public OrderListTypeToken(NorbeZoOrderListFragment fragment) {
        super();
    }
}
