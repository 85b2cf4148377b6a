/*
 * Runs a single 60-second countdown that ticks every second, inside a started service that owns
 * the timer. onStartCommand builds and starts the timer only when none exists, so repeated starts
 * leave a running countdown alone, and onDestroy cancels and clears it.
 */
package com.lannenix.lannenix.service;

import app.countdown.CodeCountDownTimer;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

public class GetCodeCountDownService extends Service {

    public long totalDurationMillis = 60 * 1000;
    public long tickIntervalMillis = 1000;
    public CountDownTimer countDownTimer;

    public static long instanceCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(countDownTimer == null){
            countDownTimer = new CodeCountDownTimer(GetCodeCountDownService.this, totalDurationMillis, tickIntervalMillis);
            countDownTimer.start();
        }
        // If the system kills and recreates the service, the new instance has no timer, so a
        // full-length countdown starts again.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
