/*
 * Sends the user to Samsung Pay's about or launch screen once the base request's init step reports
 * back with a nonzero code. It reads the installed app's version code and the device's country
 * property to pick the target: a deep link for newer builds outside Korea, or the app's launcher
 * component otherwise. Either intent is then started in a fresh task.
 */
package app.payment.service;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemProperties;
import android.util.Log;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;

public class GoToUpdateRequest extends BaseRequest {
    public final SpayClient client;
    
    public GoToUpdateRequest(SpayClient client, Context context, PartnerInfo partnerInfo, String customServiceId) {
        super(context, partnerInfo, customServiceId);
        this.client = client;
    }

    @Override
    public void onInitResult(int errorCode, Bundle extraData) {
        if (errorCode == 0) {
            Log.w("SPAYSDK:SamsungPay", "goToUpdatePage init error " + errorCode);
            return;
        }

        Log.d("SPAYSDK:SamsungPay", "goToUpdatePage");
        Intent intent = new Intent();

        int majorVersion;
        try {
            // Integer division keeps the leading digits, e.g. versionCode 210012345 / 100000 gives
            // 2100, which meets the deep-link threshold below.
            majorVersion = client.context.getPackageManager()
                .getPackageInfo("com.samsung.android.spay", 0)
                .versionCode / 100000;
        } catch (PackageManager.NameNotFoundException e) {
            // Without the app installed there is nothing to open, so the method stops before
            // building an intent.
            Log.e("SPAYSDK:SamsungPay", "SamsungPay App is not found.");
            return;
        }

        String countryCode = SystemProperties.get("ro.csc.countryiso_code").toUpperCase();

        // Newer versions outside Korea open the about page via deep link; otherwise launch the app directly
        if (majorVersion >= 2100 && !"KR".equals(countryCode)) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("samsungpay://launch?action=aboutsamsungpay"));
        } else {
            ComponentName component = client.context.getPackageManager()
                .getLaunchIntentForPackage("com.samsung.android.spay")
                .getComponent();
            String updateActivity = component.getClassName();
            intent.setComponent(new ComponentName("com.samsung.android.spay", updateActivity));
        }

        // CLEAR_TASK, which only takes effect together with NEW_TASK, clears any existing task for
        // the target so it opens as the root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            client.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("SPAYSDK:SamsungPay", "Samsung Pay Activity not found");
            e.printStackTrace();
        }
    }
}
