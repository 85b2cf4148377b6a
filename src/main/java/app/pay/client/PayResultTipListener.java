/*
 * Opens a tip dialog showing the tip's title and content. PayResultCallback installs this as the
 * result adapter's callback.
 */
package app.pay.client;

import app.home.adapter.OrderResultAdapter;

import com.lannenix.lannenix.activity.pay.PayResultAcy;
import com.lannenix.lannenix.bean.Tips;
import com.lannenix.lannenix.newworld.dialog.TipInfoDialogFragment;

public class PayResultTipListener implements OrderResultAdapter.OrderResultCallback {

    public final PayResultAcy activity;

    public PayResultTipListener(PayResultAcy activity) {
        this.activity = activity;
    }

    @Override
    public void showTipInfo(Tips tips) {
        // A null tag means the dialog cannot be found later by tag.
        TipInfoDialogFragment.newInstance(tips.getTitle(), tips.getContent()).show(activity.getSupportFragmentManager(), null);
    }
}
