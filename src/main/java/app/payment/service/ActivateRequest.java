/*
 * Opens the Samsung Pay app's launcher activity with an activation flag after the base request's
 * init step reports back. onInitResult returns early when the code is 0; otherwise it uses the
 * SpayClient's context to look up the package's launch component, builds an explicit intent
 * carrying the activate_sp_from_sdk extra, and starts it.
 */
package app.payment.service;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;

public class ActivateRequest extends BaseRequest {
    public final SpayClient client;
    
    public ActivateRequest(SpayClient client, Context context, PartnerInfo partnerInfo, String customServiceId) {
        super(context, partnerInfo, customServiceId);
        this.client = client;
    }

    @Override
    public void onInitResult(int errorCode, Bundle extraData) {
        if (errorCode == 0) {
            Log.w("SPAYSDK:SamsungPay", "activateSamsungPay init error " + errorCode);
            return;
        }
        Intent intent = new Intent();
        ComponentName component = client.context.getPackageManager()
            .getLaunchIntentForPackage("com.samsung.android.spay")
            .getComponent();
        String updateActivity = component.getClassName();
        intent.setComponent(new ComponentName("com.samsung.android.spay", updateActivity));
        // NEW_TASK is required because the client context need not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        intent.putExtra("activate_sp_from_sdk", true);
        Log.d("SPAYSDK:SamsungPay", "ACTIVATE_SP_FROM_SDK");
        // A missing activity is only logged; nothing is reported back to the caller.
        try {
            client.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("SPAYSDK:SamsungPay", "Samsung Pay Activity not found");
            e.printStackTrace();
        }
    }
}
