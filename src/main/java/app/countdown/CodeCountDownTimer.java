/*
 * Runs a countdown for GetCodeCountDownService. On each tick it stores the remaining whole seconds
 * in the shared static GetCodeCountDownService.instanceCount and posts that value on the default
 * EventBus. On finish it sets the count to zero, posts zero, then stops and tears down the
 * service.
 */
package app.countdown;

import android.os.CountDownTimer;

import com.lannenix.lannenix.bean.eventBusMessageEvent.CountDownMessageEvent;
import com.lannenix.lannenix.service.GetCodeCountDownService;

import org.greenrobot.eventbus.EventBus;

public class CodeCountDownTimer extends CountDownTimer {

    public final GetCodeCountDownService service;

    public CodeCountDownTimer(GetCodeCountDownService cancelOrderTimeService, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = cancelOrderTimeService;
    }

    @Override
    public void onFinish() {
        GetCodeCountDownService.instanceCount = 0;
        EventBus.getDefault().post(new CountDownMessageEvent(GetCodeCountDownService.instanceCount));
        service.stopSelf();
        service.onDestroy();
    }

    @Override
    public void onTick(long l) {
        // Integer division drops the fraction, so 59999 ms remaining gives 59.
        GetCodeCountDownService.instanceCount = l / 1000;
        EventBus.getDefault().post(new CountDownMessageEvent(GetCodeCountDownService.instanceCount));
    }
}
