/*
 * Process-wide store of temporary app data, held entirely in static fields. Any code can set a
 * value and any later code can read it back. Nothing is synchronized and nothing is cleared
 * automatically, so a value stays until it is overwritten or the process ends. The setters store
 * the references they are given, so later changes to a stored list can be seen by every reader.
 */
package com.lannenix.lannenix.bean;

import com.lannenix.lannenix.bean.response.IBankingBean;
import com.lannenix.lannenix.bean.response.SolvilixEntity;

import java.util.List;

public class AppTempData {
    private static BlocksEntity searchBlock;
    private static SolvilixEntity solvilixCard;
    private static List<SolvilixEntity> solvilixCardList;
    private static List<IBankingBean> solvilixIBankingList;
    private static List<BrandDetail.DefaultEntity> brandDefaultList;
    /**
     * The two notification strings start as empty strings rather than null, so their getters
     * return non-null values until a setter stores null. The other fields start as null.
     */
    private static String appNotificationTitle = "";
    private static String appNotificationContent = "";

    public static String getAppNotificationContent() {
        return appNotificationContent;
    }

    public static String getAppNotificationTitle() {
        return appNotificationTitle;
    }

    public static List<BrandDetail.DefaultEntity> getBrandDefaultList() {
        return brandDefaultList;
    }

    public static SolvilixEntity getSolvilixCard() {
        return solvilixCard;
    }

    public static List<SolvilixEntity> getSolvilixCardList() {
        return solvilixCardList;
    }

    public static List<IBankingBean> getSolvilixIBankingList() {
        return solvilixIBankingList;
    }

    public static BlocksEntity getSearchBlock() {
        return searchBlock;
    }

    public static void setAppNotificationContent(String appNotificationContent) {
        AppTempData.appNotificationContent = appNotificationContent;
    }

    public static void setAppNotificationTitle(String appNotificationTitle) {
        AppTempData.appNotificationTitle = appNotificationTitle;
    }

    public static void setBrandDefaultList(List<BrandDetail.DefaultEntity> brandDefaultList) {
        AppTempData.brandDefaultList = brandDefaultList;
    }

    public static void setSolvilixCard(SolvilixEntity solvilixCard) {
        AppTempData.solvilixCard = solvilixCard;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public static void setSolvilixCardList(List<SolvilixEntity> solvilixCardList) {
        AppTempData.solvilixCardList = solvilixCardList;
    }

    public static void setSolvilixIBankingList(List<IBankingBean> solvilixIBankingList) {
        AppTempData.solvilixIBankingList = solvilixIBankingList;
    }

    public static void setSearchBlock(BlocksEntity searchBlock) {
        AppTempData.searchBlock = searchBlock;
    }
}
