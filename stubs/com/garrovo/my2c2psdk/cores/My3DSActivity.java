// Plain stand-in for the parts of the 2C2P payment SDK (com.garrovo.my2c2psdk; not served, not rebuilt) that the
// tree lacks; its payments never succeed: the card payment (3-D Secure)
// screen. With no 2C2P service to pay through, it returns at once unpaid (RESULT_CANCELED). Given the Samsung Pay
// channel, it is the host of the app's SamsungPayPayment and returns unpaid with what the wallet answers.
package com.garrovo.my2c2psdk.cores;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.garrovo.my2c2psdk.mobile.SamsungPayPayment;
import com.garrovo.my2c2psdk.model.MerchantInfo;
import com.garrovo.my2c2psdk.ui.PaymentHost;

public class My3DSActivity extends Activity implements PaymentHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getSerializableExtra("PaymentChannel") == My2c2pSDK.PaymentChannel.SAMSUNG_PAY) {
            new SamsungPayPayment(this, (My2c2pSDK) getIntent().getParcelableExtra("My2c2pSDK"), null).checkAvailability();
            return;
        }
        notifyFailure(null);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public MerchantInfo getMerchantInfo() {
        return null;
    }

    @Override
    public void notifyError(String code, String message) {
        notifyFailure(message);
    }

    @Override
    public void notifyFailure(String message) {
        if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void submitPayment() {
        notifyFailure(null);
    }

    @Override
    public void onSamsungPaySetupRequired() {
    }
}
