/*
 * Streams a splash GIF into the local file named in the Bundle, writing through a RandomAccessFile
 * opened in the constructor. Requests tagged "DownLoadGifFileTag" are cancelled if the path is
 * blank or the file cannot be opened. While writing, a single app-wide flag,
 * LannenixApplication.downloading, is set; it is shared by all GIF downloads rather than tracked
 * per id. A successful write marks the block saved in "SplashGifBean.txt" as finished.
 */
package app.net.download;

import app.deeplink.DeepLinkUtils;
import app.display.AppUtils;

import com.zhy.http.okhttp.callback.Callback;

import android.os.Bundle;

import com.lannenix.lannenix.bean.response.SplashBlock;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Response;
import okhttp3.Call;

public class SplashGifDownloader extends Callback {
    public File file;
    public String filePath;
    public RandomAccessFile output;
    public Bundle arguments;

    public SplashGifDownloader(Bundle arguments) {
        this.arguments = arguments;
        filePath = arguments.getString("LocalFilePath");
        if (AppUtils.isNotBlank(filePath)) {
            file = new File(filePath);
            try {
                output = new RandomAccessFile(file, "rw");
            } catch (Exception e) {
                e.printStackTrace();
                DeepLinkUtils.cancelRequestsByTag("DownLoadGifFileTag");
                return;
            }
            // Set only after the file opens, so both early exits leave the flag unchanged.
            LannenixApplication.downloading = true;
        } else {
            DeepLinkUtils.cancelRequestsByTag("DownLoadGifFileTag");
        }
    }

    @Override
    public void onError(Call call, Exception exception, int i) {
        // Clears the shared flag. No event is posted, unlike the splash-ad downloader.
        LannenixApplication.downloading = false;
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
            LannenixApplication.downloading = false;
            // Not wrapped in its own try, so a failure reading or writing "SplashGifBean.txt" goes
            // to the outer catch and is rethrown.
            SplashBlock splashBlock = AppUtils.readObjectFromFile(LannenixApplication.localizedContext,
                    "SplashGifBean.txt", SplashBlock.class);
            if (splashBlock != null) {
                splashBlock.setFinishDownLoad(true);
                AppUtils.writeObjectToFile(LannenixApplication.localizedContext, "SplashGifBean.txt", splashBlock);
            }
            result = file;
        } catch (Exception e) {
            LannenixApplication.downloading = false;
            // The flag is cleared first, then the exception propagates to the caller of
            // parseNetworkResponse.
            throw e;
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
        // Returns the file only after both the write and the metadata update succeed.
        return result;
    }
}
