/*
 * Groups one screen's module data: a background image and background string, two popup entries
 * that reuse HomeModuleData.DataBean, a page count, flash-sale nav titles and the module list.
 * Only getters exist, so each list or object getter returns null unless reflection has filled the
 * field.
 */
package com.lannenix.lannenix.bean;

import com.lannenix.lannenix.bean.response.FlashSaleListTitle;
import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.util.List;

public class Module {

    private Image bg_img;
    private HomeModuleData.DataBean live_popup;
    private HomeModuleData.DataBean ad_popup;
    private String background;
    private int totalPage;
    private List<FlashSaleListTitle> flash_deal_nav;
    private List<HomeModuleData> module;

    private String webview_url;

    public String getWebview_url() {
        return webview_url;
    }

    public Image getBg_img() {
        return bg_img;
    }


    public HomeModuleData.DataBean getLive_popup() {
        return live_popup;
    }

    public HomeModuleData.DataBean getAd_popup() {
        return ad_popup;
    }

    public String getBackground() {
        return background;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<FlashSaleListTitle> getFlash_deal_nav() {
        return flash_deal_nav;
    }

    public List<HomeModuleData> getModule() {
        return module;
    }
}
