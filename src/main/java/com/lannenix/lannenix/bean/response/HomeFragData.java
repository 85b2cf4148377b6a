/*
 * Response model extending Basic, gathering splash, background, modules, popups, a nav list, a
 * search block and flash-deal slots. No constructor assigns the fields, so they are filled from
 * outside; afterwards only background on the outer class and the record flag on NavBean can
 * change. NavBean and PopupBean are static nested classes, so they carry no reference to an
 * enclosing HomeFragData.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.BlocksEntity;
import com.lannenix.lannenix.bean.Image;

import java.util.List;

public class HomeFragData extends Basic {

    private int id;

    private SplashADBean splash;

    private Image bg_img;

    private List<HomeModuleData> module;

    private PopupBean popup;

    /**
     * Shares its type with live_popup, so both popups are read through the same DataBean getters.
     */
    private HomeModuleData.DataBean ad_popup;

    private HomeModuleData.DataBean live_popup;

    private int totalPage;

    private List<NavBean> nav;

    private String webview_url;

    private String background;

    private BlocksEntity searchBlock;

    private int show_new_user_popup;//0:不显示，1显示

    private List<FlashSaleListTitle> flash_deal_nav;


    private int showSnow;//是否显示雪花，1是，0否

    private SplashBlock splash_gif;

    public HomeModuleData.DataBean getAd_popup() {
        return ad_popup;
    }

    public String getBackground() {
        return background;
    }

    public Image getBg_img() {
        return bg_img;
    }

    public List<FlashSaleListTitle> getFlash_deal_nav() {
        return flash_deal_nav;
    }

    public int getId() {
        return id;
    }

    public HomeModuleData.DataBean getLive_popup() {
        return live_popup;
    }

    public List<HomeModuleData> getModule() {
        return module;
    }

    public List<NavBean> getNav() {
        return nav;
    }

    public PopupBean getPopup() {
        return popup;
    }

    public BlocksEntity getSearchBlock() {
        return searchBlock;
    }

    public int getShowSnow() {
        return showSnow;
    }

    public int getShow_new_user_popup() {
        return show_new_user_popup;
    }

    public SplashADBean getSplash() {
        return splash;
    }

    public SplashBlock getSplash_gif() {
        return splash_gif;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getWebview_url() {
        return webview_url;
    }

    /**
     * The only setter on the outer class, letting background be replaced after loading.
     */
    public void setBackground(String background) {
        this.background = background;
    }

    public static class NavBean {
        private int id;
        private String show_name;
        private String webview_url;
        private String type;

        /**
         * Client-side state that no constructor sets; false until setHaveRecord is called, and
         * read back through isHaveRecord.
         */
        private boolean isHaveRecord;

        public int getId() {
            return id;
        }

        public String getShow_name() {
            return show_name;
        }

        public String getType() {
            return type;
        }

        public String getWebview_url() {
            return webview_url;
        }

        public boolean isHaveRecord() {
            return isHaveRecord;
        }

        public void setHaveRecord(boolean haveRecord) {
            isHaveRecord = haveRecord;
        }
    }

    public static class PopupBean {

        private BlocksEntity blocks;

        public BlocksEntity getBlocks() {
            return blocks;
        }
    }
}
