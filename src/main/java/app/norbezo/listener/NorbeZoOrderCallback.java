package app.norbezo.listener;

import app.net.download.JsonResponseCallback;

import com.lannenix.lannenix.bean.NorbeZoOrder;
import com.lannenix.lannenix.bean.Result;
import com.lannenix.lannenix.newworld.norbezo.fragment.NorbeZoOrderListFragment;

import java.lang.reflect.Type;

/**
 * Delivers one parsed order result to the order list fragment.
 */
public class NorbeZoOrderCallback extends JsonResponseCallback {

    public final NorbeZoOrderListFragment fragment;

    public NorbeZoOrderCallback(NorbeZoOrderListFragment fragment, Type type) {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Object response) {
        Result result = (Result) response;
        // A null response or any result other than "success" is dropped, and the fragment is left
        // unchanged.
        if (result == null || !"success".equals(result.getResult()))
            return;
        // The data is cast to NorbeZoOrder, so the type given to the constructor must parse to
        // a Result holding one.
        fragment.updateOrder((NorbeZoOrder) result.getData());
    }

    @Override
    public void handleFailure(okhttp3.Call call, Exception e) {

    }
}
