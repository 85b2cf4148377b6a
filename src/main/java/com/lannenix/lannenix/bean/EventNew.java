/*
 * Bundles what an event response carries on top of Basic's fields: background image and text, page
 * total, event type, title, webview address, two nested payloads, and lists of home modules and
 * flash-sale tabs. Static nested classes give the payloads their shape. Data1Entity holds blocks
 * plus a TeamEntity list. Data2Entity holds a top banner, a titled middle banner and per-category
 * product groups. Most fields have both getter and setter, so a page can also be assembled or
 * patched by hand.
 */
package com.lannenix.lannenix.bean;

import com.lannenix.lannenix.bean.response.FlashSaleListTitle;
import com.lannenix.lannenix.bean.response.HomeModuleData;

import java.util.List;

public class EventNew extends Basic {

    /**
     * Has a getter only, while background next to it also has a setter; code that rewrites the
     * background has to change the text field.
     */
    private Image bg_img;
    private String background;
    /**
     * An int, so it reads 0 when nothing assigned it; callers that page with it see no pages in
     * that case.
     */
    private int totalPage;
    private int eventType;
    private String title;
    private String webview_url;
    private Data1Entity data1;
    private Data2Entity data2;
    /**
     * The getter returns this same list, so changes a caller makes show up in later reads;
     * setModule swaps in a new reference.
     */
    private List<HomeModuleData> module;
    private List<FlashSaleListTitle> flash_deal_nav;

    public String getBackground() {
        return background;
    }

    public Image getBg_img() {
        return bg_img;
    }

    public Data1Entity getData1() {
        return data1;
    }

    public Data2Entity getData2() {
        return data2;
    }

    public int getEventType() {
        return eventType;
    }

    public List<FlashSaleListTitle> getFlash_deal_nav() {
        return flash_deal_nav;
    }

    public List<HomeModuleData> getModule() {
        return module;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getWebview_url() {
        return webview_url;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setData1(Data1Entity data1) {
        this.data1 = data1;
    }

    public void setData2(Data2Entity data2) {
        this.data2 = data2;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setModule(List<HomeModuleData> module) {
        this.module = module;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static, so instances are created without an enclosing EventNew; its product list lives in
     * the capitalized field Team, reached through getTeam and setTeam.
     */
    public static class Data1Entity {

        private List<BlocksEntity> blocks;
        private List<TeamEntity> Team;

        public List<BlocksEntity> getBlocks() {
            return blocks;
        }

        public void setBlocks(List<BlocksEntity> blocks) {
            this.blocks = blocks;
        }

        public List<TeamEntity> getTeam() {
            return Team;
        }

        public void setTeam(List<TeamEntity> Team) {
            this.Team = Team;
        }

    }

    /**
     * Each of the three parts is a separate reference, so any of them can be null when only some
     * were set.
     */
    public static class Data2Entity {

        private TopBannerEntity Top_Banner;
        private MiddleBannerEntity Middle_Banner;
        private List<CateProductsEntity> cateProducts;

        public List<CateProductsEntity> getCateProducts() {
            return cateProducts;
        }

        public MiddleBannerEntity getMiddle_Banner() {
            return Middle_Banner;
        }

        public TopBannerEntity getTop_Banner() {
            return Top_Banner;
        }

        public void setCateProducts(List<CateProductsEntity> cateProducts) {
            this.cateProducts = cateProducts;
        }

        public void setMiddle_Banner(MiddleBannerEntity Middle_Banner) {
            this.Middle_Banner = Middle_Banner;
        }

        public void setTop_Banner(TopBannerEntity Top_Banner) {
            this.Top_Banner = Top_Banner;
        }

        /**
         * Holds only a list of blocks; MiddleBannerEntity below adds a title to the same shape.
         */
        public static class TopBannerEntity {
            private List<BlocksEntity> blocks;

            public List<BlocksEntity> getBlocks() {
                return blocks;
            }

            public void setBlocks(List<BlocksEntity> blocks) {
                this.blocks = blocks;
            }
        }

        public static class MiddleBannerEntity {
            private String title;
            private List<BlocksEntity> blocks;

            public List<BlocksEntity> getBlocks() {
                return blocks;
            }

            public String getTitle() {
                return title;
            }

            public void setBlocks(List<BlocksEntity> blocks) {
                this.blocks = blocks;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One category group: a name, an int pid, an image string and its TeamEntity list. All
         * four have setters, so a group can be built without a parsed response.
         */
        public static class CateProductsEntity {
            private String name;
            private int pid;
            private String img;
            private List<TeamEntity> team;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getPid() {
                return pid;
            }

            public List<TeamEntity> getTeam() {
                return team;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTeam(List<TeamEntity> team) {
                this.team = team;
            }
        }
    }

}
