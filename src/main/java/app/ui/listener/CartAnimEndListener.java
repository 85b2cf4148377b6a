package app.ui.listener;

import app.display.AppUtils;
import app.ui.callback.OnConfirmCallback;

import com.lannenix.lannenix.bean.eventBusMessageEvent.ChangShoppingCartNumMessageEvent;
import com.lannenix.lannenix.fragment.FlagShipFrag;

import org.greenrobot.eventbus.EventBus;

public class CartAnimEndListener implements OnConfirmCallback {
    public final FlagShipFrag flagShipFrag;

    public CartAnimEndListener(FlagShipFrag flagShipFrag) {
        this.flagShipFrag = flagShipFrag;
    }

    @Override
    public void onConfirm() {
        // If the main activity's center view is null, only an error is logged: no event is posted
        // and cartChanged stays set.
        if (flagShipFrag.mainActivity.centerIv == null) {
            AppUtils.logJsonError("FlagShipFrag", "onAddToCartAnimEnd", "mainActivity.centerIv=null");
            return;
        }

        EventBus.getDefault().post(new ChangShoppingCartNumMessageEvent());
        flagShipFrag.cartChanged = false;
    }
}
