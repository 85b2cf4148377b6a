package com.lannenix.lannenix.bean.identify;

/**
 * @desc Web View需要下载的文件类型
 */
public class WebViewDownLoadSourceType {

    /**
     * @desc 图片
     */
    public static final String IMG = "data:image";
}
