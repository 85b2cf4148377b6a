/*
 * Two distinct preference store names; saved values are found again only while their store name
 * stays unchanged.
 */
package com.lannenix.lannenix.bean.identify;

public class SharedPreferencesName {

    /**
     * @desc 存放软件更新信息
     */
    public static final String APP_UPDATE_INFO = "AppUpdateInfo";

    /**
     * @desc 存放FireBase上报数据
     */
    public static final String FIRE_BASE_DATA =  "FireBaseData";
}
