/*
 * Decides whether the splash GIF for a block must be fetched again and, if so, starts the download
 * into the splashGif folder under the external pictures directory. The block cached in
 * SplashGifBean.txt is compared with the new one, and if they are equal and a finished, non-empty
 * file exists on disk, nothing is done. Otherwise the new block is saved, the folder is emptied,
 * and HomeFrag.downloadGif writes the file. Any exception is logged.
 */
package app.home.listener;

import app.display.AppUtils;

import android.os.Environment;
import android.util.Log;

import com.lannenix.lannenix.bean.response.SplashBlock;
import com.lannenix.lannenix.fragment.home.HomeFrag;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.io.File;

/**
 * 启动页GIF缓存任务
 * 管理启动页GIF的下载与缓存逻辑
 */
public class SplashGifTask implements Runnable {
    public final HomeFrag fragment;
    public final SplashBlock block;

    /** 构造函数，初始化Fragment和SplashBlock数据 */
    public SplashGifTask(HomeFrag fragment, SplashBlock block) {
        this.fragment = fragment;
        this.block = block;
    }

    @Override
    public void run() {
        try {
            HomeFrag frag = this.fragment;
            // 从缓存读取之前存储的GIF信息
            SplashBlock cachedBlock = AppUtils.readObjectFromFile(frag.activity, "SplashGifBean.txt", SplashBlock.class);
            // Cases: no cached block, or one not equal to this block, means a download. An equal
            // block also needs the finished flag plus an existing non-empty regular file, so a
            // zero-length file forces a new download.
            boolean needDownload;
            // 判断是否需要重新下载
            if (cachedBlock == null || !cachedBlock.equals(block)) {
                // 缓存不存在或与当前block不一致，需要下载
                needDownload = true;
            } else {
                // 检查缓存的GIF文件是否存在且有效
                String gifPath = LannenixApplication.localizedContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "splashGif";
                // The file name is the image URL with every slash removed, the same name used when
                // writing below.
                File gifFile = new File(gifPath + File.separator + cachedBlock.getImg().replaceAll("/", ""));
                if (cachedBlock.isFinishDownLoad() && gifFile.exists() && gifFile.isFile() && gifFile.length() > 0) {
                    // 缓存完整有效，不需要下载
                    needDownload = false;
                } else {
                    // 缓存不完整，需要重新下载
                    needDownload = true;
                }
            }
            if (needDownload) {
                // 将当前block信息写入缓存
                // The new block is written to the cache before any download starts, even when
                // external storage turns out to be unmounted.
                AppUtils.writeObjectToFile(fragment.activity, "SplashGifBean.txt", this.block);
                // 准备文件名和路径
                String imgUrl = this.block.getImg();
                String fileName = imgUrl.replaceAll("/", "");
                // 检查外部存储是否可用
                String storageState = Environment.getExternalStorageState();
                if (storageState.equals("mounted")) {
                    // 构建存储目录
                    String baseDir = LannenixApplication.localizedContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "splashGif";
                    File targetDir = new File(baseDir);
                    targetDir.mkdir();
                    // 清理旧文件
                    File[] oldFiles = targetDir.listFiles();
                    // Every file in the folder is deleted, not only stale ones, so the folder is
                    // empty before the new download.
                    if (oldFiles != null && oldFiles.length > 0) {
                        for (int i = 0; i < oldFiles.length; i++) {
                            oldFiles[i].delete();
                        }
                    }
                    // 构建完整文件路径并开始下载
                    String filePath = targetDir.getAbsolutePath() + File.separator + fileName;
                    // The full URL is passed for the download, while the file uses the flattened
                    // name.
                    HomeFrag.downloadGif(fragment, this.block.getImg(), filePath);
                }
            }
        } catch (Exception e) {
            AppUtils.logJsonError("HomeFrag", "disposeGifData", Log.getStackTraceString(e));
        }
    }
}
