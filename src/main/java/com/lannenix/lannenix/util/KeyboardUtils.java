package com.lannenix.lannenix.util;

import android.graphics.Bitmap;

import com.lannenix.lannenix.bean.eventBusMessageEvent.HttpRequestResultMessageEvent;
import com.zhy.http.okhttp.callback.BitmapCallback;

import org.greenrobot.eventbus.EventBus;

import app.deeplink.DeepLinkUtils;
import okhttp3.Call;

/**
 * Loads the captcha image of the older account screens; the result goes out on the bus as
 * HttpRequestResultMessageEvent "getCaptcha", with the screen that asked as its sponsor.
 */
public class KeyboardUtils {
    public static void getCaptcha(final Object sponsor) {
        DeepLinkUtils.sendGet(DeepLinkUtils.appendSessionId("captcha.php"), sponsor, new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                EventBus.getDefault().post(new HttpRequestResultMessageEvent("getCaptcha", sponsor, false, (Bitmap) null));
            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {
                EventBus.getDefault().post(new HttpRequestResultMessageEvent("getCaptcha", sponsor, bitmap != null, bitmap));
            }
        });
    }
}
