package app.norbezo.listener;

import com.google.gson.reflect.TypeToken;
import com.lannenix.lannenix.bean.NorbeZoOrder;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoOrderListFragment;

/**
 * Subclassing keeps the generic type Result<NorbeZoOrder> at runtime so Gson can parse into it.
 */
public class NorbeZoOrderTypeToken extends TypeToken<Result<NorbeZoOrder>> {

    public NorbeZoOrderTypeToken(NorbeZoOrderListFragment fragment) {
        super();
    }
}
