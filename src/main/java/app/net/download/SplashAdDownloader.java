/*
 * Streams one splash-ad block into the local file named in the Bundle, writing through a
 * RandomAccessFile opened in the constructor. The constructor reads the tag, ad id, block index
 * and path. If the path is blank or the file cannot be opened, it cancels requests with that tag
 * and posts ExecuteDownLoadSplashAdTaskMsgEvt. While writing, the ad is flagged as downloading in
 * LannenixApplication; the flag is cleared on success or error. A successful write marks the block
 * finished in "SplashADBean.txt". Every outcome of parseNetworkResponse and onError posts the same
 * event carrying splashAdId.
 */
package app.net.download;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

import com.zhy.http.okhttp.callback.Callback;

import android.os.Bundle;

import com.lannenix.lannenix.bean.eventBusMessageEvent.ExecuteDownLoadSplashAdTaskMsgEvt;
import com.lannenix.lannenix.bean.response.SplashADBean;
import com.lannenix.lannenix.bean.response.SplashBlock;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Response;
import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SplashAdDownloader extends Callback {
    public File file;
    public String filePath;
    public RandomAccessFile output;
    public Bundle arguments;
    public String downloadTag;
    public int splashAdId;
    public int splashBlockIndex;

    public SplashAdDownloader(Bundle arguments) {
        this.arguments = arguments;
        downloadTag = arguments.getString("DownLoadTag");
        splashAdId = this.arguments.getInt("SplashAdId");
        splashBlockIndex = this.arguments.getInt("SplashBlockIndex");
        filePath = this.arguments.getString("LocalFilePath");
        if (AppUtils.isNotBlank(filePath)) {
            file = new File(filePath);
            // Mode "rw" creates the file if needed and does not truncate it. Writing starts at
            // offset 0 over any existing bytes.
            try {
                output = new RandomAccessFile(file, "rw");
            } catch (Exception e) {
                e.printStackTrace();
                DeepLinkUtils.cancelRequestsByTag(downloadTag);
                EventBus.getDefault().post(new ExecuteDownLoadSplashAdTaskMsgEvt(splashAdId));
                return;
            }
            // The downloading flag is set only after the file opens, so both early exits leave it
            // untouched.
            LannenixApplication.setSplashDownloading(splashAdId, true);
        } else {
            DeepLinkUtils.cancelRequestsByTag(downloadTag);
            EventBus.getDefault().post(new ExecuteDownLoadSplashAdTaskMsgEvt(splashAdId));
        }
    }

    @Override
    public void onError(Call call, Exception exception, int i) {
        // Clears the flag and posts the event so listeners learn this ad's attempt ended, just as
        // a completed download does.
        LannenixApplication.setSplashDownloading(splashAdId, false);
        EventBus.getDefault().post(new ExecuteDownLoadSplashAdTaskMsgEvt(splashAdId));
    }

    @Override
    public void onResponse(Object response, int i) {
        File result = (File) response;
    }

    @Override
    public Object parseNetworkResponse(Response response, int i) throws Exception {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        Object result = null;
        try {
            is = response.body().byteStream();
            while ((len = is.read(buf)) != -1) {
                output.write(buf, 0, len);
            }
            // The flag is cleared before the metadata update, so a failure there cannot leave the
            // ad marked as downloading.
            LannenixApplication.setSplashDownloading(splashAdId, false);
            try {
                SplashADBean splashADBean = AppUtils.readObjectFromFile(LannenixApplication.localizedContext,
                        "SplashADBean.txt", SplashADBean.class);
                if (splashADBean != null) {
                    // splashBlockIndex picks the block in the saved bean. A missing file, a bad
                    // index or a write error is swallowed, and the event is still posted.
                    splashADBean.getBlocks().get(splashBlockIndex).setFinishDownLoad(true);
                    AppUtils.writeObjectToFile(LannenixApplication.localizedContext, "SplashADBean.txt",
                            splashADBean);
                }
            } catch (Exception e) {
            }
            EventBus.getDefault().post(new ExecuteDownLoadSplashAdTaskMsgEvt(splashAdId));
            result = file;
        } catch (Exception e) {
            LannenixApplication.setSplashDownloading(splashAdId, false);
            EventBus.getDefault().post(new ExecuteDownLoadSplashAdTaskMsgEvt(splashAdId));
        } finally {
            try {
                output.close();
                response.body().close();
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
        // Returns the file after a complete write, and null after any exception in the read loop.
        return result;
    }
}
