/*
 * Merges newly received splash ad data with the copy cached in SplashADBean.txt, saves the merged
 * data, then manages the image files in the splashAD folder under the external pictures directory.
 * Blocks found in the cache take their stored download state through syncSplashBlock. Files that
 * belong to no finished or downloading block are deleted, and each unfinished block that is not
 * yet in LannenixApplication.splashAdTasks is queued by id before downloadNextSplashAd is called.
 * Any exception ends the run and is logged.
 */
package app.home.listener;

import app.display.AppUtils;

import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;

import com.lannenix.lannenix.bean.SplashAdDownLoadTaskQueue;
import com.lannenix.lannenix.bean.response.SplashADBean;
import com.lannenix.lannenix.bean.response.SplashBlock;
import com.lannenix.lannenix.fragment.home.HomeFrag;
import com.lannenix.lannenix.rebuild.LannenixApplication;

import java.io.File;
import java.util.List;

/**
 * 启动页广告缓存任务
 * 管理启动页广告的下载和缓存逻辑
 */
public class SplashAdTask implements Runnable {
    public final HomeFrag fragment;
    public final SplashADBean adBean;

    /** 构造函数，初始化Fragment和广告数据 */
    public SplashAdTask(HomeFrag fragment, SplashADBean adBean) {
        this.fragment = fragment;
        this.adBean = adBean;
    }

    @Override
    public void run() {
        try {
            HomeFrag frag = this.fragment;
            // 从缓存读取之前存储的广告数据
            SplashADBean cachedBean = AppUtils.readObjectFromFile(frag.activity, "SplashADBean.txt", SplashADBean.class);
            if (cachedBean != null) {
                List cachedBlocks = cachedBean.getBlocks();
                // 同步已下载完成状态到新数据
                if (AppUtils.isNotEmpty(cachedBlocks)) {
                    for (int i = 0; i < this.adBean.getBlocks().size(); i++) {
                        SplashBlock block = this.adBean.getBlocks().get(i);
                        // 如果缓存中存在该广告，同步下载状态
                        if (cachedBlocks.contains(block)) {
                            HomeFrag.syncSplashBlock(fragment, block, cachedBlocks);
                        }
                    }
                }
            }
            // 保存新的广告数据到缓存
            // Saved after the merge and before any file is deleted or queued, so the cache holds
            // the merged state.
            AppUtils.writeObjectToFile(fragment.activity, "SplashADBean.txt", this.adBean);
            // 处理广告图片下载
            List blocks = this.adBean.getBlocks();
            String storageState = Environment.getExternalStorageState();
            // Files are cleaned and downloads queued only when external storage is mounted;
            // otherwise the run ends after the data is saved.
            if (storageState.equals("mounted")) {
                // 准备存储目录
                String baseDir = LannenixApplication.localizedContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + "splashAD";
                File targetDir = new File(baseDir);
                // mkdir creates only the last folder, and its result is ignored, so an existing
                // folder does not stop the run.
                targetDir.mkdir();
                // 清理无效文件
                File[] files = targetDir.listFiles();
                // An empty folder, or one that listFiles cannot list and returns null for, skips
                // the cleanup.
                if (files != null && files.length > 0) {
                    // 收集所有已下载完成的图片文件名
                    StringBuffer urlBuffer = new StringBuffer();
                    for (int i = 0; i < blocks.size(); i++) {
                        if (((SplashBlock) blocks.get(i)).isFinishDownLoad()
                                || LannenixApplication.isSplashDownloading(Integer.valueOf(((SplashBlock) blocks.get(i)).getId()))) {
                            // Removing the slashes turns the whole image URL into one flat file
                            // name, the same name used when queuing below.
                            String imgUrl = ((SplashBlock) blocks.get(i)).getImg().replaceAll("/", "");
                            urlBuffer.append(imgUrl).append("\n");
                        }
                    }
                    // validUrls is a single string of names separated by "\n". Blocks that are neither
                    // finished nor downloading contribute no name, so their partial files are deleted
                    // below; a download under way writes into its file.
                    String validUrls = urlBuffer.toString();
                    // 删除不存在于有效列表的文件
                    for (int i2 = 0; i2 < files.length; i2++) {
                        // A file is kept if its name appears anywhere in validUrls, for example
                        // file b.jpg survives while a.b.jpg is listed.
                        if (!validUrls.contains(files[i2].getName())) {
                            files[i2].delete();
                        }
                    }
                }
                // 遍历并添加未完成的广告到下载队列
                boolean hasNewDownload = false;
                for (int j = 0; j < blocks.size(); j++) {
                    SplashBlock currentBlock = (SplashBlock) blocks.get(j);
                    // hasNewDownload becomes true for any unfinished block, even one already
                    // queued, so downloadNextSplashAd is called in that case too.
                    if (!currentBlock.isFinishDownLoad()) {
                        hasNewDownload = true;
                        // 构建完整文件路径
                        String fileName = ((SplashBlock) blocks.get(j)).getImg().replaceAll("/", "");
                        String filePath = targetDir.getAbsolutePath() + File.separator + fileName;
                        // 添加到下载队列（已在队列中的广告不重复添加）
                        int adId = Integer.valueOf(currentBlock.getId());
                        String imgUrl = currentBlock.getImg();
                        if (!LannenixApplication.hasSplashAdTask(adId)) {
                            SplashAdDownLoadTaskQueue queue = new SplashAdDownLoadTaskQueue(j, adId, imgUrl, filePath);
                            // The shared SparseArray is created on first use.
                            if (LannenixApplication.splashAdTasks == null) {
                                LannenixApplication.splashAdTasks = new SparseArray<>();
                            }
                            LannenixApplication.splashAdTasks.put(adId, queue);
                        }
                    }
                }
                // 如果有新的下载任务，启动下载流程
                if (hasNewDownload) {
                    LannenixApplication.downloadNextSplashAd();
                }
            }
        } catch (Exception e) {
            AppUtils.logJsonError("HomeFrag", "SplashADBean", Log.getStackTraceString(e));
        }
    }
}
