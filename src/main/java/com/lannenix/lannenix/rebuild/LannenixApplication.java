package com.lannenix.lannenix.rebuild;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.lannenix.lannenix.R;
import com.lannenix.lannenix.bean.SplashAdDownLoadTaskQueue;
import com.lannenix.lannenix.bean.eventBusMessageEvent.ExecuteDownLoadSplashAdTaskMsgEvt;
import com.lannenix.lannenix.bean.eventBusMessageEvent.OnTickingMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiConfig;
import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.net.download.SplashAdDownloader;
import app.ui.team.crash.CrashHandler;
import app.ui.toast.LanguageChecker;

/**
 * The application: holds the app-wide contexts, the stack of open activities and the queue of
 * splash-ad downloads.
 */
public class LannenixApplication extends Application {
    public static LannenixApplication instance;
    public static Context context;
    public static Context appContext;

    /**
     * The application context with the app's chosen language applied; strings are read from it.
     */
    public static Context localizedContext;

    /**
     * The open activities, oldest first; BaseActivity adds and removes itself.
     */
    public static final List<AppCompatActivity> listeners = new ArrayList<>();
    public static final List<AppCompatActivity> activities = listeners;

    /**
     * Set while the app update downloads.
     */
    public static boolean isInitialized;
    public static boolean countDownRunning;
    public static boolean debuggable;

    /**
     * The splash GIF download runs; splash images download one at a time from splashAdTasks.
     */
    public static boolean downloading;
    public static SparseArray<SplashAdDownLoadTaskQueue> splashAdTasks;
    private static final SparseBooleanArray splashDownloading = new SparseBooleanArray();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
        appContext = getApplicationContext();
        debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        updateLocalizedContext();

        CrashHandler.instance.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance);

        // Java memory and the Java transcoder: no native code is needed to decode images.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build();
        Fresco.initialize(this, config, null, false);

        // AppUtils' event logging needs the Facebook SDK started; it normally starts itself from its
        // own provider, but this build merges no library manifests.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(this);
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        // Firebase (push token, analytics) starts from the google-services values; its own start-up provider isn't merged either.
        FirebaseApp.initializeApp(this);

        EventBus.getDefault().register(this);
        tick();
    }

    /**
     * The count-downs' clock: once a second, while countDownRunning is set, every count-down hears OnTickingMessageEvent.
     */
    private void tick() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (countDownRunning) {
                EventBus.getDefault().post(new OnTickingMessageEvent());
            }
            tick();
        }, 1000);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Reads the language stored under "language" in the "config" preferences and rebuilds
     * localizedContext for it.
     */
    public static void updateLocalizedContext() {
        SharedPreferences preferences = instance.getSharedPreferences("config", MODE_PRIVATE);
        String language = preferences.getString("language", LanguageChecker.defaultLanguage);
        LanguageChecker.defaultLanguage = language;
        LanguageChecker.language = language;
        LanguageChecker.currentLanguage = language;
        localizedContext = instance.createConfigurationContext(AppUtils.localeConfiguration(instance));
    }

    public static void refreshLocale() {
        updateLocalizedContext();
    }

    public static void setNetworkImageWithPlaceHolder(SimpleDraweeView view, String url) {
        DeepLinkUtils.loadImageWithRetry(view, url);
    }

    public static boolean hasSplashAdTask(int adId) {
        return splashAdTasks != null && splashAdTasks.get(adId) != null;
    }

    public static void setSplashDownloading(int adId, boolean isDownloading) {
        splashDownloading.put(adId, isDownloading);
    }

    public static boolean isSplashDownloading(int adId) {
        return splashDownloading.get(adId);
    }

    /**
     * Starts the first queued splash image unless one is already downloading.
     */
    public static void downloadNextSplashAd() {
        if (splashAdTasks == null || splashAdTasks.size() == 0) {
            return;
        }
        for (int i = 0; i < splashAdTasks.size(); i++) {
            if (splashDownloading.get(splashAdTasks.keyAt(i))) {
                return;
            }
        }
        SplashAdDownLoadTaskQueue task = splashAdTasks.valueAt(0);
        Bundle arguments = new Bundle();
        String tag = "DownLoadSplashAd" + task.getSplashAdId();
        arguments.putString("DownLoadTag", tag);
        arguments.putInt("SplashAdId", task.getSplashAdId());
        arguments.putInt("SplashBlockIndex", task.getSplashBlockIndex());
        arguments.putString("LocalFilePath", task.getLocalFilePath());
        DeepLinkUtils.sendGet(ApiConfig.imgPrefix + "/" + task.getImgUrl(), tag, new SplashAdDownloader(arguments));
    }

    /**
     * A splash image finished, failed or could not start: it leaves the queue and the next starts.
     */
    @Subscribe
    public void onSplashAdTaskDone(ExecuteDownLoadSplashAdTaskMsgEvt event) {
        if (splashAdTasks != null) {
            splashAdTasks.remove(event.getSplashAdId());
            splashDownloading.delete(event.getSplashAdId());
        }
        downloadNextSplashAd();
    }
}
