/*
 * Holds one search result response: brand, category and efficacy navigation panels, the selected
 * brand, efficacy and second-level category ids, a page count, a filter flag, a coupon block, and
 * two TeamEntity lists. Each panel pairs a words string with a hot list and a full list of
 * entries. No constructor or setter assigns the top-level fields, so within this class they are
 * only read through getters. The one mutator in the whole structure is FilterBlock.setSelected.
 */
package com.lannenix.lannenix.bean.response;

import com.lannenix.lannenix.bean.Basic;
import com.lannenix.lannenix.bean.CouponModule;
import com.lannenix.lannenix.bean.TeamEntity;

import java.util.List;

/**
 * 搜索返回参数
 */
public class SearchListBean extends Basic {
    private BrandNav brandNav;
    private CategoryNav categoryNav;
    private EfficacyNav efficacyNav;
    /**
     * brandId and efficacyId are strings, while FilterBlock.getId() and Category.getId() return
     * int. Matching a selection against a nav list therefore needs a conversion, e.g. "12" to 12.
     */
    private String brandId;
    private String efficacyId;
    private String cateId2;
    /**
     * totalPage and isFilter are plain ints, so if they are never assigned they read as 0 rather
     * than null.
     */
    private int totalPage;
    private int isFilter;
    private CouponModule coupon_detail;
    private List<FilterBlock> basicNav;
    private List<TeamEntity> team;
    private List<TeamEntity> recommendTeams;

    public List<FilterBlock> getBasicNav() {
        return basicNav;
    }

    public String getBrandId() {
        return brandId;
    }

    public BrandNav getBrandNav() {
        return brandNav;
    }

    public String getCateId2() {
        return cateId2;
    }

    public CategoryNav getCategoryNav() {
        return categoryNav;
    }

    public CouponModule getCoupon_detail() {
        return coupon_detail;
    }

    public String getEfficacyId() {
        return efficacyId;
    }

    public EfficacyNav getEfficacyNav() {
        return efficacyNav;
    }

    public int getIsFilter() {
        return isFilter;
    }

    public List<TeamEntity> getRecommendTeams() {
        return recommendTeams;
    }

    public List<TeamEntity> getTeam() {
        return team;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * BrandNav and the four classes after it are inner (non-static) classes, so creating one with
     * new needs an enclosing SearchListBean instance, as in outer.new FilterBlock().
     */
    public class BrandNav {
        private String brandWords;
        private List<FilterBlock> hotBrands;
        private List<Category> allBrands;

        public List<Category> getAllBrands() {
            return allBrands;
        }

        public String getBrandWords() {
            return brandWords;
        }

        public List<FilterBlock> getHotBrands() {
            return hotBrands;
        }
    }

    public class CategoryNav {
        private String categoryWords;
        private List<FilterBlock> hotCategorys;
        private List<Category> allCategorys;

        public List<Category> getAllCategorys() {
            return allCategorys;
        }

        public String getCategoryWords() {
            return categoryWords;
        }

        public List<FilterBlock> getHotCategorys() {
            return hotCategorys;
        }
    }

    /**
     * Unlike BrandNav and CategoryNav, the full efficacy list is flat FilterBlock entries with no
     * Category level above them.
     */
    public class EfficacyNav {
        private String efficacyWords;
        private List<FilterBlock> hotEfficacys;
        private List<FilterBlock> allEfficacys;

        public List<FilterBlock> getAllEfficacys() {
            return allEfficacys;
        }

        public String getEfficacyWords() {
            return efficacyWords;
        }

        public List<FilterBlock> getHotEfficacys() {
            return hotEfficacys;
        }
    }


    /**
     * The leaf entry shared by every nav list. selected is an int rather than a boolean, and
     * setSelected changes the entry in place, so every holder of the same list sees the new value.
     */
    public class FilterBlock {
        private int id;
        private String name;
        private String letter;
        private String sign;
        private int selected;

        public int getId() {
            return id;
        }

        public String getLetter() {
            return letter;
        }

        public String getName() {
            return name;
        }

        public int getSelected() {
            return selected;
        }

        public String getSign() {
            return sign;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }

    /**
     * Groups FilterBlock children under one lettered entry, giving BrandNav.allBrands and
     * CategoryNav.allCategorys two levels: Category, then its childs.
     */
    public class Category {
        private int id;
        private String name;
        private String letter;
        private List<FilterBlock> childs;

        public List<FilterBlock> getChilds() {
            return childs;
        }

        public int getId() {
            return id;
        }

        public String getLetter() {
            return letter;
        }

        public String getName() {
            return name;
        }
    }
}
