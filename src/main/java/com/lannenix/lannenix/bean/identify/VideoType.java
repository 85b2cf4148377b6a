package com.lannenix.lannenix.bean.identify;

/**
 * An int field left at its default of 0 reads as TYPE_LOCAL_SERVER.
 */
public class VideoType {

    /**
     *@desc 从本地服务器获取
     */
    public static final int TYPE_LOCAL_SERVER = 0;

    /**
     * @desc 从 You to Be 获取
     */
    public static final int TYPE_YOU_TO_BE = 1;
}
