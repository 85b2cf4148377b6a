/*
 * Downloads an app package to the app's external downloads folder, shows its progress in a custom
 * notification and starts installation when it completes. The constructor reads the expected
 * version code and byte size from the bundle, empties the target file, builds the notification and
 * starts a polling runnable. parseNetworkResponse writes the body to the file and updates
 * progress. The runnable, on the handler's thread, reads progress every second to refresh the
 * notification and, at 100, cancels it and installs. LannenixApplication.isInitialized is set true
 * once setup succeeds and false when setup fails, the download errors or installation starts.
 */
package app.net.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;

import com.lannenix.lannenix.R;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;
import app.ui.toast.ToastUtils;
import app.ui.util.MessageBuilders;

import com.zhy.http.okhttp.callback.Callback;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Response;
import okhttp3.Call;

public class ApkDownloadCallback extends Callback {
    public long totalSize;
    /**
     * progress is a whole percent of totalSize received so far; lastProgress is the value last
     * shown in the notification.
     */
    public int newVersionCode, progress = 0;
    public int lastProgress = 0;
    public Bundle bundle;
    public File apkFile;
    /**
     * A Handler built with no looper binds to the constructing thread, so the callback must be
     * created on a thread that has a Looper.
     */
    public Handler handler = new Handler();
    public RandomAccessFile randomAccessFile;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder builder;
    public Notification notification;
    public RemoteViews remoteViews;

    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The notification is refreshed only when the percent has grown, so unchanged seconds
            // cost no notify call.
            if (progress > lastProgress) {
                lastProgress = progress;
                remoteViews.setProgressBar(R.id.pb_updateApkView, 100, progress, false);
                remoteViews.setTextViewText(R.id.tv_tip_updateApkView, MessageBuilders.newBuilder("downloading ")
                        .append(progress).append("%")
                        .toString());
                // The tag and id here must match the ones used in cancel, or the progress
                // notification is left behind.
                notificationManager.notify("StoreApkDownLoad", 0, notification);
            }
            // polls the download progress once a second
            handler.postDelayed(progressRunnable, 1000);
            //if download is finished, install apk
            if (progress >= 100) {
                notificationManager.cancel("StoreApkDownLoad", 0);
                // This runs after the postDelayed above, so it removes the run just scheduled and
                // the polling stops.
                handler.removeCallbacks(progressRunnable);
                LannenixApplication.isInitialized = false;
                //app installation is started here
                AppUtils.installApk(apkFile.getAbsolutePath());
            }
        }
    };


    public ApkDownloadCallback(Bundle bundle) {
        this.bundle = bundle;
        // -1 marks a missing extra, and either one missing aborts before the file or notification
        // is created, so those fields stay null.
        newVersionCode = bundle.getInt("NewApkVersionCode", -1);
        totalSize = this.bundle.getLong("DownLoadFileTotalSize", -1);
        if (newVersionCode == -1 || totalSize == -1) {
            AppUtils.logJsonError("DownLoadApkCallBack", "initData", MessageBuilders.newBuilder("newApkVersionCode:").append(newVersionCode).append(",DownLoadFileTotalSize").append(totalSize).toString());
            DeepLinkUtils.cancelRequestsByTag("DownLoadApkCallBack");
            LannenixApplication.isInitialized = false;
            return;
        }
        // The path is the app-specific external Download directory plus lannenix.apk, for example
        // .../files/Download/lannenix.apk.
        String filename = MessageBuilders.appendTwoStrings(new StringBuilder().append(LannenixApplication.localizedContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()), File.separator, "lannenix.apk");
        apkFile = new File(filename);
        try {
            // Mode "rw" creates the file if it is absent.
            randomAccessFile = new RandomAccessFile(apkFile, "rw");
            // drop bytes left over from an earlier, larger download
            randomAccessFile.setLength(0);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(LannenixApplication.localizedContext, R.string.file_operation_exception);
            DeepLinkUtils.cancelRequestsByTag("DownLoadApkCallBack");
            LannenixApplication.isInitialized = false;
            return;
        }

        /*Notification start */
        notificationManager = (NotificationManager) LannenixApplication.localizedContext.getSystemService(Context.NOTIFICATION_SERVICE);

        String CHANNEL_ID = AppUtils.getStringById(R.string.notification_channel_id);
        String CHANNEL_NAME = AppUtils.getStringById(R.string.notification_channel_name);
        NotificationChannel notificationChannel = null;
        // Notification channels exist only from Android 8.0, and on older versions
        // NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        builder = new NotificationCompat.Builder(LannenixApplication.localizedContext, CHANNEL_ID);
        builder.setAutoCancel(false);
        builder.setSmallIcon(R.mipmap.download_white);
        // From Android 8.0 the channel's high importance governs, and this low priority applies
        // only on older versions.
        builder.setPriority(Notification.PRIORITY_LOW);
        // Alert once keeps the per-second refreshes from sounding or vibrating again.
        builder.setOnlyAlertOnce(true);
        remoteViews = new RemoteViews("com.lannenix.lannenix", R.layout.view_update_apk);//自定义View
        builder.setContent(remoteViews);
        //create notification
        notification = builder.build();
        // The first run is immediate, and each run then re-posts itself one second later.
        handler.post(progressRunnable);
        LannenixApplication.isInitialized = true;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.getStackTraceString(e);
        // Every cleanup step is null-checked because the constructor may have returned before
        // creating the notification manager or the file.
        handler.removeCallbacks(progressRunnable);
        LannenixApplication.isInitialized = false;
        ToastUtils.showToast(LannenixApplication.localizedContext, R.string.toast_internet_error);
        if (notificationManager != null) {
            notificationManager.cancel("StoreApkDownLoad", 0);
        }
        if (randomAccessFile != null) {
            try {
                randomAccessFile.close();
            } catch (IOException ignored) {
            }
        }
        if (apkFile != null) {
            apkFile.delete();
        }
    }

    @Override
    public void onResponse(Object response, int id) {
        File file = (File) response;
    }

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        InputStream inputStream = null;
        File file = null;
        byte[] buf = new byte[2048];
        int len = 0;
        long sum = 0;

        // The new version code is saved before any bytes are read.
        AppUtils.putPreference("AppUpdateInfo", "LocalApkVersionCode", newVersionCode);
        try {
            inputStream = response.body().byteStream();
            response.body().contentLength();
            // The double division keeps fractions: with totalSize 1,000,000, a sum of 250,000
            // gives 25 and 999,999 gives 99, so 100 is reached only when every byte has arrived.
            progress = (int) ((double) sum / totalSize * 100);
            while ((len = inputStream.read(buf)) != -1) {
                sum += len;
                randomAccessFile.write(buf, 0, len);
                progress = (int) ((double) sum / totalSize * 100);
            }
            if (sum < totalSize) {
                // A short body keeps progress below 100, so the runnable never installs, and the
                // exception is rethrown to the caller.
                throw new IOException("incomplete download");
            }
            file = apkFile;
        } catch (Exception e) {
            Log.getStackTraceString(e);
            LannenixApplication.isInitialized = false;
            throw e;
        } finally {
            try {
                randomAccessFile.close();
                response.body().close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
            }
        }
        return file;
    }
}
